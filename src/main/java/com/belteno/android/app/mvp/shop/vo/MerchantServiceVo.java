/*
 * Plain holder for one merchant service entry: a service type, a hasService value kept as a
 * String, an int imageRecouese and a display name. Unlike the other classes in this package, it
 * does not implement Parcelable.
 */
package com.belteno.android.app.mvp.shop.vo;

public class MerchantServiceVo {
    private String ServiceType;
    private String hasService;
    private int imageRecouese;
    private String serviceName;

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public String getHasService() {
        return hasService;
    }

    public void setHasService(String hasService) {
        this.hasService = hasService;
    }

    public int getImageRecouese() {
        return imageRecouese;
    }

    public void setImageRecouese(int imageRecouese) {
        this.imageRecouese = imageRecouese;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
