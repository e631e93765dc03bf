package com.telnolio.caofangge;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.obrevo.baselibrary.Env;
import com.obrevo.baselibrary.utils.MMKVUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared by the job tests: the backend stand-in for each test, the app pointed at it, and waiting for its answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        Env.setDomain(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        shadowOf(getMainLooper()).idle(); // runs ButterKnife's posted click re-enable, which is static across tests
        backend.stop();
    }

    /** Logs the user in as LoginActivity does (token and userId kept in MMKV) and returns the user's row. */
    protected JsonObject login(int userId) {
        JsonObject user = backend.store.find("users", userId);
        MMKVUtils.put("token", backend.store.login(user), false);
        MMKVUtils.put("userId", String.valueOf(userId), false);
        return user;
    }

    protected <A extends Activity> A start(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent).setup().get();
    }

    /** Runs the main looper until done holds (the app's calls answer on it), failing after 15 s. */
    protected static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until a shown TextView under root has exactly this text. */
    protected static void waitForText(View root, String text) {
        idleUntil(() -> findText(root, text) != null);
    }

    /** Waits until the newest toast is this text. */
    protected static void waitForToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper idled (ButterKnife lets the next tap through only then). */
    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The newest row of a collection of the backend stand-in's store. */
    protected JsonObject last(String table) {
        List<JsonObject> rows = backend.store.rows(table);
        return rows.get(rows.size() - 1);
    }

    /** A goods or blind box detail's layout already reads 立即购买, so this waits for the detail's buy listener and the user's info that it checks. */
    protected static void waitForBuyable(Activity box) {
        idleUntil(() -> box.findViewById(R.id.tv_goods_status).hasOnClickListeners() && field(box, "personInfoBean") != null);
    }

    /** A screen's field that its presenter fills when a call answers. */
    protected static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity the app started last, built and resumed as the system would. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
