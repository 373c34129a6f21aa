/*
 * Sends POST requests to a fixed host plus a caller-supplied path and turns each outcome into a
 * call on the RequestInLoginHandler given at construction. Both overloads record the path, check
 * connectivity, build the request through HttpUtil.instance and relay the library's start, finish
 * and failure callbacks to the handler. On success, a JSON object body holding a "message" key
 * becomes notLogin and any other body becomes requestSuccess. Each call starts its own request,
 * and later calls overwrite the stored url and rp fields.
 */
package com.belteno.android.app.httpUtil;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public class RequestInLogin {
    private Context context;
    private RequestInLoginHandler handler;
    /**
     * 要请求URL
     */
    private String url;
    /**
     * 请求参数
     */
    private RequestParams rp;
    /**
     * 是否自动登录
     */
    boolean autoLogin;

    /**
     * Every callback of every request this instance sends goes to this one handler.
     */
    public RequestInLogin(Context context, RequestInLoginHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * 不带请求参数请求
     *
     * @param url
     */
    public void requestUriInLogin(String url) {
        this.url = url;
        // The toast is only a hint: execution falls through and the request is posted whether or
        // not a network was detected.
        if (!Util.isNetworkConnected(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.open_net_hint), Toast.LENGTH_SHORT).show();
        }
        HttpUtil httpUtil = HttpUtil.instance(context);

        httpUtil.post("https://vip-portal.example" + this.url, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                // The handler hears onStart before the library's own onStart runs; onFinish below
                // keeps the same order.
                handler.onStart();
                super.onStart();
            }

            @Override
            public void onFinish() {
                handler.onFinish();
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                // Only the body text reaches the handler; the status code, headers and throwable
                // are not passed on.
                handler.requestError(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                // Parsing is tried only when Util.isJSONorArray accepts the body and its trimmed
                // text opens with a brace. So "[1]" skips to requestSuccess unparsed, while
                // {"message":"x"} is parsed and routed to notLogin.
                if (Util.isJSONorArray(responseString) && responseString.trim().startsWith("{")) {
                    JSONObject ja = JSONObject
                            .parseObject(responseString);
                    // Only the presence of the key is tested; its value is never read.
                    if (ja.containsKey("message")) {
                        handler.notLogin();
                    } else {
                        handler.requestSuccess(responseString);
                    }
                } else {
                    handler.requestSuccess(responseString);
                }
            }
        });
    }

    /**
     * 带请求参数请求
     *
     * @param url
     */
    public void requestUriInLogin(String url, RequestParams rp) {
        // Unlike the one-argument overload, the parameters are kept in rp and sent with the POST.
        this.url = url;
        this.rp = rp;
        if (!Util.isNetworkConnected(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.open_net_hint), Toast.LENGTH_SHORT).show();
        }
        HttpUtil httpUtil = HttpUtil.instance(context);

        // Start, finish and failure wiring matches the no-parameter overload; only the success
        // handling differs.
        httpUtil.post("https://vip-portal.example" + this.url, rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                handler.requestError(responseString);
            }

            @Override
            public void onStart() {
                handler.onStart();
                super.onStart();
            }

            @Override
            public void onFinish() {
                handler.onFinish();
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                // Unlike the no-parameter overload there is no format check here; a
                // ClassCastException, an empty body or an unparsable body counts as success.
                try {

                    JSONObject ja = JSONObject
                            .parseObject(responseString);
                    // When parseObject yields null, the else branch sends the body to
                    // requestSuccess.
                    if (ja != null && ja.containsKey("message")) {
                        handler.notLogin();
                    } else {
                        handler.requestSuccess(responseString);
                    }
                } catch (ClassCastException e) {
                    handler.requestSuccess(responseString);
                } catch (JSONException e) {
                    handler.requestSuccess(responseString);
                }
            }
        });
    }

}
