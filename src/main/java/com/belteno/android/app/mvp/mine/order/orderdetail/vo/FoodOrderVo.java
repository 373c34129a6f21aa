/*
 * Extends BaseCartOrderVo with several independent groups of order fields: car-service fields
 * matching CarOrderVo, a reservation group, a stay group, the eat fields, the out fields, a
 * delivery fee and an arrival time. No method reads one field to compute another, so an instance
 * holds only what was set. Every unset group stays null, 0 or 0.0 depending on its field types.
 * Time values are split between String fields and mutable Date fields, so callers must check which
 * type a given time uses before formatting or comparing it.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail.vo;

import java.util.Date;

/**
 * 美食订单
 */
public class FoodOrderVo extends BaseCartOrderVo {

    private int id;

    /**
     * Primitive, as in CarOrderVo, so an unset car id reads 0 rather than null. The car fields
     * down to car_type mirror CarOrderVo's but are separate declarations, so changing one class
     * does not change the other.
     */
    private int car_id;

    //汽车地址
    private int address_id;

    //收件人
    private String contacts_name;

    //收件人联系方式
    private String contacts_phone;

    //汽车地址
    private String car_address;

    //送达时间｜上门时间
    private String service_time;

    //经纬度
    private String car_map_point;

    //汽车品牌名
    private String car_name;

    //汽车车牌号
    private String device_id;

    //汽车类别
    private String car_type;

    //下单人
    private String reserveName;

    //联系方式
    private String reserveMobile;

    private String reserveSex;


    /**
     * plus_task_id and invite_code are plain Strings whose accessors sit just below the field
     * block; nothing here parses or validates them.
     */
    private String plus_task_id;

    private String invite_code;

    private String reserveRemark;

    //快递类型
    private String express_type;

    //地址
    private String address;

    //送达时间
    private String reserve_time;

    //预订时间
    private Date reserveTime;

    //预订人数
    private String reserveNum;


    /**
     * live_name through parking form the stay group. All are Strings, so even counts such as
     * live_num arrive as text and must be parsed by the caller.
     */
    private String live_name;

    //预留手机号
    private String live_mobile;

    //入住时间
    private String live_start_time;

    //离店时间
    private String live_end_time;

    //入住人数
    private String live_num;

    //停车位
    private String parking;

    /**
     * eatNum and outNum are boxed Integers, so they read null, not 0, when unset; unboxing them
     * without a null check throws NullPointerException.
     */
    private Integer eatNum;

    /**
     * Like reserveTime and arrive_time, this is a mutable Date, and its getter returns the same
     * instance. Changing a returned Date therefore changes the stored value.
     */
    private Date eatTime;

    private String eatName;

    private String eatPhone;

    private String deskNo;


    /**
     * outSendtime is kept as a String, unlike eatTime and reserveTime which are Dates, so these
     * groups need different parsing and formatting.
     */
    private String outName;
    private String outPhone;
    private String outAddress;
    private String outSendtime;
    private Integer outNum;
    private String out_mappoint;
    // The takeaway's delivery fee, included in total and pay.
    private double transport_cash;

    //到店时间
    private Date arrive_time;

    public String getPlus_task_id() {
        return plus_task_id;
    }

