/*
 * Both strings are set once by the constructor and only read afterwards; a null is kept as given.
 */
package com.cyvidor.xycadbtool.ADB.Bean;

/**
 * One row of the device-info page: a name and its value. The type is not shown.
 */
public class ShowInfoBean {
    private String name;
    private String detail;

    public ShowInfoBean(int type, String name, String detail) {
        this.name = name;
        this.detail = detail;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }
}
