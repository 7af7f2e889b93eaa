/*
 * Holds one stored record: a Long id, a time string, an image path, a result string, several other
 * String values and seven List<String> values. The full constructor and the setters store each
 * argument as given. Lists are kept by reference, so a caller that later changes a list it passed
 * in also changes this bean.
 */
package com.cyvidor.xycadbtool.Bean.SQLite;

import java.util.List;

public class HistoryBean {

    /**
     * Boxed so it can be null, the state of a record not yet given an id.
     */
    private Long id;

    private String imgPath;

    private String result;

    private String codeID;

    private String codedate;

    private String codeBuyder;

    private String codeSeller;

    /**
     * The seven lists are independent fields. Nothing here checks that they have equal lengths or
     * that index i in one relates to index i in another, so any pairing is up to the code that
     * fills them. String_Converter in this package maps this List<String> type to JSON text, and
     * it turns an empty list into null.
     */
    private List<String> huoList;

    private List<String> xingList;

    private List<String> unitList;

    private List<String> numList;

    private List<String> moneyList;

    private List<String> shuiliList;

    private List<String> shuieList;

    private String codeShuiTotal;

    private String time;

    /**
     * Sixteen parameters in field order. The lists among them are stored without copying and may
     * be null.
     */
    public HistoryBean(Long id, String imgPath, String result, String codeID, String codedate,
            String codeBuyder, String codeSeller, List<String> huoList, List<String> xingList,
            List<String> unitList, List<String> numList, List<String> moneyList, List<String> shuiliList,
            List<String> shuieList, String codeShuiTotal, String time) {
        this.id = id;
        this.imgPath = imgPath;
        this.result = result;
        this.codeID = codeID;
        this.codedate = codedate;
        this.codeBuyder = codeBuyder;
        this.codeSeller = codeSeller;
        this.huoList = huoList;
        this.xingList = xingList;
        this.unitList = unitList;
        this.numList = numList;
        this.moneyList = moneyList;
        this.shuiliList = shuiliList;
        this.shuieList = shuieList;
        this.codeShuiTotal = codeShuiTotal;
        this.time = time;
    }

    /**
     * Leaves every field null, for code that builds the bean through setters.
     */
    public HistoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImgPath() {
        return this.imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getResult() {
        return this.result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCodeID() {
        return this.codeID;
    }

    public void setCodeID(String codeID) {
        this.codeID = codeID;
    }

    public String getCodedate() {
        return this.codedate;
    }

    public void setCodedate(String codedate) {
        this.codedate = codedate;
    }

    public String getCodeBuyder() {
        return this.codeBuyder;
    }

    public void setCodeBuyder(String codeBuyder) {
        this.codeBuyder = codeBuyder;
    }

    public String getCodeSeller() {
        return this.codeSeller;
    }

    public void setCodeSeller(String codeSeller) {
        this.codeSeller = codeSeller;
    }

    public String getCodeShuiTotal() {
        return this.codeShuiTotal;
    }

    public void setCodeShuiTotal(String codeShuiTotal) {
        this.codeShuiTotal = codeShuiTotal;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Each list getter returns the stored list itself, so adding to the returned list changes this
     * bean.
     */
    public List<String> getHuoList() {
        return this.huoList;
    }

    public void setHuoList(List<String> huoList) {
        this.huoList = huoList;
    }

    public List<String> getXingList() {
        return this.xingList;
    }

    public void setXingList(List<String> xingList) {
        this.xingList = xingList;
    }

    public List<String> getUnitList() {
        return this.unitList;
    }

    public void setUnitList(List<String> unitList) {
        this.unitList = unitList;
    }

    public List<String> getNumList() {
        return this.numList;
    }

    public void setNumList(List<String> numList) {
        this.numList = numList;
    }

    public List<String> getMoneyList() {
        return this.moneyList;
    }

    public void setMoneyList(List<String> moneyList) {
        this.moneyList = moneyList;
    }

    public List<String> getShuiliList() {
        return this.shuiliList;
    }

    public void setShuiliList(List<String> shuiliList) {
        this.shuiliList = shuiliList;
    }

    public List<String> getShuieList() {
        return this.shuieList;
    }

    public void setShuieList(List<String> shuieList) {
        this.shuieList = shuieList;
    }


}
