/*
 * Carries six String values through paired getters and setters, with no validation or derived
 * state.
 */
package com.cyvidor.xycadbtool.Bean;

public class ZxingBean {

    /**
     * Only the implicit no-argument constructor exists. Instances are filled field by field
     * through the setters, and a field never set reads back as null.
     */
    private String autoID;
    private String autoName;
    private String userBrand;
    private String userModel;
    private String userID;
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAutoID() {
        return autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public String getAutoName() {
        return autoName;
    }

    public void setAutoName(String autoName) {
        this.autoName = autoName;
    }

    public String getUserBrand() {
        return userBrand;
    }

    public void setUserBrand(String userBrand) {
        this.userBrand = userBrand;
    }

    public String getUserModel() {
        return userModel;
    }

    public void setUserModel(String userModel) {
        this.userModel = userModel;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
