/*
 * Plain holder for a user's plus-membership details: id, avatar and name strings, plus level,
 * current and total plus scores, card number, and whether a plus password has been set. Every
 * field is read and written only through its own getter and setter, with no checks, conversion or
 * derived values, so whatever a caller stores comes back unchanged.
 */
package com.belteno.android.app.mvp.pay.blackcardpay;

public class PlusVipInfo {

    private String id;
    private String headpic;
    private String pick_name;
    private String level_plus;
    private double plus_scores;
    private double plus_scores_total;

    public double getPlus_scores_total() {
        return plus_scores_total;
    }

    public void setPlus_scores_total(double plus_scores_total) {
        this.plus_scores_total = plus_scores_total;
    }

    /**
     * Starts false, so an instance whose setter is never called reports that no plus password is
     * set; the card number and the string fields stay null until set.
     */
    private boolean plus_password_is_set=false;
    private String plus_cardno;

    public boolean isPlus_password_is_set() {
        return plus_password_is_set;
    }

    public void setPlus_password_is_set(boolean plus_password_is_set) {
        this.plus_password_is_set = plus_password_is_set;
    }

    public String getPlus_cardno() {
        return plus_cardno;
    }

    public void setPlus_cardno(String plus_cardno) {
        this.plus_cardno = plus_cardno;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setPick_name(String pick_name) {
        this.pick_name = pick_name;
    }

    public void setLevel_plus(String level_plus) {
        this.level_plus = level_plus;
    }

    public void setPlus_scores(double plus_scores) {
        this.plus_scores = plus_scores;
    }

    public String getId() {
        return id;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getPick_name() {
        return pick_name;
    }

    public String getLevel_plus() {
        return level_plus;
    }

    public double getPlus_scores() {
        return plus_scores;
    }

}
