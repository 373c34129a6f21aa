package com.belteno.android.app.bus;

/**
 * Holds two date strings fixed at construction; they are not parsed, and no order between date1
 * and date2 is checked.
 */
public class ChooseHotel {
    private String date1;
    private String date2;

    public ChooseHotel(String date1, String date2) {
        this.date1 = date1;
        this.date2 = date2;
    }

    public String getDate1() {
        return date1;
    }

    public String getDate2() {
        return date2;
    }
}
