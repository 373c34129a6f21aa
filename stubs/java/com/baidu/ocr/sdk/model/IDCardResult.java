/* Stand-in for Baidu OCR IDCardResult: the fields read from an ID card. */
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private String name;
    private String gender;
    private String ethnic;
    private String idNumber;
    private String address;

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getEthnic() {
        return ethnic;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getAddress() {
        return address;
    }
}
