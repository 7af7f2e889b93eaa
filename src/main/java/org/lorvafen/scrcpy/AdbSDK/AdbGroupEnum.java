/*
 * Names the groups AdbActionEnum assigns; SystemAction and SystemUI have no constants there.
 */
package org.lorvafen.scrcpy.AdbSDK;

public enum AdbGroupEnum {
    KEY, NormalAction, SwitchAction, SystemAction, SystemUI, Screen, App, File, Info
}
