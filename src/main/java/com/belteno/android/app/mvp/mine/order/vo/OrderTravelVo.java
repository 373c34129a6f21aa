/*
 * Holds one travel order as a plain mutable bean: product id and name, adult and child prices,
 * counts of adults, children and babies, room price and count, contact details, an image path and
 * the travel date. It has no logic, no validation and only the default constructor. Each field
 * therefore starts as null, or 0 for the three counts, until a setter or a deserialiser fills it.
 * Nothing ties the prices to the counts, so any total must be computed by the caller.
 */
package com.belteno.android.app.mvp.mine.order.vo;

import java.util.Date;

/**
 * 一日游商品信息，以及选择出行日期， 酒店房间选择， 成人，儿童， 婴儿同行数量，
 */

public class OrderTravelVo {
  private String travel_order_id;
  private String travel_id;
  private String travel_name;
  /**
   * Prices are kept as text, unlike the int traveller counts, so a caller must parse them before
   * doing arithmetic: an adult price of "120" with travel_adult_num 2 gives 240 only after
   * parsing.
   */
  private String travel_adult_price;
  private String travel_children_price;
  private int travel_adult_num;
  private int travel_children_num;
  private int travel_with_baby;
  private String travel_room_price;
  /**
   * The room count is a String while the traveller counts are ints, so it also needs parsing and
   * is null until set.
   */
  private String travel_room_num;
  private String travel_contacts_name;
  private String travel_contacts_phone;
  private String travel_goods_img;
  private Date travel_day_time;//出行日期

  public String getTravel_order_id() {
    return travel_order_id;
  }

  public void setTravel_order_id(String travel_order_id) {
    this.travel_order_id = travel_order_id;
  }

  public String getTravel_id() {
    return travel_id;
  }

  public void setTravel_id(String travel_id) {
    this.travel_id = travel_id;
  }

  public String getTravel_name() {
    return travel_name;
  }

  public void setTravel_name(String travel_name) {
    this.travel_name = travel_name;
  }

  public String getTravel_adult_price() {
    return travel_adult_price;
  }

  public void setTravel_adult_price(String travel_adult_price) {
    this.travel_adult_price = travel_adult_price;
  }

  public String getTravel_children_price() {
    return travel_children_price;
  }

  public void setTravel_children_price(String travel_children_price) {
    this.travel_children_price = travel_children_price;
  }

  public int getTravel_adult_num() {
    return travel_adult_num;
  }

  public void setTravel_adult_num(int travel_adult_num) {
    this.travel_adult_num = travel_adult_num;
  }

  public int getTravel_children_num() {
    return travel_children_num;
  }

  public void setTravel_children_num(int travel_children_num) {
    this.travel_children_num = travel_children_num;
  }

  public int getTravel_with_baby() {
    return travel_with_baby;
  }

  public void setTravel_with_baby(int travel_with_baby) {
    this.travel_with_baby = travel_with_baby;
  }

  public String getTravel_room_price() {
    return travel_room_price;
  }

  public void setTravel_room_price(String travel_room_price) {
    this.travel_room_price = travel_room_price;
  }

  public String getTravel_room_num() {
    return travel_room_num;
  }

  public void setTravel_room_num(String travel_room_num) {
    this.travel_room_num = travel_room_num;
  }

  public String getTravel_contacts_name() {
    return travel_contacts_name;
  }

  public void setTravel_contacts_name(String travel_contacts_name) {
    this.travel_contacts_name = travel_contacts_name;
  }

  public String getTravel_contacts_phone() {
    return travel_contacts_phone;
  }

  public void setTravel_contacts_phone(String travel_contacts_phone) {
    this.travel_contacts_phone = travel_contacts_phone;
  }

  public String getTravel_goods_img() {
    return travel_goods_img;
  }

  public void setTravel_goods_img(String travel_goods_img) {
    this.travel_goods_img = travel_goods_img;
  }

  public Date getTravel_day_time() {
    return travel_day_time;
  }

  /**
   * Stores the Date reference itself, so later changes made to that same Date object also change
   * this order's travel date.
   */
  public void setTravel_day_time(Date travel_day_time) {
    this.travel_day_time = travel_day_time;
  }
}
