/*
 * Requests start in post or uploadFile, which build a form or multipart body, and go to call,
 * which wraps a blocking OkHttp call in an Observable that resolves the path, rejects non-2xx
 * replies and copies the body into memory. subscribe runs that on the io scheduler, delivers on
 * the main thread, and turns the body into text when the observer is declared on String.
 * SessionInterceptor watches every network reply for a session-ended status, and
 * ServerInterceptor, when the property is set, rewrites where requests go. All requests share one
 * cookie jar held in memory.
 */
package com.belteno.android.app.net;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.belteno.android.app.dialog.OtherLoginDialog;
import com.belteno.android.app.mvp.BaseApplication;
import com.belteno.android.app.net.okhttp.ProgressListener;
import com.belteno.android.app.util.Constant;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Posts to the app server on one shared OkHttpClient that keeps the session cookie. Paths resolve
 * against Constant.SERVER_PATH, or against the address in the system property "app.server.url",
 * which then also takes every request to the app server's ports (446 the API, 449 the merchant
 * application) on any host.
 */
public class RetrofitManager {
    /**
     * Read once when the singleton is built; setting the property later has no effect.
     */
    public static final String SERVER_URL_PROPERTY = "app.server.url";
    /**
     * Compared with the port of each outgoing URL; HttpUrl.port() gives the scheme's default port
     * when the URL names none.
     */
    private static final List<Integer> SERVER_PORTS = Arrays.asList(446, 449);
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile RetrofitManager instance;

    /**
     * The same jar is given to the client and returned by getCookieJar, so callers see the cookies
     * OkHttp sends.
     */
    private final CookieJarImpl cookieJar = new CookieJarImpl();
    private final OkHttpClient okHttpClient;
    private final HttpUrl baseUrl;

    private RetrofitManager() {
        String server = System.getProperty(SERVER_URL_PROPERTY);
        // SessionInterceptor is a network interceptor because only at that stage does the request
        // carry the Cookie header that OkHttp adds from the jar; as an application interceptor it
        // would see no cookies.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(new SessionInterceptor());
        // An empty property counts as unset. HttpUrl.get throws on a malformed address, which
        // would surface from the first getInstance call.
        if (server != null && server.length() > 0) {
            baseUrl = HttpUrl.get(server);
            // As an application interceptor it rewrites the URL before connecting, so cookies are
            // then matched against the rewritten host.
            builder.addInterceptor(new ServerInterceptor(baseUrl));
        } else {
            baseUrl = HttpUrl.get(Constant.SERVER_PATH);
        }
        okHttpClient = builder.build();
    }

    /**
     * The unlocked check skips the lock once the instance exists; the second check inside keeps
     * two racing threads from each building one.
     */
    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkhttpClient() {
        return okHttpClient;
    }

    public CookieJarImpl getCookieJar() {
        return cookieJar;
    }

