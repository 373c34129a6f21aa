/*
 * Describes one day of a tour itinerary: day number, spot, address, meals, lodging, transport and
 * a list of image strings. Every value except the image list is plain text, and nothing is parsed
 * or checked.
 */
package com.belteno.android.app.mvp.tourism.vo;

import java.util.List;

public class TripVo {
    private String address;
    /**
     * breakfast, lunch and dinner are independent strings, and a null means that meal was never
     * set.
     */
    private String breakfast;
    /**
     * dayNum is a String, so sorting by it is textual, and "10" sorts before "2" unless the value
     * is parsed first.
     */
    private String dayNum;
    private String dinner;
    /**
     * imgs stays null until setImgs is called, and the setter keeps the caller's list itself
     * rather than a copy.
     */
    private List<String> imgs;
    private String livePlace;
    private String lunch;
    private String spot;
    private String traffic;

    public TripVo() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getDinner() {
        return dinner;
    }

    public void setDinner(String dinner) {
        this.dinner = dinner;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getLivePlace() {
        return livePlace;
    }

    public void setLivePlace(String livePlace) {
        this.livePlace = livePlace;
    }

    public String getLunch() {
        return lunch;
    }

    public void setLunch(String lunch) {
        this.lunch = lunch;
    }

    public String getSpot() {
        return spot;
    }

    public void setSpot(String spot) {
        this.spot = spot;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }
}
