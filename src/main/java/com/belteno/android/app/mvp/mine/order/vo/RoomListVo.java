/*
 * Describes one room line of an order: count, member and plus-member discount amounts, order id,
 * room name, unit price, unit label and image path. It is a plain bean with getters and setters
 * and no logic. The amounts and the price are doubles, while the count is text.
 */
package com.belteno.android.app.mvp.mine.order.vo;

/**
 * 房间列表
 */

public class RoomListVo {
  /**
   * room_num : 2
   * room_dis_member_amount : 0.17
   * room_dis_plusmember_amount : 0.49
   * room_order_id : HDG177FC48C006D5C
   * room_name : 标准间
   * room_price : 19.0000
   * room_unit : 间
   * room_goods_img : /pickPics/goods/49fe9b96b9543f2fa1e10d46e9fd8679.png!sm
   */

  private String room_num;
  /**
   * The two discount amounts and room_price are primitives, so they default to 0.0 rather than
   * null, and a real zero cannot be told apart from a missing value.
   */
  private double room_dis_member_amount;
  private double room_dis_plusmember_amount;
  private String room_order_id;
  private String room_name;
  private double room_price;
  private String room_unit;
  private String room_goods_img;

  /**
   * room_num comes back as text and must be parsed before use with room_price: "2" and 19.0 give
   * 38.0.
   */
  public String getRoom_num() {
    return room_num;
  }

  public void setRoom_num(String room_num) {
    this.room_num = room_num;
  }

  public double getRoom_dis_member_amount() {
    return room_dis_member_amount;
  }

  public void setRoom_dis_member_amount(double room_dis_member_amount) {
    this.room_dis_member_amount = room_dis_member_amount;
  }

  public double getRoom_dis_plusmember_amount() {
    return room_dis_plusmember_amount;
  }

  public void setRoom_dis_plusmember_amount(double room_dis_plusmember_amount) {
    this.room_dis_plusmember_amount = room_dis_plusmember_amount;
  }

  public String getRoom_order_id() {
    return room_order_id;
  }

  public void setRoom_order_id(String room_order_id) {
    this.room_order_id = room_order_id;
  }

  public String getRoom_name() {
    return room_name;
  }

  public void setRoom_name(String room_name) {
    this.room_name = room_name;
  }

  public double getRoom_price() {
    return room_price;
  }

  public void setRoom_price(double room_price) {
    this.room_price = room_price;
  }

  public String getRoom_unit() {
    return room_unit;
  }

  public void setRoom_unit(String room_unit) {
    this.room_unit = room_unit;
  }

  public String getRoom_goods_img() {
    return room_goods_img;
  }

  public void setRoom_goods_img(String room_goods_img) {
    this.room_goods_img = room_goods_img;
  }
}
