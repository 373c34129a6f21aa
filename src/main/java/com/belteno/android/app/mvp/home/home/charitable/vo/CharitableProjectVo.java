package com.belteno.android.app.mvp.home.home.charitable.vo;

import java.util.List;

/**
 * Mutable holder with a no-argument constructor and a getter and setter per field; salvageAmount
 * is a double while salvageNum and id are strings.
 */
public class CharitableProjectVo {
    private String disease;
    private String helpName;
    /**
     * The setter keeps the caller's list and the getter hands the same reference back, so edits
     * through either side show up in this object; the list is null until set.
     */
    private List<String> imgArray;
    private double salvageAmount;
    private String salvageNum;
    private String id;

    public CharitableProjectVo() {
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public String getHelpName() {
        return helpName;
    }

    public void setHelpName(String helpName) {
        this.helpName = helpName;
    }

    public List<String> getImgArray() {
        return imgArray;
    }

    public void setImgArray(List<String> imgArray) {
        this.imgArray = imgArray;
    }

    public double getSalvageAmount() {
        return salvageAmount;
    }

    public void setSalvageAmount(double salvageAmount) {
        this.salvageAmount = salvageAmount;
    }

    public String getSalvageNum() {
        return salvageNum;
    }

    public void setSalvageNum(String salvageNum) {
        this.salvageNum = salvageNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
