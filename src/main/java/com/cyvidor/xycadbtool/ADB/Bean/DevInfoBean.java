/*
 * Holds one snapshot of a device's properties as plain mutable fields, each with a getter and
 * setter pair. Callers fill it by calling setters in any order and read values back through
 * getters. Nothing is computed, checked or converted here, so any value's format is set entirely
 * by whatever code fills the object.
 */
package com.cyvidor.xycadbtool.ADB.Bean;

public class DevInfoBean {

    /**
     * Every value in this line and the next is kept as a String, so numbers such as sizes or
     * levels stay as text and a field left unset reads back as null.
     */
    private String PhoneBrand,SD_Free,PhoneMode, PowerLevel,SD_Total,Desi ,Menory_Total, Menory_Free;
    private String IP_Adress,User_Time,AndroidID,Size,AndroidOS,CPU_Name,CPU_SO;

    public String getPhoneBrand() {
        return PhoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        PhoneBrand = phoneBrand;
    }

    public String getPhoneMode() {
        return PhoneMode;
    }

    public void setPhoneMode(String phoneMode) {
        PhoneMode = phoneMode;
    }

    public String getPowerLevel() {
        return PowerLevel;
    }

    public void setPowerLevel(String powerLevel) {
        PowerLevel = powerLevel;
    }

    public String getMenory_Total() {
        return Menory_Total;
    }

    public void setMenory_Total(String menory_Total) {
        Menory_Total = menory_Total;
    }

    public String getMenory_Free() {
        return Menory_Free;
    }

    public void setMenory_Free(String menory_Free) {
        Menory_Free = menory_Free;
    }

    public String getSD_Total() {
        return SD_Total;
    }

    public void setSD_Total(String SD_Total) {
        this.SD_Total = SD_Total;
    }

    public String getSD_Free() {
        return SD_Free;
    }

    public void setSD_Free(String SD_Free) {
        this.SD_Free = SD_Free;
    }

    public String getIP_Adress() {
        return IP_Adress;
    }

    public void setIP_Adress(String IP_Adress) {
        this.IP_Adress = IP_Adress;
    }

    public String getUser_Time() {
        return User_Time;
    }

    public void setUser_Time(String user_Time) {
        User_Time = user_Time;
    }

    public String getAndroidID() {
        return AndroidID;
    }

    public void setAndroidID(String androidID) {
        AndroidID = androidID;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public String getDesi() {
        return Desi;
    }

    public void setDesi(String desi) {
        Desi = desi;
    }

    public String getAndroidOS() {
        return AndroidOS;
    }

    public void setAndroidOS(String androidOS) {
        AndroidOS = androidOS;
    }

    public String getCPU_Name() {
        return CPU_Name;
    }

    public void setCPU_Name(String CPU_Name) {
        this.CPU_Name = CPU_Name;
    }

    public String getCPU_SO() {
        return CPU_SO;
    }

    public void setCPU_SO(String CPU_SO) {
        this.CPU_SO = CPU_SO;
    }

    /**
     * The only numeric field; as an int it starts at 0, so an unset temperature cannot be told
     * apart from a real reading of 0.
     */
    private int PowerTemp;

    public int getPowerTemp() {
        return PowerTemp;
    }

    /**
     * Stores the value as given, with no range check, so negative or very large values are kept
     * unchanged.
     */
    public void setPowerTemp(int powerTemp) {
        PowerTemp = powerTemp;
    }
}
