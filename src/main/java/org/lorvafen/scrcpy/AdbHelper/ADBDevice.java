/*
 * Pairs a device's udid with the Socket used to talk to it; both are final and set once in the
 * constructor.
 */
package org.lorvafen.scrcpy.AdbHelper;

import java.net.Socket;

public class ADBDevice {
    public final String udid;
    public final Socket mSocket;

    public ADBDevice(String udid, Socket mSocket) {
        this.udid = udid;
        this.mSocket = mSocket;
    }
}
