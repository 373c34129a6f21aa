package com.belteno.android.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.belteno.android.app.bean.ShopVo;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.DBManager;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.StartPage;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailActivity;
import com.belteno.android.app.mvp.pay.DirectPayMent.DirectPayment;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.pay.blackcardpay.BlackCardPay;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.recharge.MainRechargeActivity;
import com.belteno.android.app.zxing.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.greenrobot.greendao.AbstractDao;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import stubserver.AppServer;
import stubserver.Store;

/**
 * Starts the app as its users meet it, under Robolectric: the server stand-in on loopback, the
 * permissions granted, the launcher started, and every activity the app starts brought up in
 * turn over the one it covers, which comes back when it closes. Each job's test starts this way and then acts on the screens as a user does, waiting for
 * what it checks; the ways in (logging in, a shop's bill) are here once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PASSWORD = "abc12345";
    private static final long DEADLINE_MS = 30000;
    protected static AppServer server;
    /** The tasks the app's IO scheduler has in hand: while one is, a reply is on its way. */
    private static final Set<Task> inHand = new HashSet<>();
    private static final Map<String, Boolean> projectCode = new ConcurrentHashMap<>();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /** The screens another covers: paused and stopped until it closes. */
    private final Set<ActivityController<? extends Activity>> covered = new HashSet<>();

    /** What a test waits for. */
    protected interface Condition {
        boolean holds() throws Exception;
    }

    /** What a test does while the network is down. */
    protected interface Action {
        void run() throws Exception;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = AppServer.start();
            System.setProperty(RetrofitManager.SERVER_URL_PROPERTY, server.baseUrl());
            System.setProperty(MainRechargeActivity.PHONE_AREA_PROPERTY, server.baseUrl() + "phonearea.php");
        }
    }

    /**
     * Each test starts like a new process: without the last one's network session, and on the
     * new application's (empty) database.
     */
    @Before
    public void newProcess() throws Exception {
        for (Class<?> singleton : Arrays.asList(RetrofitManager.class, DBHelper.class)) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        synchronized (inHand) {
            inHand.clear();
        }
        RxJavaPlugins.setIoSchedulerHandler(io -> counted(io));
    }

    /** The process ends: its screens close, and the database the app held open for its life. */
    @After
    public void endProcess() throws Exception {
        for (int i = screens.size() - 1; i >= 0; i--) {
            close(screens.get(i));
        }
        Field instance = DBHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            Field manager = DBHelper.class.getDeclaredField("commodity");
            manager.setAccessible(true);
            Field dao = DBManager.class.getDeclaredField("dao");
            dao.setAccessible(true);
            ((AbstractDao<?, ?>) dao.get(manager.get(instance.get(null)))).getDatabase().close();
        }
    }

    /**
     * Does the action with the network down: the app's requests go to a port where nothing
     * listens, and fail. Then the network, and the session the app had, come back.
     */
    protected void offline(Action action) throws Exception {
        Field instance = RetrofitManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object online = instance.get(null);
        System.setProperty(RetrofitManager.SERVER_URL_PROPERTY, "http://127.0.0.1:1/");
        instance.set(null, null);
        try {
            action.run();
        } finally {
            System.setProperty(RetrofitManager.SERVER_URL_PROPERTY, server.baseUrl());
            instance.set(null, online);
        }
    }

    /** Gives the device an id, grants the permissions the manifest asks for and starts the launcher. */
    protected Activity startApp() throws Exception {
        return startApp(true);
    }

    /** Starts the launcher as above; without the grant, the app asks for its permissions itself. */
    protected Activity startApp(boolean granted) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (granted) {
            shadowOf(app).grantPermissions(permissions);
        }
        // A device has an id; Robolectric's has none until one is set.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + System.nanoTime());
        // AMap's location service is not running here: binding to it fails, as on a device without
        // it, so the location client answers every request itself (with no fix).
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, "com.amap.api.location.APSService"));
        return open(new Intent(app, StartPage.class));
    }

    /**
     * Brings up the activity an intent names, as the system would: the screen it covers is paused
     * before it comes up and stopped after. An intent that names none (a dialler, the market) goes
     * to another app, as on a device: no screen of this app opens.
     */
    protected Activity open(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> below = topScreen();
        if (below != null && !covered.contains(below)) {
            below.pause();
        }
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        if (below != null && covered.add(below)) {
            below.stop();
            stopWindow(below.get());
        }
        screens.add(screen);
        return screen.get();
    }

    /** The activity on top: the last one brought up that is not finishing. */
    protected Activity top() {
        ActivityController<? extends Activity> screen = topScreen();
        return screen == null ? null : screen.get();
    }

    private ActivityController<? extends Activity> topScreen() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isFinishing()) {
                return screens.get(i);
            }
        }
        return null;
    }

    /**
     * Stops the screen's window, as the system does for a screen another covers: a stopped window
     * is not laid out until the screen restarts.
     */
    private static void stopWindow(Activity screen) {
        WindowManagerGlobal.getInstance().setStoppedState(screen.getActivityToken(), true);
    }

    /** Destroys the screen, pausing and stopping it first unless another covers it. */
    private void close(ActivityController<? extends Activity> screen) {
        if (screen.get().isDestroyed()) {
            return;
        }
        if (covered.remove(screen)) {
            screen.destroy();
        } else {
            screen.pause().stop().destroy();
        }
    }

    /**
     * Lets the app run until an activity of the given type is on top and the app rests: no screen
     * started in the last turn and no reply on its way.
     */
    protected <T extends Activity> T waitFor(Class<T> type) throws Exception {
        long end = System.currentTimeMillis() + DEADLINE_MS;
        while (System.currentTimeMillis() < end) {
            boolean started = step();
            if (!started && type.isInstance(top()) && atRest()) {
                return type.cast(top());
            }
        }
        fail("did not reach " + type.getSimpleName() + ", on " + top());
        return null;
    }

    /** Lets the app run until the condition holds; fails, naming what it waited for, at the deadline. */
    protected void waitUntil(String what, Condition condition) throws Exception {
        long end = System.currentTimeMillis() + DEADLINE_MS;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                fail("waited in vain for " + what + ", on " + top() + ": " + (top() == null ? "" : texts(top())));
            }
            step();
        }
    }

    /**
     * One turn: the replies on their way reach the main thread, what is due runs, the clock
     * moves on, the started activities come up and the finished ones close, resuming the one
     * they reveal, as the back stack does; says whether any was started.
     */
    protected boolean step() throws Exception {
        awaitReplies();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        boolean started = false;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Activity activity = open(next);
            if (activity != null) {
                System.out.println("screen: " + activity.getClass().getName());
                started = true;
            }
        }
        List<ActivityController<? extends Activity>> closing = new ArrayList<>();
        for (ActivityController<? extends Activity> screen : screens) {
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                closing.add(screen);
                if (!covered.contains(screen)) {
                    screen.pause();
                }
            }
        }
        // The screen that the closing ones reveal comes back to the front before they go.
        ActivityController<? extends Activity> revealed = topScreen();
        if (!closing.isEmpty() && revealed != null && covered.remove(revealed)) {
            revealed.restart().resume();
        }
        for (ActivityController<? extends Activity> screen : closing) {
            if (covered.remove(screen)) {
                screen.destroy();
            } else {
                screen.stop().destroy();
            }
        }
        return started;
    }

    /**
     * The app's IO scheduler, keeping what it has in hand: a task from the moment it is handed
     * over until its run, which posts the reply to the main thread, ends (or it is dropped).
     */
    private static Scheduler counted(final Scheduler io) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                final Worker worker = io.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(final Runnable run, long delay, TimeUnit unit) {
                        if (delay > 0) {
                            return worker.schedule(run, delay, unit);
                        }
                        final Task task = new Task();
                        task.scheduled = worker.schedule(() -> {
                            try {
                                run.run();
                            } finally {
                                task.done = true;
                                synchronized (inHand) {
                                    inHand.notifyAll();
                                }
                            }
                        });
                        synchronized (inHand) {
                            inHand.add(task);
                        }
                        return task.scheduled;
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
    }

    /** A task handed to the IO scheduler. */
    private static final class Task {
        volatile boolean done;
        Disposable scheduled;
    }

    /** Whether the IO scheduler has a task in hand (those it no longer has are let go). */
    private static boolean ioBusy() {
        synchronized (inHand) {
            for (Iterator<Task> tasks = inHand.iterator(); tasks.hasNext(); ) {
                Task task = tasks.next();
                if (task.done || task.scheduled.isDisposed()) {
                    tasks.remove();
                }
            }
            return !inHand.isEmpty();
        }
    }

    /**
     * Waits (10 s at most) until the replies on their way have reached the main thread: the IO
     * scheduler's tasks have run, and the threads the app's own code started have ended.
     */
    private static void awaitReplies() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        synchronized (inHand) {
            while (ioBusy() && System.currentTimeMillis() < end) {
                // A dropped task says nothing: look again now and then.
                inHand.wait(Math.max(1, Math.min(100, end - System.currentTimeMillis())));
            }
        }
        for (Thread thread : ownThreads()) {
            thread.join(Math.max(1, end - System.currentTimeMillis()));
        }
    }

    private static boolean atRest() {
        return !ioBusy() && ownThreads().isEmpty();
    }

    /** The live threads that run the project's own code (app or stand-in) as their work. */
    private static List<Thread> ownThreads() {
        List<Thread> own = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            StackTraceElement[] stack = entry.getValue();
            int work = stack.length - 1;
            while (work >= 0 && stack[work].getClassName().equals(Thread.class.getName())) {
                work--;
            }
            if (work >= 0 && work < stack.length - 1 && isProjectCode(stack[work].getClassName())) {
                own.add(entry.getKey());
            }
        }
        return own;
    }

    /** Whether the class is the project's own: written in src/main/java or stubs/java. */
    private static boolean isProjectCode(String className) {
        String source = className.replaceFirst("\\$.*", "").replace('.', '/') + ".java";
        return projectCode.computeIfAbsent(source,
                path -> new File("src/main/java", path).exists() || new File("stubs/java", path).exists());
    }

    /** Taps the view with the given id on the top screen, then lets the app go on. */
    protected void tap(int id) throws Exception {
        view(id).performClick();
        step();
    }

    /** The view with the given id on the top screen, once a finger can reach it (waiting for the app). */
    protected View view(final int id) throws Exception {
        final View[] found = new View[1];
        waitUntil("a visible " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), () -> {
            found[0] = top().findViewById(id);
            return reachable(found[0]);
        });
        return found[0];
    }

    /** Whether a finger can reach the view: it shows and has a size. */
    private static boolean reachable(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** The window of the dialog fragment the top screen shows last, once it shows. */
    protected View dialog() throws Exception {
        final View[] window = new View[1];
        waitUntil("a dialog", () -> {
            List<Fragment> fragments = ((FragmentActivity) top()).getSupportFragmentManager().getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                if (fragments.get(i) instanceof DialogFragment && ((DialogFragment) fragments.get(i)).getDialog() != null
                        && ((DialogFragment) fragments.get(i)).getDialog().isShowing()) {
                    window[0] = ((DialogFragment) fragments.get(i)).getDialog().getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        });
        return window[0];
    }

    /** Taps the view under root that shows exactly this text, once a finger can reach it. */
    protected void tapText(View root, String text) throws Exception {
        tapNear(root, text, "something", view -> view);
    }

    /** Taps these digits, one by one, on a keypad. */
    protected void enter(View keypad, String digits) throws Exception {
        for (char digit : digits.toCharArray()) {
            tapText(keypad, String.valueOf(digit));
        }
    }

    /** Taps what shows this text on the top screen as a user does (see below). */
    protected void press(String text) throws Exception {
        press(top().getWindow().getDecorView(), text);
    }

    /**
     * Taps what shows this text under root as a user does, once it shows: the nearest view that
     * takes clicks.
     */
    protected void press(View root, String text) throws Exception {
        tapNear(root, text, "something to tap", view -> view.hasOnClickListeners() ? view : null);
    }

    /** Taps the row of a list on the top screen that shows this text (see below). */
    protected void tapRow(String text) throws Exception {
        tapRow(top().getWindow().getDecorView(), text);
    }

    /** Taps the row of a list under root that shows this text (the row, as a finger would), once it shows. */
    protected void tapRow(View root, String text) throws Exception {
        tapNear(root, text, "a row", view -> view.getParent() instanceof RecyclerView ? view : null);
    }

    /** Taps the view with the given id in the list row on the top screen that shows this text, once it shows. */
    protected void tapInRow(String text, final int id) throws Exception {
        tapNear(top().getWindow().getDecorView(), text, "a row", view -> view.findViewById(id));
    }

    /** Where to tap, from a view that holds the text shown (or is it): null if not here. */
    private interface Pick {
        View from(View holder);
    }

    /**
     * Lets the app go on until a view under root shows this text and pick finds where to tap near
     * it, which a finger can reach; taps there.
     */
    private void tapNear(final View root, final String text, String what, final Pick pick) throws Exception {
        final View[] target = new View[1];
        waitUntil(what + " showing \"" + text + "\"", () -> {
            for (View view : allWithText(root, text)) {
                target[0] = null;
                while (view != null && target[0] == null) {
                    target[0] = pick.from(view);
                    view = view.getParent() instanceof View ? (View) view.getParent() : null;
                }
                if (reachable(target[0])) {
                    return true;
                }
            }
            return false;
        });
        target[0].performClick();
        step();
    }

    /** Lets the app go on until the screen shows this text; returns the screen's window. */
    protected View waitForText(Activity screen, String text) throws Exception {
        return waitForText(screen.getWindow().getDecorView(), text);
    }

    /** Lets the app go on until a view under root shows this text; returns root. */
    protected View waitForText(final View root, final String text) throws Exception {
        waitUntil("\"" + text + "\" shown", () -> texts(root).contains(text));
        return root;
    }

    /** Lets the app go on until its latest toast says this. */
    protected void waitForToast(final String text) throws Exception {
        waitUntil("the toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first view under root that shows this text (trimmed), on show. */
    protected static View withText(View root, String text) {
        List<View> found = allWithText(root, text);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<View> allWithText(View root, String text) {
        List<View> found = new ArrayList<>();
        collectWithText(root, text, found);
        return found;
    }

    private static void collectWithText(View view, String text, List<View> found) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString().trim())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWithText(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The first view of the given type under root. */
    protected static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the scan icon at the right end of the field with the given id and lets the camera read
     * this text: the camera is a device, so the text goes to the scan screen's callback.
     */
    protected void scanFrom(int fieldId, String text) throws Exception {
        View field = view(fieldId);
        long now = SystemClock.uptimeMillis();
        field.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getWidth() - 1, field.getHeight() / 2f, 0));
        step();
        CaptureActivity capture = waitFor(CaptureActivity.class);
        CaptureFragment camera = (CaptureFragment) capture.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        Field callback = CaptureFragment.class.getDeclaredField("analyzeCallback");
        callback.setAccessible(true);
        ((CodeUtils.AnalyzeCallback) callback.get(camera)).onAnalyzeSuccess(null, text);
        step();
    }

    /**
     * Drags a finger down (to refresh) or up (to load more) over the refresh layout that holds
     * this view, then lets the app go on.
     */
    protected void pull(View inLayout, boolean down) throws Exception {
        View layout = inLayout;
        while (!(layout instanceof TwinklingRefreshLayout)) {
            layout = (View) layout.getParent();
        }
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        float by = (down ? 200 : -200) * layout.getResources().getDisplayMetrics().density;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y + by / 10, y + by, y + by};
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, actions[i], x, ys[i], 0));
        }
        step();
    }

    /** Turns the device: the top screen is made again from its saved state, as on a rotation. */
    protected Activity turn() throws Exception {
        ActivityController<? extends Activity> screen = topScreen();
        screen.recreate();
        step();
        return screen.get();
    }

    /** Types text into the field with the given id on the top screen. */
    protected void type(int id, String text) throws Exception {
        ((TextView) view(id)).setText(text);
        step();
    }

    /** This device's id. */
    protected static String deviceId() {
        return Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The server's user with this mobile, registered (with PASSWORD) if new. */
    protected static Store.User user(String mobile) {
        Store.User user = server.store().userByMobile(mobile);
        return user != null ? user : server.store().addUser(mobile, PASSWORD);
    }

    /** Starts the app and opens the login screen from the Mine tab. */
    protected void toLoginScreen() throws Exception {
        startApp();
        waitFor(HomeActivity.class);
        tap(R.id.tab_mine);
        tap(R.id.login);
        waitFor(LoginActivity.class);
    }

    /** Logs the user with this mobile (registered if new) in from the Mine tab, on a device the account knows. */
    protected Store.User logIn(String mobile) throws Exception {
        Store.User user = user(mobile);
        toLoginScreen();
        user.devices.add(deviceId());
        type(R.id.telephone, mobile);
        type(R.id.password, PASSWORD);
        tap(R.id.login);
        waitFor(HomeActivity.class);
        return user;
    }

    /**
     * Logs the user with this mobile (registered if new) in from the Mine tab, on this device,
     * which the account has never used: the login asks for an SMS code too.
     */
    protected Store.User logInOnNewDevice(String mobile) throws Exception {
        Store.User user = user(mobile);
        toLoginScreen();
        logInWithCode(mobile, PASSWORD);
        return user;
    }

    /** On the login screen, logs in on a new device: the SMS code it sends goes into the sheet. */
    protected void logInWithCode(String mobile, String password) throws Exception {
        type(R.id.telephone, mobile);
        type(R.id.password, password);
        tap(R.id.login);
        View sheet = dialog();
        String before = server.store().lastCode(mobile);
        tapText(sheet, "点击获取验证码");
        enter(sheet, codeSentTo(mobile, before));
        waitFor(HomeActivity.class);
    }

    /** Taps the view with the given id, which sends an SMS code to mobile, and returns that code. */
    protected String tapForCode(int id, String mobile) throws Exception {
        String before = server.store().lastCode(mobile);
        tap(id);
        return codeSentTo(mobile, before);
    }

    /** The code the server sends to mobile after the one it sent before (null: none), once it has. */
    protected String codeSentTo(final String mobile, final String before) throws Exception {
        waitUntil("an SMS code to " + mobile, () -> server.store().lastCode(mobile) != null
                && !server.store().lastCode(mobile).equals(before));
        return server.store().lastCode(mobile);
    }

    /** Makes the user a black-card member with 500 black diamonds, pay password 246810, whose main device this is. */
    protected static void blackDiamonds(Store.User user) {
        user.info.put("level_plus", 1);
        user.info.put("plus_scores", 500);
        user.info.put("plus_password", "246810");
        JSONObject main = new JSONObject();
        main.put("id", deviceId());
        user.info.put("mainDevice", main);
    }

    /** The last row of the server's table that belongs to the user with this mobile. */
    protected static JSONObject lastOrder(String table, String mobile) {
        String userid = String.valueOf(server.store().userByMobile(mobile).id);
        JSONObject last = null;
        for (JSONObject row : server.store().rows(table)) {
            if (userid.equals(row.getString("userid"))) {
                last = row;
            }
        }
        assertNotNull("no row of " + mobile + " in " + table, last);
        return last;
    }

    /** From the home tab, opens 濠西茶社 (from 濠河火锅's page) and its '优惠买单' bill. */
    protected DirectPayment toBill() throws Exception {
        tap(R.id.tab_home);
        tapRow("濠河火锅");
        waitFor(ShopDetail.class);
        tapRow("濠西茶社");
        waitFor(ShopDetail.class);
        tap(R.id.shop_detail_footer);
        return waitFor(DirectPayment.class);
    }

    /** Bills this amount at 濠西茶社 and, once the bill shows its best discount, submits it. */
    protected void billAtShop(String amount) throws Exception {
        toBill();
        type(R.id.money, amount);
        final SuperTextView activity = (SuperTextView) view(R.id.activity_name);
        waitUntil("the bill's discount", () -> activity.getRightString().length() > 0);
        tap(R.id.submit_order);
    }

    /** Bills this amount at 濠西茶社 online; the Alipay stand-in ends unpaid and the order's detail shows. */
    protected OrderDetailActivity unpaidOrder(String amount) throws Exception {
        billAtShop(amount);
        waitFor(OrderPayActivity.class);
        tap(R.id.pay);
        return waitFor(OrderDetailActivity.class);
    }

    /**
     * Makes the user a black-card member (see blackDiamonds), bills this amount at 濠西茶社 and pays
     * it with black diamonds, typing this pay password.
     */
    protected void payWithBlackDiamonds(Store.User user, String amount, String password) throws Exception {
        blackDiamonds(user);
        billAtShop(amount);
        waitFor(BlackCardPay.class);
        tap(R.id.pay);
        enter(dialog(), password);
    }

    /** Goes back, as the back key does, until the home screen is on top. */
    protected HomeActivity backToHome() throws Exception {
        waitUntil("the home screen", () -> {
            if (top() instanceof HomeActivity) {
                return true;
            }
            top().onBackPressed();
            return false;
        });
        return waitFor(HomeActivity.class);
    }

    /** The shops a list holds, in order (none before it has its adapter). */
    protected static List<String> shopIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (Object shop : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                ids.add(((ShopVo) shop).getShopid());
            }
        }
        return ids;
    }

    /** The texts a user sees on an activity's screen, in order. */
    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts a user sees under a view, in order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
