/*
 * Holds the display data for one product entry (image, name, sales figure, star count, current
 * price, id and a type number) as mutable fields with plain accessors and no logic.
 */
package com.belteno.android.app.bean;

public class SalonAllShop {



    private String proimg;
    private String proname;

    public String getProimg() {
        return proimg;
    }

    public void setProimg(String proimg) {
        this.proimg = proimg;
    }

    public String getProsold() {
        return prosold;
    }

    public void setProsold(String prosold) {
        this.prosold = prosold;
    }

    /**
     * Declared among the accessors; where a field is declared has no effect on how the class
     * behaves.
     */
    private String prosold;

    public String getProname() {
        return proname;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getPronowprice() {
        return pronowprice;
    }

    public void setPronowprice(String pronowprice) {
        this.pronowprice = pronowprice;
    }

    /**
     * Star count has no range check, so any int is accepted.
     */
    private int star;
    private String pronowprice;
    /**
     * The price, sales figure and id are Strings, so any numeric comparison needs parsing by the
     * caller.
     */
    private String proid;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
