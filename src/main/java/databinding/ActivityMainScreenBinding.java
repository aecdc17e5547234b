/*
 * Holds MainScreen's views exactly as they are passed to the constructor, which only stores each
 * argument in its field. No lookup or null check happens here, so whatever builds the binding
 * decides what each field points to.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

/**
 * MainScreen's view binding (activity_main_screen): root and drawerLayout are both the root drawer.
 */
public final class ActivityMainScreenBinding {
    /**
     * root and drawerLayout are separate parameters, and the constructor does not check that they
     * are the same object.
     */
    public final DrawerLayout root;
    public final ImageView reverse;
    public final AdView adView;
    public final ImageView changeVoice;
    public final DrawerLayout drawerLayout;
    /**
     * A Guideline only positions other views inside a ConstraintLayout and draws nothing itself.
     */
    public final Guideline guideLine;
    public final ImageView imageView;
    public final ImageView moreApp;
    public final ImageView menu;
    public final NavigationView navView;
    public final ProgressBar progressBar;
    public final ImageView recordAudio;
    public final ImageView save;
    public final ScrollView scrollView;
    public final ImageView speedChanger;
    public final ConstraintLayout toolbar;
    public final TextView toolbarTitle;

    /**
     * The constructor takes 17 parameters, 8 of them ImageView. Two ImageView arguments passed in
     * the wrong order still compile, and each field would then hold the other's view.
     */
    public ActivityMainScreenBinding(DrawerLayout root, ImageView reverse, AdView adView, ImageView changeVoice, DrawerLayout drawerLayout,
            Guideline guideLine, ImageView imageView, ImageView moreApp, ImageView menu, NavigationView navView,
            ProgressBar progressBar, ImageView recordAudio, ImageView save, ScrollView scrollView,
            ImageView speedChanger, ConstraintLayout toolbar, TextView toolbarTitle) {
        this.root = root;
        this.reverse = reverse;
        this.adView = adView;
        this.changeVoice = changeVoice;
        this.drawerLayout = drawerLayout;
        this.guideLine = guideLine;
        this.imageView = imageView;
        this.moreApp = moreApp;
        this.menu = menu;
        this.navView = navView;
        this.progressBar = progressBar;
        this.recordAudio = recordAudio;
        this.save = save;
        this.scrollView = scrollView;
        this.speedChanger = speedChanger;
        this.toolbar = toolbar;
        // The toolbar title is its own field, separate from the toolbar ConstraintLayout stored
        // just above it.
        this.toolbarTitle = toolbarTitle;
    }
}
