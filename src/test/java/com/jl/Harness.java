/*
 * Test support for Robolectric screen tests. start launches the StubServer with the given data and
 * signs in its first user, and screens are opened through Robolectric controllers. settle and
 * await then run the main looper until OkHttp has no calls left. Text and view lookups walk the
 * view tree depth first, and the server is held in one static field that stop clears.
 */
package com.jl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jl.common.CommonAppConfig;
import com.jl.common.CommonAppContext;
import com.jl.common.http.HttpClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in, signs in, opens screens as the app does and waits for the replies.
 */
public final class Harness {

    public static StubServer sServer;

    public static JSONObject data() throws Exception {
        return StubServer.readData(StubServer.DATA_FILE);
    }

    public static StubServer start(JSONObject data) throws Exception {
        sServer = StubServer.start(data);
        // The first entry of the data's users array becomes the signed-in user.
        JSONObject user = data.getJSONArray("users").getJSONObject(0);
        signIn(user.getString("id"), user.getString("token"));
        return sServer;
    }

    public static void signIn(String uid, String token) {
        // commit writes synchronously, so the new uid and token are in place before the next
        // request.
        CommonAppContext.sInstance.getSharedPreferences(CommonAppConfig.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(CommonAppConfig.SP_UID, uid).putString(CommonAppConfig.SP_TOKEN, token).commit();
    }

    public static void stop() {
        if (sServer != null) {
            sServer.stop();
            sServer = null;
        }
    }

    public static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        // Expects an activity start to be pending; the started class is loaded by name and opened
        // with the same intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs the create, start and resume steps; settle then lets the screen's first
        // requests finish.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    public static void settle() {
        Dispatcher dispatcher = dispatcher();
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        // Loops until two quiet passes in a row, or for at most 10 s. A reply handled while idling
        // can start a further request, so one empty check is not enough, and any busy pass resets
        // the count. E.g. busy, quiet, busy, quiet, quiet ends after five passes.
        while (quiet < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                quiet++;
            } else {
                quiet = 0;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // On interrupt it returns at once without waiting further.
                    return;
                }
            }
        }
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Gives up silently after 10 s, so the caller's assertion must catch a condition that
        // never held.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle();
            Thread.sleep(10);
        }
    }

    /** Lets the server answer, then closes the screen before the reply reaches it. */
    public static void closeBeforeReply(ActivityController<?> screen) throws InterruptedException {
        Dispatcher dispatcher = dispatcher();
        // Only sleeps here and never runs the main looper, so work that the finished calls posted
        // to it stays pending until after destroy. This wait has no time limit.
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
            Thread.sleep(10);
        }
        screen.pause().stop().destroy();
        settle();
    }

    private static Dispatcher dispatcher() {
        try {
            // Reads HttpClient's private field mOkHttpClient by name; if the field is renamed,
            // this ends in IllegalStateException.
            Field field = HttpClient.class.getDeclaredField("mOkHttpClient");
            field.setAccessible(true);
            return ((OkHttpClient) field.get(HttpClient.getInstance())).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void swipe(View view, float y0, float y1) {
        // A down at y0 and an up at y1, 100 ms apart at x 100, with no move events between them.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, y1, 0));
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view and its whole subtree are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static <T extends View> T find(View view, Class<T> cls) {
        // The root itself is checked first, then the first match in depth-first order wins; null
        // when nothing matches.
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
