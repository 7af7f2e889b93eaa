package com.cyvidor.xycadbtool.ADB.adbhelper.data;

/**
 * Represents a device display orientation.
 */
public enum ADBDisplayOrientation {
    /**
     * Declaration order fixes ordinal() as top 0, right 1, bottom 2, left 3, so reordering changes
     * those values.
     */
    PORTRAIT_ORIENTATION_TOP,

    LANDSCAPE_ORIENTATION_RIGHT,

    PORTRAIT_ORIENTATION_BOTTOM,

    LANDSCAPE_ORIENTATION_LEFT,
}
