package com.lc.optimalproduct;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrilio.helper.http.Http;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import standin.server.ShopServer;

/**
 * Base of the app's tests: a fresh stand-in server per test, which the app reaches through its
 * server setting, and ways to let requests and the main looper run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    /** Seed user 1 of stubs/standin/server/seed.json. */
    protected static final String UID = "1";

    protected ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start(0);
        System.setProperty("optimalproduct.server", server.address());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void login(String uid) {
        BaseApplication.basePreferences.saveUid(uid);
    }

    /** Builds, starts and resumes an activity, then lets its requests finish. */
    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    protected static <A extends Activity> A open(Class<A> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Runs the main looper until no request is in flight and nothing is due. */
    protected static void idle() {
        long end = System.currentTimeMillis() + 10000;
        do {
            ShadowLooper.idleMainLooper();
            sleep();
        } while ((running() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
    }

    /** Lets the clock run on by the given time, then lets requests finish. */
    protected static void later(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        idle();
    }

    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper();
            sleep();
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity that the given one started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of every visible TextView under the view, one a line. */
    protected static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder s = new StringBuilder();
        if (view instanceof TextView) s.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                s.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return s.toString();
    }

    private static int running() {
        try {
            Field client = Http.class.getDeclaredField("client");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(Http.getInstance())).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
