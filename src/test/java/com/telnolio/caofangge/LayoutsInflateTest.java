/*
 * Inflates every XML file under src/main/res/layout with the inflater of an activity themed
 * AppTheme. Each failure is collected with the layout's name and its innermost cause, so one run
 * lists all broken layouts instead of stopping at the first.
 */
package com.telnolio.caofangge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyAppLayoutInflatesUnderAppTheme() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative to the working directory, so the test has to run from the module
        // directory, or no layouts are found.
        File[] files = new File("src/main/res/layout").listFiles();
        assertTrue("no layouts found", files != null && files.length > 0);
        List<String> failures = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().replaceFirst("\\.xml$", "");
            try {
                // Looks up the resource id by reflection on the generated R.layout class, using
                // the file name without .xml as the field name.
                int id = R.layout.class.getField(name).getInt(null);
                inflater.inflate(id, new FrameLayout(activity), false);
            } catch (Throwable e) {
                // Reports the root cause, because inflation errors arrive wrapped in outer
                // exceptions that hide the real problem.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(name + ": " + cause);
            }
        }
        // Comparing against an empty list prints every collected failure in the assertion message.
        assertEquals(new ArrayList<String>(), failures);
    }
}
