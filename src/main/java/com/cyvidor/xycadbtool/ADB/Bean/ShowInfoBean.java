package com.cyvidor.xycadbtool.ADB.Bean;

/**
 * One row of the device-info page: a name and its value.
 */
public class ShowInfoBean {
    private int type;
    private String name;
    private String detail;

    public ShowInfoBean(int type, String name, String detail) {
        this.type = type;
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
