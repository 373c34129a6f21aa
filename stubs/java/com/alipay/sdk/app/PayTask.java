/* Stand-in for the Alipay SDK PayTask: Alipay is not here, so every payment ends cancelled
   (resultStatus 6001); payNextAsPaid is the test hook that makes the next one answer 9000. A paid
   one is told to the app's server as Alipay's notify would: payment/notify with the order string's
   out_trade_no, at the server that the app.server.url setting names (no setting, no notify). */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean sNextPaid;

    public PayTask(Activity activity) {
    }

    public static synchronized void payNextAsPaid() {
        sNextPaid = true;
    }

    private static synchronized boolean takeNextPaid() {
        boolean paid = sNextPaid;
        sNextPaid = false;
        return paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (takeNextPaid()) {
            notifyPaid(orderInfo);
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }

    private static void notifyPaid(String orderInfo) {
        String server = System.getProperty("app.server.url");
        for (String field : orderInfo.split("&")) {
            if (server != null && field.startsWith("biz_content=")) {
                String tradeNo = JSON.parseObject(field.substring("biz_content=".length())).getString("out_trade_no");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(server + "payment/notify").openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream body = connection.getOutputStream()) {
                        body.write(("trade_status=TRADE_SUCCESS&out_trade_no=" + URLEncoder.encode(tradeNo, "UTF-8")).getBytes(StandardCharsets.UTF_8));
                    }
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (IOException e) {
                    Log.w("PayTask", "notify failed", e);
                }
            }
        }
    }
}
