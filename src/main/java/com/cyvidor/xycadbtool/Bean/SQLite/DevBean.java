/*
 * Holds one device record for the DEV_BEAN table. DevBeanDao binds these fields to columns in
 * declaration order and rebuilds instances from cursor rows, through the full constructor or
 * through the setters. The id stays null until the row is inserted, when the DAO writes the
 * generated row id back into it.
 */
package com.cyvidor.xycadbtool.Bean.SQLite;

public class DevBean {

    /**
     * Boxed so it can be null, the state of a bean not yet stored. DevBeanDao.hasKey tests for
     * exactly this, and updateKeyAfterInsert fills it.
     */
    private Long id;

    /**
     * The column is declared UNIQUE, so inserting or replacing a second bean with the same IP
     * replaces the earlier row instead of adding one.
     */
    private String devIP;//设备ip

    private String devName;//设备名字

    private String devDetail;//描述

    private String devIcon;//Icon

    private String devShortCut;//短名称

    private String model;//型号,长名称

    private String brand;//品牌

    /**
     * A primitive int can never be null, which matches the NOT NULL column. The DAO always binds
     * it, and a bean made with the no-argument constructor stores 0 here.
     */
    private int sceenWidth;//分辨率  宽

    private int screenHeight;//分辨率  高

    private String androidOs;//安卓系统版本

    private String time;//创建时间

    /**
     * Parameters follow the DEV_BEAN column order, which is the order DevBeanDao.readEntity passes
     * cursor values in. Most arguments are Strings, so reordering either side breaks the mapping
     * without a compile error.
     */
    public DevBean(Long id, String devIP, String devName, String devDetail,
                   String devIcon, String devShortCut, String model, String brand,
                   int sceenWidth, int screenHeight, String androidOs, String time) {
        this.id = id;
        this.devIP = devIP;
        this.devName = devName;
        this.devDetail = devDetail;
        this.devIcon = devIcon;
        this.devShortCut = devShortCut;
        this.model = model;
        this.brand = brand;
        this.sceenWidth = sceenWidth;
        this.screenHeight = screenHeight;
        this.androidOs = androidOs;
        this.time = time;
    }

    /**
     * Leaves every reference field null and both screen sizes at 0, for code that fills the bean
     * through setters, such as the DAO's readEntity overload that updates an existing instance.
     */
    public DevBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDevIP() {
        return devIP;
    }

    public void setDevIP(String devIP) {
        this.devIP = devIP;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevDetail() {
        return devDetail;
    }

    public void setDevDetail(String devDetail) {
        this.devDetail = devDetail;
    }

    public String getDevIcon() {
        return devIcon;
    }

    public void setDevIcon(String devIcon) {
        this.devIcon = devIcon;
    }

    public String getDevShortCut() {
        return devShortCut;
    }

    public void setDevShortCut(String devShortCut) {
        this.devShortCut = devShortCut;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getSceenWidth() {
        return sceenWidth;
    }

    public void setSceenWidth(int sceenWidth) {
        this.sceenWidth = sceenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public String getAndroidOs() {
        return androidOs;
    }

    public void setAndroidOs(String androidOs) {
        this.androidOs = androidOs;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


}
