/*
 * Order summary with bean accessors and no checks. It mixes scalar fields with lists of goods,
 * rooms, travel entries and names, plus two `Date` fields. Setters store references as given and
 * getters return them, so lists and dates are shared with callers rather than copied. Lists,
 * strings, dates and `pay_money` start null, `pay_total` starts 0.0, and the int fields start 0.
 */
package com.belteno.android.app.mvp.mine.order;

import com.belteno.android.app.mvp.mine.order.vo.GoodsVo;
import com.belteno.android.app.mvp.mine.order.vo.OrderTravelVo;
import com.belteno.android.app.mvp.mine.order.vo.RoomListVo;
import java.util.Date;
import java.util.List;

public class VipOrderForListVo {
    private String eat_time;
    private String express_type;
    /**
     * Null until set; callers iterating it must check for null first.
     */
    private List<String> goods_name_list;
    /**
     * A mutable `Date`; whoever holds the reference from the getter can change this order's value.
     */
    private Date order_create_time;
    /**
     * Holds the same reference passed to the setter, so adding to the caller's list also changes
     * this order.
     */
    private List<GoodsVo> order_goods_list;
    private String order_id;
    private String order_no;
    /**
     * Null until set, like the other lists here.
     */
    private List<RoomListVo> order_room_list;
    private String order_status;
    private List<OrderTravelVo> order_travel_list;
    private String order_type;
    /**
     * Boxed `Double`, so it may be null. Assigning `getPay_money()` to a primitive `double` then
     * throws `NullPointerException`.
     */
    private Double pay_money;
    /**
     * Primitive, so an unset total reads as 0.0 and cannot be told apart from a real zero.
     */
    private double pay_total;
    private String pay_type;
    private String physical_idcard;
    private String physical_mobile;
    private String physical_real_name;
    /**
     * Another shared mutable `Date`, null until set.
     */
    private Date physical_time;
    private String refund_flag;
    private String refund_remark;
    private List<String> room_name_list;
    private String shop_id;
    private String shop_logo;
    private String shop_name;
    private String shop_phone;
    /**
     * A primitive int defaulting to 0; this class attaches no meaning to its values.
     */
    private int timepass;
    /**
     * 0 when unset, since it is a primitive int.
     */
    private int comment_id;
    private String plus_task_id;
    private String map_point;

    public VipOrderForListVo() {
    }

    public String getEat_time() {
        return eat_time;
    }

    public void setEat_time(String eat_time) {
        this.eat_time = eat_time;
    }

    public String getExpress_type() {
        return express_type;
    }

    public void setExpress_type(String express_type) {
        this.express_type = express_type;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this order.
     */
    public List<String> getGoods_name_list() {
        return goods_name_list;
    }

    public void setGoods_name_list(List<String> goods_name_list) {
        this.goods_name_list = goods_name_list;
    }

    public Date getOrder_create_time() {
        return order_create_time;
    }

    public void setOrder_create_time(Date order_create_time) {
        this.order_create_time = order_create_time;
    }

    public List<GoodsVo> getOrder_goods_list() {
        return order_goods_list;
    }

    public void setOrder_goods_list(List<GoodsVo> order_goods_list) {
        this.order_goods_list = order_goods_list;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public List<RoomListVo> getOrder_room_list() {
        return order_room_list;
    }

    public void setOrder_room_list(List<RoomListVo> order_room_list) {
        this.order_room_list = order_room_list;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public List<OrderTravelVo> getOrder_travel_list() {
        return order_travel_list;
    }

    public void setOrder_travel_list(List<OrderTravelVo> order_travel_list) {
        this.order_travel_list = order_travel_list;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    /**
     * May return null; check before unboxing.
     */
    public Double getPay_money() {
        return pay_money;
    }

    public void setPay_money(Double pay_money) {
        this.pay_money = pay_money;
    }

    /**
     * Never null; 0.0 when unset.
     */
    public double getPay_total() {
        return pay_total;
    }

    public void setPay_total(double pay_total) {
        this.pay_total = pay_total;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPhysical_idcard() {
        return physical_idcard;
    }

    public void setPhysical_idcard(String physical_idcard) {
        this.physical_idcard = physical_idcard;
    }

    public String getPhysical_mobile() {
        return physical_mobile;
    }

    public void setPhysical_mobile(String physical_mobile) {
        this.physical_mobile = physical_mobile;
    }

    public String getPhysical_real_name() {
        return physical_real_name;
    }

    public void setPhysical_real_name(String physical_real_name) {
        this.physical_real_name = physical_real_name;
    }

    /**
     * Returns the stored `Date` itself, not a copy.
     */
    public Date getPhysical_time() {
        return physical_time;
    }

    public void setPhysical_time(Date physical_time) {
        this.physical_time = physical_time;
    }

    public String getRefund_flag() {
        return refund_flag;
    }

    public void setRefund_flag(String refund_flag) {
        this.refund_flag = refund_flag;
    }

    public String getRefund_remark() {
        return refund_remark;
    }

    public void setRefund_remark(String refund_remark) {
        this.refund_remark = refund_remark;
    }

    /**
     * Returns the stored list reference; may be null.
     */
    public List<String> getRoom_name_list() {
        return room_name_list;
    }

    public void setRoom_name_list(List<String> room_name_list) {
        this.room_name_list = room_name_list;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_phone() {
        return shop_phone;
    }

    public void setShop_phone(String shop_phone) {
        this.shop_phone = shop_phone;
    }

    public int getTimepass() {
        return timepass;
    }

    public void setTimepass(int timepass) {
        this.timepass = timepass;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getPlus_task_id() {
        return plus_task_id;
    }

    public void setPlus_task_id(String plus_task_id) {
        this.plus_task_id = plus_task_id;
    }

    public String getMap_point() {
        return map_point;
    }

    /**
     * Stores the string unchanged, with no parsing or validation.
     */
    public void setMap_point(String map_point) {
        this.map_point = map_point;
    }
}
