package com.belteno.android.app.activity;

/**
 * 团购订单已支付的详情（orderBhid）：与 YiZhiFuDetail 同一个页面
 */
public class BuyOk extends YiZhiFuDetail {
}
