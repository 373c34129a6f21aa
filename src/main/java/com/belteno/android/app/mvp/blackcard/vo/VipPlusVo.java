/*
 * A plain mutable holder for one member card's details: card number, head picture, pick_name,
 * level_plus, plus_scores, water_num and a flag for whether a password is set. Callers fill it and
 * read it back through paired getters and setters; no method checks or changes a value on the way.
 */
package com.belteno.android.app.mvp.blackcard.vo;

public class VipPlusVo {
    /**
     * Every value except the password flag is a String taken as given, with no parsing. Any value
     * never set stays null.
     */
    private String plus_cardno;
    private String headpic;
    private String pick_name;
    private String level_plus;
    private String plus_scores;
    /**
     * Starts as false until its setter runs. Its getter uses the "is" prefix, as bean convention
     * does for booleans.
     */
    private boolean plus_password_is_set;
    private String water_num;

    public String getPlus_cardno() {
        return plus_cardno;
    }

    public void setPlus_cardno(String plus_cardno) {
        this.plus_cardno = plus_cardno;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getPick_name() {
        return pick_name;
    }

    public void setPick_name(String pick_name) {
        this.pick_name = pick_name;
    }

    public String getLevel_plus() {
        return level_plus;
    }

    public void setLevel_plus(String level_plus) {
        this.level_plus = level_plus;
    }

    public String getPlus_scores() {
        return plus_scores;
    }

    public void setPlus_scores(String plus_scores) {
        this.plus_scores = plus_scores;
    }

    public boolean isPlus_password_is_set() {
        return plus_password_is_set;
    }

    public void setPlus_password_is_set(boolean plus_password_is_set) {
        this.plus_password_is_set = plus_password_is_set;
    }

    public String getWater_num() {
        return water_num;
    }

    public void setWater_num(String water_num) {
        this.water_num = water_num;
    }
}