    /**
     * Null params post an empty form; entries whose value is null are left out, and every other
     * value is sent as its toString. For example {"type": "reg", "mode": 2, "x": null} posts
     * type=reg and mode=2, in the map's iteration order.
     */
    public void post(String path, Map<String, ?> params, Observer observer) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        subscribe(call(path, form.build(), null), observer);
    }

    /**
     * Still a POST, with an empty form body.
     */
    public void post(String path, Observer observer) {
        post(path, null, observer);
    }

    /**
     * Identical to post; the body is form-encoded either way.
     */
    public void postForm(String path, Map<String, ?> params, Observer observer) {
        post(path, params, observer);
    }

    /**
     * The single part is labelled image/png for every file and carries the file's own name; a
     * non-null listener gets upload progress.
     */
    public void uploadFile(String path, String partName, File file, ProgressListener listener, Observer observer) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(partName, file.getName(), RequestBody.create(MediaType.parse("image/png"), file))
                .build();
        subscribe(call(path, body, listener), observer);
    }

    /**
     * fromCallable defers the work, so nothing is sent until subscription, and each subscription
     * sends the request again.
     */
    private Observable<ResponseBody> call(final String path, final RequestBody body, final ProgressListener listener) {
        return Observable.fromCallable(new Callable<ResponseBody>() {
            @Override
            public ResponseBody call() throws Exception {
                // Resolution follows URL reference rules: a relative path joins the base's
                // directory, one starting with "/" replaces the base path, and a full URL replaces
                // the base entirely; null means the path could not be resolved.
                HttpUrl url = baseUrl.resolve(path);
                if (url == null) {
                    throw new IllegalArgumentException("Bad URL: " + path);
                }
                RequestBody requestBody = listener == null ? body : new ProgressRequestBody(body, listener);
                Response response = okHttpClient.newCall(new Request.Builder().url(url).post(requestBody).build()).execute();
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx reply becomes an IOException that reaches the observer's
                        // onError, or onFaild for a StringObserver.
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    ResponseBody responseBody = response.body();
                    // The bytes are read fully and copied into a new body, so the response can be
                    // closed in finally while observers still read the content later on the main
                    // thread.
                    return ResponseBody.create(responseBody.contentType(), responseBody.bytes());
                } finally {
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void subscribe(Observable<ResponseBody> observable, Observer observer) {
        Observable<?> source = observable;
        // Only observers declared on String get the map step; all others receive the ResponseBody
        // itself.
        if (wantsString(observer)) {
            source = observable.map(new Function<ResponseBody, String>() {
                @Override
                public String apply(ResponseBody responseBody) throws Exception {
                    return responseBody.string();
                }
            });
        }
        // subscribeOn keeps the blocking call off the main thread; observeOn delivers results and
        // errors on the main thread, so observers may touch views.
        source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * An Observer declared on String gets the body text; every other observer gets the body.
     */
    private static boolean wantsString(Observer observer) {
        // Walks the class and then its superclasses, and the first parameterized Observer
        // interface found decides. An anonymous StringObserver subclass declares no interfaces
        // itself, but its superclass declares Observer<String>, so it gets text.
        for (Class<?> c = observer.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Observer.class) {
                    // A type variable or wildcard argument is not String.class, so such observers
                    // get the ResponseBody.
                    return ((ParameterizedType) type).getActualTypeArguments()[0] == String.class;
                }
            }
        }
        return false;
    }

    /**
     * A reply saying that the session has ended (001: another device logged in to the account)
     * opens the session-ended prompt, once for each session that ends.
     */
    private static class SessionInterceptor implements Interceptor {
        /**
         * Cookie header of the last session that opened the prompt; read and written only inside
         * the synchronized block, since replies arrive on several threads.
         */
        private String endedSession;

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            // Requests sent without cookies are never checked.
            String session = chain.request().header("Cookie");
            MediaType type = response.body() == null ? null : response.body().contentType();
            // Only JSON replies are parsed; peekBody copies the whole body (no size cap), so the
            // caller can still read the original.
            if (session != null && type != null && "json".equals(type.subtype())
                    && "001".equals(JSON.parseObject(response.peekBody(Long.MAX_VALUE).string()).getString("status"))) {
                // The check and the update run together under the lock, so several replies from
                // one session open one prompt, while a reply carrying a different Cookie value
                // opens it again.
                synchronized (this) {
                    if (session.equals(endedSession)) {
                        return response;
                    }
                    endedSession = session;
                }
                // Interceptors run on OkHttp's worker thread, so the activity start is posted to
                // the main looper; starting from the application context needs NEW_TASK.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Context context = BaseApplication.getInstance();
                        context.startActivity(new Intent(context, OtherLoginDialog.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                });
            }
            return response;
        }
    }

    private static class ServerInterceptor implements Interceptor {
        private final HttpUrl server;

        ServerInterceptor(HttpUrl server) {
            this.server = server;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // A request to any host on either port keeps its path and query but takes the scheme,
            // host and port of the property's address, so both ports end up on that single
            // address.
            if (SERVER_PORTS.contains(request.url().port())) {
                HttpUrl url = request.url().newBuilder()
                        .scheme(server.scheme())
                        .host(server.host())
                        .port(server.port())
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * Wraps a body to report bytes written; used only when uploadFile gets a listener.
     */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressListener listener;

        ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // If the length is unknown (-1), done is never reported as true.
            final long total = contentLength();
            // The buffer in front of the counting sink sends bytes on in chunks, so onProgress
            // fires once per chunk rather than per byte, on the thread that executes the call.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    listener.onProgress(written, total, written == total);
                }
            });
            delegate.writeTo(counting);
            // Flushing pushes the last buffered bytes through the counter, so the final progress
            // call happens before writeTo returns.
            counting.flush();
        }
    }

    /**
     * Keeps the server's cookies in memory for the life of the process.
     */
    public static class CookieJarImpl implements CookieJar {
        /**
         * The only storage; nothing is written to disk, so cookies are lost when the process ends.
         */
        private final CookieStore cookieStore = new CookieStore();

        public CookieStore getCookieStore() {
            return cookieStore;
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // The URL is not used when saving; which cookies go to which host is decided on load.
            cookieStore.save(cookies);
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            return cookieStore.load(url);
        }
    }

    /**
     * Every method is synchronized because OkHttp calls the jar from several threads at once.
     */
    public static class CookieStore {
        private final List<Cookie> cookies = new ArrayList<>();

        synchronized void save(List<Cookie> newCookies) {
            // A new cookie replaces any stored one with the same name, domain and path; an
            // already-expired new cookie only removes, which is how a server deletes a cookie.
            for (Cookie cookie : newCookies) {
                Iterator<Cookie> it = cookies.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(cookie);
                }
            }
        }

        /**
         * Expired cookies are pruned during the scan; the rest are returned only when
         * Cookie.matches accepts the URL's domain, path and scheme.
         */
        synchronized List<Cookie> load(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() <= System.currentTimeMillis()) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }

        /**
         * Returns a copy, so callers can iterate without holding the lock.
         */
        public synchronized List<Cookie> getAllCookie() {
            return new ArrayList<>(cookies);
        }
    }
}
