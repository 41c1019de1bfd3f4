/*
 * One Robolectric test that boots the app against a local server on a free port and records what
 * the first screen shows.
 */
package com.lc.optimalproduct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.List;

import standin.server.ShopServer;

/**
 * The app's start, doing the host's part: starts the stand-in server and points the app at it,
 * lets Robolectric create BaseApplication and the manifest's launcher activity, runs the main
 * looper, prints the texts of the visible screen (open dialogs included) and saves it as a PNG.
 * Run: mvn -q test -Dtest=Start   (the picture: target/screen.png)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick a free port. Its address is put in the system property
        // before the launcher activity is built, so the app's requests go there.
        ShopServer server = ShopServer.start(0);
        System.setProperty("optimalproduct.server", server.address());
        Context app = RuntimeEnvironment.getApplication();
        // The launcher class comes from the manifest through the package manager, so whichever
        // activity the manifest names is the one started.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        // Idles the main looper every 20 ms for about three seconds of wall time. Replies from
        // background threads post work later, and a single idle would run only what is already
        // queued.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        for (View root : rootViews()) {
            printTexts(root);
        }
        // The screenshot has real pixels only because of the NATIVE graphics mode set on the
        // class.
        Bitmap screen = InstrumentationRegistry.getInstrumentation().getUiAutomation().takeScreenshot();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: target/screen.png");
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<View> rootViews() throws Exception {
        // WindowManagerGlobal is reached by reflection because it is not public API.
        // getWindowViews gives the root of every window, dialogs included.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Method views = global.getDeclaredMethod("getWindowViews");
        return (List<View>) views.invoke(instance);
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are not printed, so the output holds one line per non-empty visible text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
