/* Stand-in for the WeChat SDK: WeChat is not here, so a pay request is answered "cancelled"
   (ERR_USER_CANCEL) by starting the app's <package>.wxapi.WXPayEntryActivity, whose handleIntent
   hands the PayResp to its IWXAPIEventHandler. payNextAsPaid is the test hook that makes the
   next pay request answer ERR_OK; a paid one is first told to the app's server as WeChat's notify
   would: wxpayment/notify with the prepay_id, at the server that the app.server.url setting names
   (no setting, no notify). */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class WXAPIFactory {

    private static boolean sNextPayPaid;

    private WXAPIFactory() {
    }

    /**
     * appId is ignored and nothing is bound to WeChat.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    public static synchronized void payNextAsPaid() {
        sNextPayPaid = true;
    }

    private static synchronized boolean takeNextPayPaid() {
        boolean paid = sNextPayPaid;
        sNextPayPaid = false;
        return paid;
    }

    private static final class Api implements IWXAPI {

        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // Registers nothing with WeChat; always true.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Nothing reaches WeChat: a PayReq that passes checkArgs gets a made-up PayResp at
            // once, and false comes back for any other request or when WXPayEntryActivity cannot
            // be resolved, where the SDK returns whether the request was handed to WeChat.
            if (req == null || !req.checkArgs() || !(req instanceof PayReq)) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.prepayId = ((PayReq) req).prepayId;
            resp.extData = ((PayReq) req).extData;
            resp.transaction = req.transaction;
            boolean paid = takeNextPayPaid();
            if (paid) {
                resp.errCode = BaseResp.ErrCode.ERR_OK;
            } else {
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                resp.errStr = "cancelled";
            }
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            final Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
            intent.putExtras(extras);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            if (paid) {
                final String prepayId = resp.prepayId;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        notifyPaid(prepayId);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                context.startActivity(intent);
                            }
                        });
                    }
                }).start();
            } else {
                context.startActivity(intent);
            }
            return true;
        }

        private void notifyPaid(String prepayId) {
            String server = System.getProperty("app.server.url");
            if (server == null) {
                return;
            }
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(server + "wxpayment/notify").openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream body = connection.getOutputStream()) {
                    body.write(("result_code=SUCCESS&prepay_id=" + URLEncoder.encode(prepayId, "UTF-8")).getBytes(StandardCharsets.UTF_8));
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                Log.w("WXAPI", "notify failed", e);
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // Pay answers only; the SDK also hands other response types and WeChat's requests to
            // the handler.
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || handler == null
                    || extras.getInt("_wxapi_command_type", -1) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return false;
            }
            handler.onResp(new PayResp(extras));
            return true;
        }
    }
}
