/*
 * Holds one constant, Leve6Mbps, which callers pass to AdbSDK.connect.
 */
package org.lorvafen.scrcpy.AdbSDK;

/**
 * Video bitrates that a connection can ask for.
 */
public enum BitateLevelEnum {
    Leve6Mbps
}
