/*
 * Carries eleven String values with no parsing, validation or derived state. The constructor sets
 * them all at once, and each getter returns what the constructor or the last matching setter
 * stored.
 */
package com.cyvidor.xycadbtool.Bean;

/**
 * Every field is held as a String, including codeNum, codeMoey and codeShuiTotal. Summing or
 * comparing them needs parsing by the caller, and a value that is not numeric stays exactly as it
 * was given.
 */
public class ExcelBean {

    private String codeID;
    private String codedate;
    private String codeBuyder;
    private String codeSeller;
    private String codeHuo;
    private String codeUnit;
    private String codeNum;
    private String codeMoey;
    private String codeShuili;
    private String codeShuiE;
    private String codeShuiTotal;

    /**
     * Arguments are taken by position in field order. Every parameter is a String, so two swapped
     * arguments still compile, and callers must keep this order. Null is accepted for any of them.
     */
    public ExcelBean(
            String codeID,
            String codedate,
            String codeBuyder,
            String codeSeller,
            String codeHuo,
            String codeUnit,
            String codeNum,
            String codeMoey,
            String codeShuili,
            String codeShuiE,
            String codeShuiTotal
    ) {
        this.codeID = codeID;
        this.codedate = codedate;
        this.codeBuyder = codeBuyder;
        this.codeSeller = codeSeller;
        this.codeHuo = codeHuo;
        this.codeUnit = codeUnit;
        this.codeNum = codeNum;
        this.codeMoey = codeMoey;
        this.codeShuili = codeShuili;
        this.codeShuiE = codeShuiE;
        this.codeShuiTotal = codeShuiTotal;
    }

    /**
     * Each getter and setter pair touches only its own field. A setter leaves the other ten values
     * as the constructor or earlier setters left them.
     */
    public String getCodeID() {
        return codeID;
    }

    public void setCodeID(String codeID) {
        this.codeID = codeID;
    }

    public String getCodedate() {
        return codedate;
    }

    public void setCodedate(String codedate) {
        this.codedate = codedate;
    }

    public String getCodeBuyder() {
        return codeBuyder;
    }

    public void setCodeBuyder(String codeBuyder) {
        this.codeBuyder = codeBuyder;
    }

    public String getCodeSeller() {
        return codeSeller;
    }

    public void setCodeSeller(String codeSeller) {
        this.codeSeller = codeSeller;
    }

    public String getCodeHuo() {
        return codeHuo;
    }

    public void setCodeHuo(String codeHuo) {
        this.codeHuo = codeHuo;
    }

    public String getCodeUnit() {
        return codeUnit;
    }

    public void setCodeUnit(String codeUnit) {
        this.codeUnit = codeUnit;
    }

    public String getCodeNum() {
        return codeNum;
    }

    public void setCodeNum(String codeNum) {
        this.codeNum = codeNum;
    }

    public String getCodeMoey() {
        return codeMoey;
    }

    public void setCodeMoey(String codeMoey) {
        this.codeMoey = codeMoey;
    }

    public String getCodeShuili() {
        return codeShuili;
    }

    public void setCodeShuili(String codeShuili) {
        this.codeShuili = codeShuili;
    }

    public String getCodeShuiE() {
        return codeShuiE;
    }

    public void setCodeShuiE(String codeShuiE) {
        this.codeShuiE = codeShuiE;
    }

    public String getCodeShuiTotal() {
        return codeShuiTotal;
    }

    /**
     * Instances are mutable and nothing is synchronized. Calling setters while another thread
     * reads the same object needs locking outside this class.
     */
    public void setCodeShuiTotal(String codeShuiTotal) {
        this.codeShuiTotal = codeShuiTotal;
    }
}
