package com.cyvidor.xycadbtool.ADB.adbhelper.data;

/**
 * Device screenshot type.
 */
public enum ADBScreenshotType {
    /**
     * ordinal() is RAW 0 and PNG 1, so reordering changes any mapping built on it.
     */
    RAW,

    PNG
}
