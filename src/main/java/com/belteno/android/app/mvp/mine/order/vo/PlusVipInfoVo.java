/*
 * Carries a Plus member's profile (id, head picture path, pick_name, plus level, score, a
 * password-set flag, the password, water_num and a card number) and lets Android pass it between
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same nine fields
 * in the same order. CREATOR is the hook Android calls to rebuild an instance from a parcel, so
 * these three pieces must change together.
 */
package com.belteno.android.app.mvp.mine.order.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plus会员详情
 */

public class PlusVipInfoVo implements Parcelable {

  /**
   * id : 12
   * headpic : /pickPics/head/noLogin.png
   * level_plus : 4
   * plus_scores : 10004
   * plus_password_is_set : true
   * water_num : 3
   */

  private int id;
  private String headpic;
  private String pick_name;
  private int level_plus;
  /**
   * plus_scores is a double and travels through writeDouble and readDouble, so changing its type
   * means changing both calls.
   */
  private double plus_scores;
  private boolean plus_password_is_set;
  private String plus_password;
  private int water_num;
  private String plus_cardno;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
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

  public int getLevel_plus() {
    return level_plus;
  }

  public void setLevel_plus(int level_plus) {
    this.level_plus = level_plus;
  }

  public double getPlus_scores() {
    return plus_scores;
  }

  public void setPlus_scores(double plus_scores) {
    this.plus_scores = plus_scores;
  }

  public boolean isPlus_password_is_set() {
    return plus_password_is_set;
  }

  public void setPlus_password_is_set(boolean plus_password_is_set) {
    this.plus_password_is_set = plus_password_is_set;
  }

  public String getPlus_password() {
    return plus_password;
  }

  public void setPlus_password(String plus_password) {
    this.plus_password = plus_password;
  }

  public int getWater_num() {
    return water_num;
  }

  public void setWater_num(int water_num) {
    this.water_num = water_num;
  }

  public String getPlus_cardno() {
    return plus_cardno;
  }

  public void setPlus_cardno(String plus_cardno) {
    this.plus_cardno = plus_cardno;
  }

  /**
   * Returns 0 because no field is a file descriptor, which is the only case that needs a special
   * flag.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This sequence is the parcel layout: the constructor below reads values back in exactly this
    // order, so adding or reordering a field on one side only makes every later read take the
    // wrong bytes.
    dest.writeInt(this.id);
    dest.writeString(this.headpic);
    dest.writeString(this.pick_name);
    dest.writeInt(this.level_plus);
    dest.writeDouble(this.plus_scores);
    // The flag is written as byte 1 or 0 and read back as true for any nonzero byte.
    dest.writeByte(this.plus_password_is_set ? (byte) 1 : (byte) 0);
    dest.writeString(this.plus_password);
    dest.writeInt(this.water_num);
    dest.writeString(this.plus_cardno);
  }

  public PlusVipInfoVo() {
  }

  /**
   * Used through CREATOR to rebuild from a parcel; the public no-argument constructor above serves
   * code that fills the object with setters.
   */
  protected PlusVipInfoVo(Parcel in) {
    this.id = in.readInt();
    this.headpic = in.readString();
    this.pick_name = in.readString();
    this.level_plus = in.readInt();
    this.plus_scores = in.readDouble();
    this.plus_password_is_set = in.readByte() != 0;
    this.plus_password = in.readString();
    this.water_num = in.readInt();
    this.plus_cardno = in.readString();
  }

  /**
   * Android looks this field up by name, so it must stay public static final and keep the name
   * CREATOR.
   */
  public static final Parcelable.Creator<PlusVipInfoVo> CREATOR = new Parcelable.Creator<PlusVipInfoVo>() {
    @Override
    public PlusVipInfoVo createFromParcel(Parcel source) {
      return new PlusVipInfoVo(source);
    }

    @Override
    public PlusVipInfoVo[] newArray(int size) {
      return new PlusVipInfoVo[size];
    }
  };
}
