/*
 * Holds one constant, size4, which callers pass to AdbSDK.connect.
 */
package org.lorvafen.scrcpy.AdbSDK;

/**
 * Video sizes that a connection can ask for.
 */
public enum VideoSizeEnum {
    size4
}
