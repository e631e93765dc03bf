/*
 * Resolves the launcher activity from the package manager with a MAIN/LAUNCHER intent limited to
 * the app's package, then builds it through Robolectric's full lifecycle. The main looper then
 * runs for a fixed three seconds instead of waiting on a condition. Afterwards the decor view is
 * walked depth first to print the visible texts that are not empty, drawn into an ARGB bitmap at
 * the configured screen size and written out as a PNG.
 */
package com.telnolio.caofangge;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.obrevo.baselibrary.Env;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on this machine (README): Robolectric is the host. Brings up the backend stand-in, points the
 * app at it, starts the launcher activity as the system would, waits for its first calls, prints the texts the
 * screen shows and saves a screenshot to target/start-screen.png. Not part of the test run (pom.xml excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        Env.setDomain(backend.baseUrl());
        System.out.println("backend stand-in: " + backend.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to the app's own launcher activity, and the class name is
        // then set on the same intent so the started activity receives it.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Uses a fixed window rather than a condition, because no particular answer is awaited
        // here. Each pass runs queued main-thread work, then sleeps so that network threads can
        // answer.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("screen " + activity.getClass().getName() + " shows:");
        print(root);
        // The bitmap takes the decor view's laid-out size, which follows the qualifiers in
        // @Config. Native graphics mode lets the draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory is resolved against the working directory and must already exist,
        // or FileOutputStream throws.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        backend.stop();
    }

    private static void print(View v) {
        // A view that is not shown skips its whole subtree, so texts inside hidden containers are
        // never printed.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
