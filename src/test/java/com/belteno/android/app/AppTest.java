package com.belteno.android.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belteno.android.app.mvp.StartPage;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.recharge.MainRechargeActivity;
import com.belteno.android.app.zxing.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.AppServer;

/**
 * Starts the app as its users meet it, under Robolectric: the server stand-in on loopback, the
 * permissions granted, the launcher started, and every activity the app starts brought up in
 * turn. Each job's test starts this way and then acts on the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static AppServer server;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = AppServer.start();
            System.setProperty(RetrofitManager.SERVER_URL_PROPERTY, server.baseUrl());
            System.setProperty(MainRechargeActivity.PHONE_AREA_PROPERTY, server.baseUrl() + "phonearea.php");
        }
    }

    /** Each test starts like a new process: without the last one's network session. */
    @Before
    public void newProcess() throws Exception {
        Field instance = RetrofitManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = screens.get(i);
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    /** Gives the device an id, grants the permissions the manifest asks for and starts the launcher. */
    protected Activity startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        // A device has an id; Robolectric's has none until one is set.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + System.nanoTime());
        return open(new Intent(app, StartPage.class));
    }

    /** Brings up the activity an intent names, as the system would. */
    protected Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The activity on top: the last one brought up that is not finishing. */
    protected Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity activity = screens.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Lets the app run: the main looper (its clock moving on), the network threads, and the
     * activities it starts, until an activity of the given type is on top.
     */
    protected <T extends Activity> T waitFor(Class<T> type) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        int quiet = 0;
        while (System.currentTimeMillis() < end) {
            quiet = step() ? 0 : quiet + 1;
            // The app may still be starting screens (timers, late replies): wait until it rests.
            if (type.isInstance(top()) && quiet >= 30) {
                return type.cast(top());
            }
        }
        fail("did not reach " + type.getSimpleName() + ", on " + top());
        return null;
    }

    /**
     * One turn: run what is due, move the clock, and bring up the started activities; says
     * whether any was started.
     */
    protected boolean step() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        boolean started = false;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Activity activity = open(next);
            System.out.println("screen: " + activity.getClass().getName());
            started = true;
        }
        for (ActivityController<? extends Activity> screen : screens) {
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        Thread.sleep(20);
        return started;
    }

    /** Taps the view with the given id on the top screen, then lets the app go on. */
    protected void tap(int id) throws Exception {
        view(id).performClick();
        step();
    }

    /** The view with the given id on the top screen, once it shows (waiting for the app). */
    protected View view(int id) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            View view = top().findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
            step();
        }
        fail("no visible view " + top().getResources().getResourceEntryName(id) + " on " + top());
        return null;
    }

    /** The window of the dialog fragment the top screen shows last, once it shows. */
    protected View dialog() throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            List<Fragment> fragments = ((FragmentActivity) top()).getSupportFragmentManager().getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                if (fragments.get(i) instanceof DialogFragment && ((DialogFragment) fragments.get(i)).getDialog() != null
                        && ((DialogFragment) fragments.get(i)).getDialog().isShowing()) {
                    return ((DialogFragment) fragments.get(i)).getDialog().getWindow().getDecorView();
                }
            }
            step();
        }
        fail("no dialog on " + top());
        return null;
    }

    /** Taps the view under root that shows exactly this text. */
    protected void tapText(View root, String text) throws Exception {
        View view = withText(root, text);
        if (view == null) {
            fail("nothing shows \"" + text + "\"");
        }
        view.performClick();
        step();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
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

    /** Types text into the field with the given id on the top screen. */
    protected void type(int id, String text) throws Exception {
        ((TextView) view(id)).setText(text);
        step();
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
