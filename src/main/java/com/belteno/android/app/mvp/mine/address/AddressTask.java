/*
 * Turns each address operation into a map of named parameters and posts it to a relative endpoint
 * through the shared RetrofitManager instance. The caller's Observer is passed along unchanged, so
 * results reach only that Observer. Save and modify copy the same AddressVo fields, but only
 * modify also sends id and userid.
 */
package com.belteno.android.app.mvp.mine.address;

import com.belteno.android.app.mvp.mine.address.vo.AddressVo;
import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class AddressTask implements AddressContract.Task {

    @Override
    public void getUserAddressList(String addressType, Observer ob) {
        Map<String, Object> vo = new HashMap<>();
        // The type is "0" or "1", as chosen by AddressActivity from its out_food_flag.
        vo.put("type", addressType);
        RetrofitManager.getInstance().post("address/getAddressByUser", vo, ob);
    }

    @Override
    public void deleteAdress(int addressId, Observer ob) {
        Map<String, Object> vo = new HashMap<>();
        // The key here is camel case addressId, unlike the addressid that AddressActivity sends
        // when it updates the default flag.
        vo.put("addressId", addressId);
        RetrofitManager.getInstance().post("address/delAddressById", vo, ob);
    }

    @Override
    public void getAddressDetail(int addressId, Observer ob) {
        Map<String, Object> vo = new HashMap<>();
        vo.put("addressId", addressId);
        RetrofitManager.getInstance().post("address/getAddressById", vo, ob);
    }

    @Override
    public void modifyAddress(Object obj, Observer ob) {
        Map<String, Object> vo = new HashMap<>();
        // Any argument other than an AddressVo throws ClassCastException, and a null argument
        // fails at the first getter.
        AddressVo addressVo = (AddressVo) obj;
        vo.put("id", addressVo.getId());
        vo.put("userid", addressVo.getUserid());
        vo.put("reciver", addressVo.getReciver());
        vo.put("mobile", addressVo.getMobile());
        vo.put("area", addressVo.getArea());
        vo.put("address", addressVo.getAddress());
        vo.put("address_detail", addressVo.getAddress_detail());
        vo.put("flag", addressVo.getFlag());
        vo.put("map_point", addressVo.getMap_point());
        vo.put("type", addressVo.getType());
        vo.put("pro_id", addressVo.getPro_id());
        vo.put("city_id", addressVo.getCity_id());
        vo.put("area_id", addressVo.getArea_id());
        RetrofitManager.getInstance().post("address/updateAddress", vo, ob);
    }

    @Override
    public void saveAddress(Object obj, Observer ob) {
        AddressVo addressVo = (AddressVo) obj;
        Map<String, Object> vo = new HashMap<>();
        // Unlike modifyAddress, no id or userid is sent; the remaining keys match those of
        // modifyAddress one for one.
        vo.put("reciver", addressVo.getReciver());
        vo.put("mobile", addressVo.getMobile());
        vo.put("area", addressVo.getArea());
        vo.put("address", addressVo.getAddress());
        vo.put("address_detail", addressVo.getAddress_detail());
        vo.put("flag", addressVo.getFlag());
        vo.put("map_point", addressVo.getMap_point());
        vo.put("type", addressVo.getType());
        vo.put("pro_id", addressVo.getPro_id());
        vo.put("city_id", addressVo.getCity_id());
        vo.put("area_id", addressVo.getArea_id());
        RetrofitManager.getInstance().post("address/saveAddress", vo, ob);
    }
}
