package com.belteno.android.app.mvp.mine.order.orderdetail.vo;

import java.io.Serializable;

/**
 * Describes one selectable insurance line with prices, a count and a checked state. It implements
 * Serializable, so an instance can pass through Java serialization, for example as an Intent or
 * Bundle extra.
 */
public class TravelInsuranceVo implements Serializable {
    private String id;
    private double insurance_price;
    private String name;
    private int num;
    private double price;
    /**
     * Starts false; isCheck and setCheck read and write it, with no link to num or the prices.
     */
    private boolean check;

    public TravelInsuranceVo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getInsurance_price() {
        return insurance_price;
    }

    public void setInsurance_price(double insurance_price) {
        this.insurance_price = insurance_price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
