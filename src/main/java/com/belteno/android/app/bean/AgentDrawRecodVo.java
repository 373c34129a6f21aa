/*
 * Holds one draw record: bank card number, bank name, create_time, flag, reason and a double
 * scores value. It implements Parcelable so the record can travel in an Intent or Bundle.
 * writeToParcel writes the six fields in a fixed order, the Parcel constructor reads them back in
 * that same order, and the platform rebuilds instances through CREATOR.
 */
package com.belteno.android.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AgentDrawRecodVo implements Parcelable {
    private String bank_cardno;
    private String bank_name;
    private String create_time;
    private String flag;
    private String reason;
    private double scores;

    public AgentDrawRecodVo() {
    }

    public String getBank_cardno() {
        return bank_cardno;
    }

    public void setBank_cardno(String bank_cardno) {
        this.bank_cardno = bank_cardno;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public double getScores() {
        return scores;
    }

    public void setScores(double scores) {
        this.scores = scores;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is the contract: five strings, then one double. A field added here must be added
     * at the same place in the Parcel constructor, or every later field reads the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bank_cardno);
        dest.writeString(this.bank_name);
        dest.writeString(this.create_time);
        dest.writeString(this.flag);
        dest.writeString(this.reason);
        dest.writeDouble(this.scores);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a string written as null comes back as null.
     */
    protected AgentDrawRecodVo(Parcel in) {
        this.bank_cardno = in.readString();
        this.bank_name = in.readString();
        this.create_time = in.readString();
        this.flag = in.readString();
        this.reason = in.readString();
        this.scores = in.readDouble();
    }

    /**
     * The platform finds this static field by its name CREATOR when it unparcels the class.
     */
    public static final Creator<AgentDrawRecodVo> CREATOR = new Creator<AgentDrawRecodVo>() {
        @Override
        public AgentDrawRecodVo createFromParcel(Parcel source) {
            return new AgentDrawRecodVo(source);
        }

        @Override
        public AgentDrawRecodVo[] newArray(int size) {
            return new AgentDrawRecodVo[size];
        }
    };
}
