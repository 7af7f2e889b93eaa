/*
 * A pair of strings set once by the constructor and only read afterwards; nothing is checked, so a
 * null is kept as given.
 */
package com.cyvidor.xycadbtool.ADB.Bean;

/**
 * An app on the remote device: its name and the address of its icon.
 */
public class RemoteAPPBean {
    private String appName;
    private String appIcon;

    public RemoteAPPBean(String appName, String appIcon) {
        this.appName = appName;
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }
}
