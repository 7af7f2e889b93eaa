/*
 * Five tabs, each carrying its display label. Because enum constants are shared, setName changes a
 * label everywhere it is used.
 */
package com.cyvidor.xycadbtool.ADB;

public enum TabEnum {
    detail("设备详情"),
    file("文件管理"),
    app("应用管理"),
    control("设备控制"),
    service("进程管理");
    private String name;

    TabEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