    public void setPlus_task_id(String plus_task_id) {
        this.plus_task_id = plus_task_id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    /**
     * Declared between methods, but as a field without an initialiser it behaves exactly like
     * those at the top and starts as null.
     */
    private String idcard;


    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    /**
     * Returns the String reserve_time, a property separate from the Date reserveTime; setting one
     * never updates the other.
     */
    public String getReserve_time() {
        return reserve_time;
    }

    public void setReserve_time(String reserve_time) {
        this.reserve_time = reserve_time;
    }

    public String getExpress_type() {
        return express_type;
    }

    public void setExpress_type(String express_type) {
        this.express_type = express_type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    /**
     * One of two setAddress_id overloads that write the same int field. A call with an int
     * argument binds here; a call with an Integer binds to the overload at the end of the class.
     */
    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getCar_address() {
        return car_address;
    }

    public void setCar_address(String car_address) {
        this.car_address = car_address;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getCar_map_point() {
        return car_map_point;
    }

    public void setCar_map_point(String car_map_point) {
        this.car_map_point = car_map_point;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public Date getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(Date reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getReserveNum() {
        return reserveNum;
    }

    public void setReserveNum(String reserveNum) {
        this.reserveNum = reserveNum;
    }

    public String getReserveName() {
        return reserveName;
    }

    public void setReserveName(String reserveName) {
        this.reserveName = reserveName;
    }

    public String getReserveMobile() {
        return reserveMobile;
    }

    public void setReserveMobile(String reserveMobile) {
        this.reserveMobile = reserveMobile;
    }

    public String getReserveRemark() {
        return reserveRemark;
    }

    public void setReserveRemark(String reserveRemark) {
        this.reserveRemark = reserveRemark;
    }

    public String getReserveSex() {
        return reserveSex;
    }

    public void setReserveSex(String reserveSex) {
        this.reserveSex = reserveSex;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getLive_start_time() {
        return live_start_time;
    }

    public void setLive_start_time(String live_start_time) {
        this.live_start_time = live_start_time;
    }

    public String getLive_end_time() {
        return live_end_time;
    }

    public void setLive_end_time(String live_end_time) {
        this.live_end_time = live_end_time;
    }

    public String getLive_num() {
        return live_num;
    }

    public void setLive_num(String live_num) {
        this.live_num = live_num;
    }

    public Date getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(Date arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getLive_name() {
        return live_name;
    }

    public void setLive_name(String live_name) {
        this.live_name = live_name;
    }

    public String getLive_mobile() {
        return live_mobile;
    }

    public void setLive_mobile(String live_mobile) {
        this.live_mobile = live_mobile;
    }

    public String getParking() {
        return parking;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public Integer getEatNum() {
        return eatNum;
    }

    public void setEatNum(Integer eatNum) {
        this.eatNum = eatNum;
    }

    public Date getEatTime() {
        return eatTime;
    }

    public void setEatTime(Date eatTime) {
        this.eatTime = eatTime;
    }

    public String getEatName() {
        return eatName;
    }

    public void setEatName(String eatName) {
        this.eatName = eatName;
    }

    public String getEatPhone() {
        return eatPhone;
    }

    public void setEatPhone(String eatPhone) {
        this.eatPhone = eatPhone;
    }

    public String getDeskNo() {
        return deskNo;
    }

    public void setDeskNo(String deskNo) {
        this.deskNo = deskNo;
    }

    public String getOutName() {
        return outName;
    }

    public void setOutName(String outName) {
        this.outName = outName;
    }

    public String getOutPhone() {
        return outPhone;
    }

    public void setOutPhone(String outPhone) {
        this.outPhone = outPhone;
    }

    public String getOutAddress() {
        return outAddress;
    }

    public void setOutAddress(String outAddress) {
        this.outAddress = outAddress;
    }

    public String getOutSendtime() {
        return outSendtime;
    }

    public void setOutSendtime(String outSendtime) {
        this.outSendtime = outSendtime;
    }

    public Integer getOutNum() {
        return outNum;
    }

    public void setOutNum(Integer outNum) {
        this.outNum = outNum;
    }

    public String getOut_mappoint() {
        return out_mappoint;
    }

    public void setOut_mappoint(String out_mappoint) {
        this.out_mappoint = out_mappoint;
    }

    /**
     * Plain double, so it reads 0.0 both when unset and when the fee really is zero. This class
     * never adds it to another value; it is returned as stored.
     */
    public double getTransport_cash() {
        return transport_cash;
    }

    public void setTransport_cash(double transport_cash) {
        this.transport_cash = transport_cash;
    }

        /**
         * Boxes the int field on return, so the result is never null and is 0 when no address id
         * was set. In CarOrderVo the same getter can return null.
         */
        public Integer getAddress_id() {
            return address_id;
        }

        /**
         * Auto-unboxes its argument into the int field, so the argument must be non-null: passing
         * null throws NullPointerException before anything is stored.
         */
        public void setAddress_id(Integer integer) {
            this.address_id = integer;
        }

}
