package com.lc.optimalproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrilio.helper.http.Http;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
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

    /** Drops the event bus, so the screens of earlier tests (which live on) hear no later events. */
    @After
    public void dropEventBus() throws ReflectiveOperationException {
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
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
        return open(type, intent(type));
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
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
        click(activity.getWindow().getDecorView(), id);
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the latest toast, also of one that shows its own view (utilcode's ToastUtils). */
    protected static String toastText() {
        android.widget.Toast latest = ShadowToast.getLatestToast();
        return latest == null || latest.getView() == null ? toast() : texts(latest.getView()).trim();
    }

    /** The activity that the given one started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the activity that the given one started last, checking that it is of this class. */
    protected static <A extends Activity> A follow(Activity from, Class<A> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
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

    /** Clicks the visible view under root that shows this text (or its nearest clickable parent). */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Checks the title of the app's open AffirmDialog and confirms it. */
    protected static void affirm(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.affirm_title_tv)).getText().toString());
        dialog.findViewById(R.id.affirm_affirm_tv).performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A table of the stand-in server's store, e.g. "codes" (SMS codes sent, by mobile) or "cfg" (its settings). */
    @SuppressWarnings("unchecked")
    protected <T> T store(String name) {
        try {
            Field shop = ShopServer.class.getDeclaredField("shop");
            shop.setAccessible(true);
            Field table = shop.getType().getSuperclass().getDeclaredField(name);
            table.setAccessible(true);
            return (T) table.get(shop.get(server));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
