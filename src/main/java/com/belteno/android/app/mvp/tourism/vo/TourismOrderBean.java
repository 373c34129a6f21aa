/*
 * Holds the inputs of a tour order: the tour id, a day, the adult, child and room prices, and a
 * list of chosen insurances. It computes no total, and each price is stored exactly as given.
 */
package com.belteno.android.app.mvp.tourism.vo;

import com.belteno.android.app.mvp.mine.order.orderdetail.vo.TravelInsuranceVo;
import java.util.List;

public class TourismOrderBean {
    /**
     * The three prices are doubles that default to 0.0. Binary doubles are inexact, for example
     * 0.1 + 0.2 gives 0.30000000000000004, so any total built from them needs rounding before it
     * is shown or compared.
     */
    private double adultPrice;
    private double childrenPrice;
    private String dayTime;
    /**
     * insurances stays null until setInsurances is called, and the setter keeps the caller's list
     * itself rather than a copy.
     */
    private List<TravelInsuranceVo> insurances;
    private double roomPrice;
    /**
     * travelId is a primitive int, so an unset order reads as tour 0.
     */
    private int travelId;

    public TourismOrderBean() {
    }

    public double getAdultPrice() {
        return adultPrice;
    }

    public void setAdultPrice(double adultPrice) {
        this.adultPrice = adultPrice;
    }

    public double getChildrenPrice() {
        return childrenPrice;
    }

    public void setChildrenPrice(double childrenPrice) {
        this.childrenPrice = childrenPrice;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public List<TravelInsuranceVo> getInsurances() {
        return insurances;
    }

    public void setInsurances(List<TravelInsuranceVo> insurances) {
        this.insurances = insurances;
    }

    public double getRoomPrice() {
        return roomPrice;
    }

    public void setRoomPrice(double roomPrice) {
        this.roomPrice = roomPrice;
    }

    public int getTravelId() {
        return travelId;
    }

    public void setTravelId(int travelId) {
        this.travelId = travelId;
    }
}
