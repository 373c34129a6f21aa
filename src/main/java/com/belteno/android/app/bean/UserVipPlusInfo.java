/*
 * Holds a user's plus-level data: level, invite and registration codes, score totals, bank and
 * region strings, a head picture and two boolean flags, with getters, setters and Parcelable
 * support. writeToParcel at the end of the class and the Parcel constructor near its top must list
 * all fields in the same order and types. Here the reader comes first in the source, so each side
 * has to be checked against the other by eye. Booleans travel as single bytes and are decoded with
 * a non-zero test.
 */
package com.belteno.android.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserVipPlusInfo implements Parcelable {

    private int level_plus;//级别
    private String plus_invite_code;        // 邀请码

    private String register_invite_code;    // 注册码

    private double plus_scores_total;              //爱心金总额

    private String plus_bank_cardno;
    private String plus_bank_username;
    private String plus_bank_name;

    private String plus_pro;
    private String plus_city;
    private String plus_bank;
    private String plus_agent;
    private String plus_scores_direct;

    private String pay_shopid;

    /**
     * A double here, while UserInfo keeps a float of the same name; each class's parcel calls
     * follow its own field's type.
     */
    private double power_scores;

    private boolean joinBlockchain;

    private String headpic;     //头像

    /**
     * The false default only lasts on the no-argument constructor path; the Parcel constructor
     * always replaces it with the parceled byte.
     */
    private boolean plus_password_is_set = false;       // 默认未设置

    public UserVipPlusInfo() {
    }

    /**
     * Reads back in writeToParcel's order: plus_invite_code and register_invite_code come after
     * joinBlockchain, not beside level_plus where they are declared, because that is where the
     * writer puts them.
     */
    protected UserVipPlusInfo(Parcel in) {
        this.level_plus = in.readInt();
        this.plus_scores_total = in.readDouble();
        this.plus_bank_cardno = in.readString();
        this.plus_bank_username = in.readString();
        this.plus_bank_name = in.readString();
        this.plus_pro = in.readString();
        this.plus_city = in.readString();
        this.plus_bank = in.readString();
        this.plus_agent = in.readString();
        this.plus_scores_direct = in.readString();
        this.pay_shopid = in.readString();
        this.power_scores = in.readDouble();
        // Any non-zero byte reads as true, so only the 0 written for false gives false.
        this.joinBlockchain = in.readByte() != 0;
        this.plus_invite_code = in.readString();
        this.register_invite_code = in.readString();
        this.headpic = in.readString();
        // Last entry in the parcel; a field added to the end of writeToParcel has to be read after
        // this one.
        this.plus_password_is_set = in.readByte() != 0;

    }

    /**
     * The static CREATOR the Android framework looks up to rebuild this class; createFromParcel
     * passes the Parcel straight to the protected constructor, and newArray returns an array of
     * nulls.
     */
    public static final Creator<UserVipPlusInfo> CREATOR = new Creator<UserVipPlusInfo>() {
        @Override
        public UserVipPlusInfo createFromParcel(Parcel in) {
            return new UserVipPlusInfo(in);
        }

        @Override
        public UserVipPlusInfo[] newArray(int size) {
            return new UserVipPlusInfo[size];
        }
    };

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public boolean isPlus_password_is_set() {
        return plus_password_is_set;
    }

    public void setPlus_password_is_set(boolean plus_password_is_set) {
        this.plus_password_is_set = plus_password_is_set;
    }

    public String getPlus_invite_code() {
        return plus_invite_code;
    }

    public void setPlus_invite_code(String plus_invite_code) {
        this.plus_invite_code = plus_invite_code;
    }

    public String getRegister_invite_code() {
        return register_invite_code;
    }

    public void setRegister_invite_code(String register_invite_code) {
        this.register_invite_code = register_invite_code;
    }

    public double getPower_scores() {
        return power_scores;
    }

    public void setPower_scores(double power_scores) {
        this.power_scores = power_scores;
    }

    public boolean isJoinBlockchain() {
        return joinBlockchain;
    }

    public void setJoinBlockchain(boolean joinBlockchain) {
        this.joinBlockchain = joinBlockchain;
    }

    public int getLevel_plus() {
        return level_plus;
    }

    public void setLevel_plus(int level_plus) {
        this.level_plus = level_plus;
    }

    public double getPlus_scores_total() {
        return plus_scores_total;
    }

    public void setPlus_scores_total(double plus_scores_total) {
        this.plus_scores_total = plus_scores_total;
    }

    public String getPlus_bank_cardno() {
        return plus_bank_cardno;
    }

    public void setPlus_bank_cardno(String plus_bank_cardno) {
        this.plus_bank_cardno = plus_bank_cardno;
    }

    public String getPlus_bank_username() {
        return plus_bank_username;
    }

    public void setPlus_bank_username(String plus_bank_username) {
        this.plus_bank_username = plus_bank_username;
    }

    public String getPlus_bank_name() {
        return plus_bank_name;
    }

    public void setPlus_bank_name(String plus_bank_name) {
        this.plus_bank_name = plus_bank_name;
    }

    public String getPlus_pro() {
        return plus_pro;
    }

    public void setPlus_pro(String plus_pro) {
        this.plus_pro = plus_pro;
    }

    public String getPlus_city() {
        return plus_city;
    }

    public void setPlus_city(String plus_city) {
        this.plus_city = plus_city;
    }

    public String getPlus_bank() {
        return plus_bank;
    }

    public void setPlus_bank(String plus_bank) {
        this.plus_bank = plus_bank;
    }

    public String getPlus_agent() {
        return plus_agent;
    }

    public void setPlus_agent(String plus_agent) {
        this.plus_agent = plus_agent;
    }

    public String getPlus_scores_direct() {
        return plus_scores_direct;
    }

    public void setPlus_scores_direct(String plus_scores_direct) {
        this.plus_scores_direct = plus_scores_direct;
    }

    public String getPay_shopid() {
        return pay_shopid;
    }

    public void setPay_shopid(String pay_shopid) {
        this.pay_shopid = pay_shopid;
    }

    /**
     * Writes all seventeen fields, each once, in the order the Parcel constructor reads them; null
     * Strings are carried as null by writeString and readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.level_plus);
        // plus_scores_total and power_scores are doubles and need writeDouble and readDouble on
        // both sides; using a float call on one side would shift everything after it.
        dest.writeDouble(this.plus_scores_total);
        dest.writeString(this.plus_bank_cardno);
        dest.writeString(this.plus_bank_username);
        dest.writeString(this.plus_bank_name);
        dest.writeString(this.plus_pro);
        dest.writeString(this.plus_city);
        dest.writeString(this.plus_bank);
        dest.writeString(this.plus_agent);
        dest.writeString(this.plus_scores_direct);
        dest.writeString(this.pay_shopid);
        dest.writeDouble(this.power_scores);
        // Encodes the boolean as one byte, 1 for true and 0 for false, matching the non-zero test
        // on the read side.
        dest.writeByte(this.joinBlockchain ? (byte) 1 : 0);
        dest.writeString(this.plus_invite_code);
        dest.writeString(this.register_invite_code);
        dest.writeString(this.headpic);
        dest.writeByte(plus_password_is_set?(byte)1:(byte)0);
    }

    /**
     * Returns 0: nothing in the flattened data needs special handling such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
