/*
 * Translates server status codes into user-facing Chinese messages. A static block fills one
 * shared map once, when the class loads, and getReturnValue looks up a code string in it. Keys are
 * three-digit strings, so callers must pass the code as text with its leading zeros kept ("001",
 * not "1").
 */
package com.belteno.android.app.util;

import android.util.ArrayMap;

import java.util.Map;

public class ReturnStatusUtil {
    /**
     * Android's ArrayMap keeps its entries in sorted arrays and finds them by binary search on
     * hash codes, which suits a small fixed table like this one.
     */
    static Map<String, String> returnStatusMap = new ArrayMap<>();

    static {
        returnStatusMap.put("001", "token已失效");
        returnStatusMap.put("002","token不正确");
        returnStatusMap.put("003", "未登录");
        returnStatusMap.put("105","手机号码格式不正确");
        returnStatusMap.put("107", "获取短信验证码失败");
        returnStatusMap.put("109","短信验证码不正确");
        returnStatusMap.put("114","手机号码未注册");
        returnStatusMap.put("117", "短信验证码已失效,需要重新获取");
        returnStatusMap.put("118","参数存在空值");
        returnStatusMap.put("138","上传文件失败");
        returnStatusMap.put("165", "获取商品为空");
        returnStatusMap.put("167", "美食订单类型错误");
        returnStatusMap.put("169","数据库保存订单失败");
        returnStatusMap.put("173", "获取订单详情为空");
        returnStatusMap.put("203","更新表数据失败,申请失败");
        returnStatusMap.put("204", "获取表数据失败");

        returnStatusMap.put("300","获取商户号失败");
        returnStatusMap.put("301", "输入密码不一致");
        returnStatusMap.put("302","输入密码格式错误");
        returnStatusMap.put("303","商户重置密码失败");
        returnStatusMap.put("304","手机号已更改,需重新获取验证码");
        returnStatusMap.put("316","该手机号没有商家");
        returnStatusMap.put("324","当前账号无权限");
        returnStatusMap.put("405","手机号或密码错误");
        returnStatusMap.put("426", "所选桌号存在待付款订单，请重新选择桌号后下单");
        returnStatusMap.put("434","收支类型指定错误");
        returnStatusMap.put("435", "商家指定错误（非自己商家）");
        returnStatusMap.put("436","上传文件数量错误");
        returnStatusMap.put("437","实名认证审核中，无法提交申请");
        returnStatusMap.put("438", "实名认证审核已通过，无法提交申请");
        returnStatusMap.put("449","订单中存在已下架或非该商家的商品，请确认后重试");
    }

    /**
     * Returns null for any code not put above and for a null key, so callers need their own
     * fallback message.
     */
    public static String getReturnValue(String key){
       return returnStatusMap.get(key);
    }
}
