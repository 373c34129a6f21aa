package com.belteno.android.app.mvp.mine.order.orderdetail.vo;

/**
 * Collects the parts of a travel order: contact name and phone, invoice, pay type, remark, shop
 * id, travel cart and type. It shares several field names with BaseOrderVo but does not extend it,
 * so a change to one class is not reflected in the other.
 */
public class TravelOrderVo {
    private String contacts_name;
    private String contacts_phone;
    /**
     * The invoice and cart are kept as references; no copy is made on set or get.
     */
    private VipOrderInvoice orderInvoice;
    private String payType;
    private String remark;
    /**
     * Unlike in BaseOrderVo, the setter below takes an Integer, so null can be stored explicitly
     * as well as by default.
     */
    private Integer shopId;
    private TravelCartVo travelCartVo;
    private String type;

    public TravelOrderVo() {
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    public VipOrderInvoice getOrderInvoice() {
        return orderInvoice;
    }

    public void setOrderInvoice(VipOrderInvoice orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public TravelCartVo getTravelCartVo() {
        return travelCartVo;
    }

    public void setTravelCartVo(TravelCartVo travelCartVo) {
        this.travelCartVo = travelCartVo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
