/*
 * Opens one screen named by system properties against the StubServer, prints its visible texts and
 * saves a PNG of it. The screen property is a simple class name, and properties prefixed extra.
 * become intent extras.
 */
package com.jl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/** The start; README tells how to run it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunScreen {

    /**
     * Searched in this order; the first package that holds the class wins.
     */
    private static final String[] PACKAGES = {"com.jl.main.activity.", "com.jl.video.activity.", "com.jl.common.activity."};

    @Test
    public void run() throws Exception {
        Harness.start(Harness.data());
        try {
            // Throws ClassNotFoundException naming the screen when no package has it, or
            // ClassCastException when the class is not an Activity.
            Class<? extends Activity> screen = find(System.getProperty("screen")).asSubclass(Activity.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
            for (String key : System.getProperties().stringPropertyNames()) {
                if (key.startsWith("extra.")) {
                    String value = System.getProperty(key);
                    // Only all-digit values become int extras: extra.type=5 puts int 5 under type,
                    // while extra.type=a5 stays a string.
                    if (value.matches("\\d+")) {
                        intent.putExtra(key.substring(6), Integer.parseInt(value));
                    } else {
                        intent.putExtra(key.substring(6), value);
                    }
                }
            }
            Activity activity = Harness.open(screen, intent);
            for (String text : Harness.texts(activity)) {
                System.out.println(text);
            }
            View root = activity.getWindow().getDecorView();
            // Native graphics mode lets the decor view draw into a real ARGB_8888 bitmap of its
            // laid-out size.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            // Runs even when opening or drawing fails, so the server does not outlive the run.
            Harness.stop();
        }
    }

    private static Class<?> find(String screen) throws ClassNotFoundException {
        for (String pkg : PACKAGES) {
            try {
                return Class.forName(pkg + screen);
            } catch (ClassNotFoundException e) {
                // next package
            }
        }
        throw new ClassNotFoundException(screen);
    }
}
