package com.belteno.android.app.httpUtil;

import android.content.Context;

import com.belteno.android.app.net.RetrofitManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import okhttp3.HttpUrl;

/**
 * One shared AsyncHttpClient for the older screens, keeping its cookies in the persistent store.
 * When the system property "app.server.url" is set, every request goes to that address instead
 * of the host in the URL.
 */
public class HttpUtil {
    private static HttpUtil instance;
    private final AsyncHttpClient client;

    private HttpUtil(Context context) {
        client = new AsyncHttpClient();
        client.setTimeout(15000);
        client.setCookieStore(new PersistentCookieStore(context));
    }

    public static synchronized HttpUtil instance(Context context) {
        if (instance == null) {
            instance = new HttpUtil(context.getApplicationContext());
        }
        return instance;
    }

    public void post(String url, RequestParams params, TextHttpResponseHandler handler) {
        client.post(serverUrl(url), params, handler);
    }

    public void post(String url, TextHttpResponseHandler handler) {
        client.post(serverUrl(url), handler);
    }

    private static String serverUrl(String url) {
        String server = System.getProperty(RetrofitManager.SERVER_URL_PROPERTY);
        HttpUrl parsed = HttpUrl.parse(url);
        if (server == null || server.length() == 0 || parsed == null) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }
}
