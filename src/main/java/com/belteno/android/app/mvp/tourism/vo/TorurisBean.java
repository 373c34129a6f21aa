/*
 * Holds, in public fields, the adult, child and room counts with their prices, plus the doubles
 * baoxiang and baoxiang2.
 */
package com.belteno.android.app.mvp.tourism.vo;

public class TorurisBean {
    public int adultcount;
    public int childrencount;
    public int roomCount;
    public double adultPrice;
    public double childrenPrice;
    public double roomPrice;
    public double baoxiang;
    public double baoxiang2;
}
