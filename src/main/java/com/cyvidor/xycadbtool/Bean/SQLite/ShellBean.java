/*
 * Plain entity for one SHELL_BEAN row, holding a key, a shellID, a text and a time, which
 * ShellBeanDao reads and writes.
 */
package com.cyvidor.xycadbtool.Bean.SQLite;

/**
 * ShellCommand
 */
public class ShellBean {
    /**
     * Stays null until the row is inserted; ShellBeanDao then sets it to the row id that SQLite
     * assigned.
     */
    private Long id;

    private String shellID;
    private String shellText;
    private String time;

    public ShellBean(Long id, String shellID, String shellText, String time) {
        this.id = id;
        this.shellID = shellID;
        this.shellText = shellText;
        this.time = time;
    }

    /**
     * No-argument form, for building an empty bean and filling it through the setters.
     */
    public ShellBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShellID() {
        return this.shellID;
    }

    public void setShellID(String shellID) {
        this.shellID = shellID;
    }

    public String getShellText() {
        return this.shellText;
    }

    public void setShellText(String shellText) {
        this.shellText = shellText;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
