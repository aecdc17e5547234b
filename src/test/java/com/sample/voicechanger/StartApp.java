/*
 * Starts the app the way a device does and records what the main screen shows. First it runs the
 * androidx startup provider, then it launches the splash activity and idles until the splash has
 * asked for MainScreen. Next it builds MainScreen from the intent the splash started. Finally it
 * walks the view tree, printing the texts and clickable ids it finds, and draws the decor view
 * into a PNG.
 */
package com.sample.voicechanger;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under its host: does the launcher's part (the process's providers, then the
 * launcher activity), runs the main looper until the main screen is up, prints what it shows and
 * writes target/main-screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The authority must match the one the manifest gives the startup provider, so its
        // initializers run before any activity.
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.ggl.voicechanger.soundeffects.reversesound.androidx-startup");
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // Five seconds of main-looper time let the splash's pending work start the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Builds MainScreen from the intent the splash really started, so any extras it set carry
        // over.
        MainScreen main = Robolectric.buildActivity(MainScreen.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = main.getWindow().getDecorView();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        print(root);
        // The NATIVE graphics mode above makes draw render real pixels into this bitmap. The size
        // comes from the laid-out decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }

    /**
     * An invisible or gone view returns before recursing, so its whole subtree is left out.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A Button is a TextView, so one with text prints as text. An empty clickable TextView
        // with an id prints as a button.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view.isClickable() && view.getId() != View.NO_ID) {
            System.out.println("  button: " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
