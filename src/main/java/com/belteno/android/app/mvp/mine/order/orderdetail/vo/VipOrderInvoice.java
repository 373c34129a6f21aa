/*
 * Holds invoice details as ten strings and implements Parcelable so it can travel inside an Intent
 * or Bundle. writeToParcel writes the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. That order is the only
 * link between the two: a field added, removed or moved in one must change identically in the
 * other, or every later field is read into the wrong place.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class VipOrderInvoice implements Parcelable {
    private String bankAccount;
    private String bank;
    private String companyAddress;
    private String companyPhone;
    private String company;
    private String dutyParagraph;
    private String mobile;
    private String name;
    private String remark;
    private String type;

    public VipOrderInvoice() {
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString gives null back, so unset fields survive
        // the round trip.
        dest.writeString(this.bankAccount);
        dest.writeString(this.bank);
        dest.writeString(this.companyAddress);
        dest.writeString(this.companyPhone);
        dest.writeString(this.company);
        dest.writeString(this.dutyParagraph);
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeString(this.remark);
        dest.writeString(this.type);
    }

    /**
     * Reads in the exact order writeToParcel wrote; for example, bank is the second string on both
     * sides.
     */
    protected VipOrderInvoice(Parcel in) {
        this.bankAccount = in.readString();
        this.bank = in.readString();
        this.companyAddress = in.readString();
        this.companyPhone = in.readString();
        this.company = in.readString();
        this.dutyParagraph = in.readString();
        this.mobile = in.readString();
        this.name = in.readString();
        this.remark = in.readString();
        this.type = in.readString();
    }

    /**
     * Android looks up this static field by name when unmarshalling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<VipOrderInvoice> CREATOR = new Creator<VipOrderInvoice>() {
        @Override
        public VipOrderInvoice createFromParcel(Parcel source) {
            return new VipOrderInvoice(source);
        }

        @Override
        public VipOrderInvoice[] newArray(int size) {
            // Used for typed arrays of this class; every slot starts as null.
            return new VipOrderInvoice[size];
        }
    };
}
