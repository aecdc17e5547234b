/*
 * Robolectric tests of the splash moving on to MainScreen with or without an interstitial, of
 * MainScreen's buttons, drawer, exit popup and permission results, and of the app open ad manager.
 * The nested ads record where they were shown; a test hands one to the host through the static
 * nextAd, and noAds clears both afterwards. Host.idle advances the main looper so posted and
 * delayed work runs.
 */
package com.sample.voicechanger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import app.effects.click.AppOpenAdManager;
import app.effects.click.AppOpenAdShowCallback;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Ordered to match, index by index, both the five main buttons and the first five drawer
     * items; the drawer's sixth item falls past the end and is checked as a store link instead.
     */
    private static final Class<?>[] SCREENS = {MyRecord.class, TracksListActivity.class,
            VoiceRecorderActivity.class, ActivitySongreverse.class, Song.class};

    /** The host's ads: they remember the activity they were shown on. */
    static class Interstitial extends InterstitialAd {
        Activity shownOn;

        @Override
        public void show(Activity activity) {
            shownOn = activity;
            super.show(activity);
        }
    }

    static class AppOpen extends AppOpenAd {
        Activity shownOn;

        @Override
        public void show(Activity activity) {
            shownOn = activity;
            super.show(activity);
        }
    }

    @After
    public void noAds() {
        // nextAd is static and outlives a test, so an unused ad must not be handed to the next
        // one.
        InterstitialAd.nextAd = null;
        AppOpenAd.nextAd = null;
    }

    private static MainScreen main() {
        return Robolectric.buildActivity(MainScreen.class).setup().get();
    }

    /** The host's display: frames drawn for about 0.6 s (the drawer slides as it is drawn). */
    private static void frames(Activity activity) {
        // 40 frames of 16 ms give 640 ms, drawn on a 320 by 480 bitmap so the drawer's animation
        // advances frame by frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            Host.idle(16);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private static void assertGoneToMain(Splash_Screen splash) {
        // The splash must start MainScreen next and be finishing.
        assertEquals(MainScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startGoesFromSplashToMainScreenWithOrWithoutInterstitial() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // The progress bar is visible while the splash waits, before 100 ms of idling lets it move
        // on.
        assertTrue(splash.progressBar.isShown());
        Host.idle(100);
        assertGoneToMain(splash);

        Interstitial ad = new Interstitial();
        InterstitialAd.nextAd = ad;
        splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        Host.idle(100);
        // With an ad waiting, the interstitial is shown on the splash itself, and the splash still
        // reaches MainScreen afterwards with its interstitialAd field cleared.
        assertSame(splash, ad.shownOn);
        assertNull(splash.interstitialAd);
        assertGoneToMain(splash);
    }

    @Test
    public void buttonsOpenFeaturesAndStoreAndPermissionsAreAsked() {
        MainScreen main = main();
        // One request at a time: audio first, the rest once it is answered.
        main.onRequestPermissionsResult(111, new String[]{"android.permission.READ_MEDIA_AUDIO"}, new int[]{0});
        // Answering request 111 with audio granted leads to a single follow-up request, code 200,
        // for the whole main.permissions array.
        assertEquals(200, shadowOf(main).getLastRequestedPermission().requestCode);
        assertArrayEquals(main.permissions, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        int[] buttons = {R.id.recordAudio, R.id.save, R.id.chnageVoice, R.id.Reverse, R.id.speedChanger};
        for (int i = 0; i < buttons.length; i++) {
            // Each click must be handled and start the screen at the same index in SCREENS.
            assertTrue(main.findViewById(buttons[i]).performClick());
            assertEquals(SCREENS[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.iv_moreapp).performClick();
        // The more apps button opens the store's developer page through an ACTION_VIEW intent
        // rather than an activity of the app.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void drawerItemsRunTheirActionsAndCloseIt() {
        MainScreen main = main();
        NavigationView nav = main.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_record, R.id.nav_saved, R.id.nav_voice_changer, R.id.nav_reverse,
                R.id.nav_speed, R.id.nav_more_apps};
        for (int i = 0; i < items.length; i++) {
            // Each round opens the drawer from the menu button, lets the slide finish, runs one
            // item, and lets the drawer slide shut before reading the started intent.
            main.findViewById(R.id.menu).performClick();
            frames(main);
            assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
            assertTrue(nav.getMenu().performIdentifierAction(items[i], 0));
            frames(main);
            assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
            Intent intent = shadowOf(main).getNextStartedActivity();
            if (i < SCREENS.length) {
                assertEquals(SCREENS[i].getName(), intent.getComponent().getClassName());
            } else {
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
            }
        }
        MainScreen other = main();
        // Exit is tried on a fresh MainScreen, since it finishes the activity and calls
        // System.exit.
        leaves(other, () -> ((NavigationView) other.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_exit, 0));
    }

    @Test
    public void backClosesDrawerAndShowsExitPopup() {
        MainScreen main = main();
        main.findViewById(R.id.menu).performClick();
        frames(main);
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
        main.onBackPressed();
        frames(main);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.btnx).performClick();
        assertFalse(popup.isShowing());
        assertFalse(main.isFinishing());

        // A second back press shows the same dialog instance again, and btny then exits.
        main.onBackPressed();
        assertTrue(popup.isShowing());
        leaves(main, () -> popup.findViewById(R.id.btny).performClick());
    }

    /** Leaving calls System.exit(0), which would end the test JVM: a SecurityManager stops it there. */
    private static void leaves(Activity activity, Runnable action) {
        // Every other permission check is allowed so the test runs normally; only an exit is
        // turned into a SecurityException carrying its status, e.g. exit 0.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyADenialUnderCode1002ClosesTheScreen() {
        MainScreen main = main();
        // All three denied under code 200: the screen stays open, unlike a denial under 1002.
        main.onRequestPermissionsResult(200, main.permissions, new int[]{-1, -1, -1});
        assertFalse(main.isFinishing());
        String[] asked = {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE"};
        main.onRequestPermissionsResult(1002, asked, new int[]{0, 0});
        assertEquals("permission Granted", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Under 1002 one denial among two is enough to finish the screen, while all granted only
        // shows a toast.
        main.onRequestPermissionsResult(1002, asked, new int[]{0, -1});
        assertTrue(main.isFinishing());
    }

    @Test
    public void appOpenAdIsLoadedThenShownWhenAppComesToForeground() {
        // Registering the androidx startup provider under the app's authority runs its startup
        // initializers, as on a device.
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.ggl.voicechanger.soundeffects.reversesound.androidx-startup");
        onlyThisAppObservesTheProcess();
        AppOpen ad = new AppOpen();
        AppOpenAd.nextAd = ad;
        ActivityController<Splash_Screen> splash = Robolectric.buildActivity(Splash_Screen.class).setup();
        Host.idle(100);
        // The splash is current: nothing is loaded or shown.
        assertSame(ad, AppOpenAd.nextAd);
        splash.pause().stop().destroy();
        // The process lifecycle sends its stop event only after a delay, so a full second is idled
        // after each move to the background.
        Host.idle(1000);

        ActivityController<MainScreen> main = Robolectric.buildActivity(MainScreen.class).setup();
        Host.idle(100);
        // No ad held: none is shown, and a load is asked for (it takes the host's ad).
        assertNull(AppOpenAd.nextAd);
        assertNull(ad.shownOn);
        main.pause().stop();
        Host.idle(1000);
        // Coming back from stop brings the process to the foreground, and the loaded ad is shown
        // on MainScreen.
        main.restart().resume();
        Host.idle(100);
        assertSame(main.get(), ad.shownOn);
        // The process goes back to the background, as it is when the next test's app starts.
        main.pause().stop().destroy();
        Host.idle(1000);
    }

    @Test
    public void appOpenAdThatCannotShowIsDroppedAndAnotherLoaded() {
        AppOpenAdManager manager = new AppOpenAdManager((MyApplication) RuntimeEnvironment.getApplication());
        manager.currentActivity = main();
        manager.loadedAd = new AppOpen();
        AppOpen next = new AppOpen();
        AppOpenAd.nextAd = next;
        // kind 0 ties the show callback to the manager; a failure to show must drop loadedAd and
        // load again, which takes the host's next ad within 10 ms.
        new AppOpenAdShowCallback(0, manager).onAdFailedToShowFullScreenContent(new AdError(0, "Internal error.", ""));
        Host.idle(10);
        assertSame(next, manager.loadedAd);
    }

    /**
     * Each earlier test's app added its own AppOpenAdManager to the process-wide lifecycle, which
     * outlives the test; a process has one app, so only the newest (this test's) observer stays.
     */
    @SuppressWarnings("unchecked")
    private static void onlyThisAppObservesTheProcess() {
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        List<LifecycleObserver> observers = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> entry
                : (Iterable<Map.Entry<LifecycleObserver, ?>>) ReflectionHelpers.getField(registry, "observerMap")) {
            observers.add(entry.getKey());
        }
        // The last entry is taken as the newest observer, this test's app, and kept; every earlier
        // one is removed.
        observers.remove(observers.size() - 1);
        observers.forEach(registry::removeObserver);
    }
}
