/*
 * Main menu activity: onCreate builds the view binding by looking up each required child of the
 * inflated layout, then wires the screen buttons, the navigation drawer and an exit popup to
 * MainScreenClickListener instances that differ only in an integer kind. Drawer taps reuse the
 * button kinds, so both routes reach the same action. Permission requests chain through
 * onRequestPermissionsResult: an answer under code 111 triggers the request for the permissions
 * array. Back presses and drawer taps read fields that onCreate sets, so they depend on it having
 * finished. Banner ads are loaded both on the screen and inside the exit popup.
 */
package com.sample.voicechanger;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import app.effects.click.MainScreenClickListener;

import databinding.ActivityMainScreenBinding;

import checks.NullChecks;

import androidx.viewbinding.ViewBindings;

public final class MainScreen extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned in onCreate only after every required view was found, so a binding stored here
     * always holds all of its views.
     */
    public ActivityMainScreenBinding binding;
    /**
     * Holds the screen's banner at first, then is overwritten with the banner inside the exit
     * popup, so after onCreate it refers to the popup's ad view.
     */
    public AdView adView;
    /**
     * Read by onBackPressed and onNavigationItemSelected; both raise an error while it is unset,
     * so they rely on onCreate having finished.
     */
    public DrawerLayout drawerLayout;
    public ImageView menuButton;
    /**
     * The inflated exit_popup layout, installed as the exit dialog's content.
     */
    public View dialogView;
    /**
     * Built once in onCreate and shown again on each back press rather than recreated.
     */
    public AlertDialog exitDialog;
    /**
     * Requested together under allPermissionsRequestCode on every launch, once the audio request
     * is answered.
     */
    public final String[] permissions = {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Used only for the API 34 request in onCreate; onRequestPermissionsResult has no branch for
     * 101.
     */
    public final int permissionRequestCode = 101;
    /**
     * Results under this code reach onRequestPermissionsResult but match none of its branches.
     */
    public final int allPermissionsRequestCode = 200;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(R.layout.activity_main_screen, null, false);
        // Bind the layout's views; the id of the first missing view is reported
        int missingId = R.id.Reverse;
        ActivityMainScreenBinding inflatedBinding = null;
        // Labelled block: each failed lookup breaks out with inflatedBinding still null, and
        // missingId is set just before each lookup so it names the view that failed. For example,
        // if Reverse is found but ad_image_view is not, missingId ends as R.id.ad_image_view.
        findViews:
        {
            ImageView reverseView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.Reverse);
            if (reverseView == null) {
                break findViews;
            }
            missingId = R.id.ad_image_view;
            AdView bannerView = (AdView) ViewBindings.findChildViewById(rootView, R.id.ad_image_view);
            if (bannerView == null) {
                break findViews;
            }
            missingId = R.id.chnageVoice;
            ImageView changeVoiceView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.chnageVoice);
            if (changeVoiceView == null) {
                break findViews;
            }
            // The root itself must be a DrawerLayout; if it is not, this cast throws
            // ClassCastException instead of the missing-view error.
            DrawerLayout rootLayout = (DrawerLayout) rootView;
            missingId = R.id.guideLine;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideLine);
            if (guideline == null) {
                break findViews;
            }
            missingId = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView == null) {
                break findViews;
            }
            missingId = R.id.iv_moreapp;
            ImageView moreAppView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_moreapp);
            if (moreAppView == null) {
                break findViews;
            }
            missingId = R.id.menu;
            ImageView menuView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.menu);
            if (menuView == null) {
                break findViews;
            }
            missingId = R.id.nav_view;
            NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, R.id.nav_view);
            if (navigationView == null) {
                break findViews;
            }
            missingId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break findViews;
            }
            missingId = R.id.recordAudio;
            ImageView recordAudioView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.recordAudio);
            if (recordAudioView == null) {
                break findViews;
            }
            missingId = R.id.save;
            ImageView saveView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.save);
            if (saveView == null) {
                break findViews;
            }
            missingId = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
            if (scrollView == null) {
                break findViews;
            }
            missingId = R.id.speedChanger;
            ImageView speedChangerView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.speedChanger);
            if (speedChangerView == null) {
                break findViews;
            }
            missingId = R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break findViews;
            }
            missingId = R.id.tvToolbarTitle;
            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvToolbarTitle);
            if (toolbarTitle == null) {
                break findViews;
            }
            // The root layout is passed in two argument positions; the other arguments are the
            // views found above, in lookup order.
            inflatedBinding = new ActivityMainScreenBinding(rootLayout, reverseView, bannerView, changeVoiceView, rootLayout, guideline,
                    imageView, moreAppView, menuView, navigationView, progressBar, recordAudioView, saveView,
                    scrollView, speedChangerView, toolbar, toolbarTitle);
        }
        if (inflatedBinding == null) {
            // getResourceName returns the full package:type/entry form, so the message ends in
            // something like id/ad_image_view.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = inflatedBinding;
        // The content view is set only after the binding succeeds, so a missing view throws before
        // anything is shown.
        setContentView(rootView);
        // Only on API 34 and above, and only when any of the four permissions is not granted.
        // READ_MEDIA_AUDIO is checked here but requested separately below.
        if (Build.VERSION.SDK_INT >= 34 && (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO") != PackageManager.PERMISSION_GRANTED)) {
            int requestCode = this.permissionRequestCode;
            // The same three permissions as the permissions field, in a different order, sent
            // under permissionRequestCode.
            String[] permission = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};
            if (Build.VERSION.SDK_INT >= 34) {
                ActivityCompat.requestPermissions(this, permission, requestCode);
            } else {
                requestPermissions(permission, requestCode);
            }
        }
        // Requested on every launch and every version, under code 111. A second request made
        // while one is pending is cancelled, so the rest are asked once this one is answered.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_AUDIO"}, 111);
        // Looked up from the content view rather than taken from the binding; the popup is not
        // inflated yet, so this resolves the banner in the activity layout.
        View adById = findViewById(R.id.ad_image_view);
        NullChecks.checkNotNullExpressionValue("findViewById(...)", adById);
        this.adView = (AdView) adById;
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = this.adView;
        // If the helper returns instead of throwing, throw null itself raises a
        // NullPointerException, so each such guard in this class stops execution on a null field.
        if (adView == null) {
            NullChecks.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        adView.loadAd(adRequest);
        ActivityMainScreenBinding screenBinding = this.binding;
        if (screenBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each button gets its own listener whose int selects the action; the numbers match the
        // drawer mapping in onNavigationItemSelected: record 0, saved 1, voice change 2, reverse
        // 3, speed 4, more apps 5.
        screenBinding.recordAudio.setOnClickListener(new MainScreenClickListener(this, 0));
        screenBinding = this.binding;
        if (screenBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        screenBinding.save.setOnClickListener(new MainScreenClickListener(this, 1));
        screenBinding = this.binding;
        if (screenBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        screenBinding.changeVoice.setOnClickListener(new MainScreenClickListener(this, 2));
        screenBinding = this.binding;
        if (screenBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        screenBinding.reverse.setOnClickListener(new MainScreenClickListener(this, 3));
        screenBinding = this.binding;
        if (screenBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        screenBinding.speedChanger.setOnClickListener(new MainScreenClickListener(this, 4));
        screenBinding = this.binding;
        if (screenBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        screenBinding.moreApp.setOnClickListener(new MainScreenClickListener(this, 5));
        Window window;
        // Only created here, not shown; onBackPressed shows it.
        this.exitDialog = new AlertDialog.Builder(this).create();
        LayoutInflater layoutInflater = getLayoutInflater();
        NullChecks.checkNotNullExpressionValue("getLayoutInflater(...)", layoutInflater);
        AlertDialog exitDialog = this.exitDialog;
        if (exitDialog == null) {
            NullChecks.throwUninitializedPropertyAccessException("exitDialog");
            throw null;
        }
        // Clearing the decor background leaves only the popup layout's own background visible.
        window = exitDialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setBackgroundResource(android.R.color.transparent);
            }
        }
        View popupView = layoutInflater.inflate(R.layout.exit_popup, null);
        NullChecks.checkNotNullExpressionValue("inflate(...)", popupView);
        this.dialogView = popupView;
        // Looked up without a null check; if the popup lacks btnx or btny, the setOnClickListener
        // calls below throw NullPointerException.
        TextView buttonX = (TextView) popupView.findViewById(R.id.btnx);
        View dialogView = this.dialogView;
        if (dialogView == null) {
            NullChecks.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        TextView buttonY = (TextView) dialogView.findViewById(R.id.btny);
        dialogView = this.dialogView;
        if (dialogView == null) {
            NullChecks.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        View dialogAdById = dialogView.findViewById(R.id.ad_image_view);
        NullChecks.checkNotNullExpressionValue("findViewById(...)", dialogAdById);
        // Replaces the screen banner reference held in adView; the screen banner keeps the ad
        // already requested for it.
        this.adView = (AdView) dialogAdById;
        AdRequest dialogAdRequest = new AdRequest.Builder().build();
        AdView dialogAdView = this.adView;
        if (dialogAdView == null) {
            NullChecks.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        dialogAdView.loadAd(dialogAdRequest);
        exitDialog = this.exitDialog;
        if (exitDialog == null) {
            NullChecks.throwUninitializedPropertyAccessException("exitDialog");
            throw null;
        }
        View view = this.dialogView;
        if (view == null) {
            NullChecks.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        // Use the popup layout as the dialog's custom view
        exitDialog.setView(view);
        // Kind 7 is bound only here, to btnx; kind 8 is shared with the drawer's exit item.
        buttonX.setOnClickListener(new MainScreenClickListener(this, 7));
        buttonY.setOnClickListener(new MainScreenClickListener(this, 8));
        // Repeats the code-111 request made earlier in this method; each answered 111 request
        // leads to a request for the permissions array in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_AUDIO"}, 111);
        View drawerById = findViewById(R.id.drawer_layout);
        NullChecks.checkNotNullExpressionValue("findViewById(...)", drawerById);
        // Back presses and drawer selections read this field, so it must be set before either can
        // run.
        this.drawerLayout = (DrawerLayout) drawerById;
        View navigationById = findViewById(R.id.nav_view);
        NullChecks.checkNotNullExpressionValue("findViewById(...)", navigationById);
        ((NavigationView) navigationById).setNavigationItemSelectedListener(this);
        View menuById = findViewById(R.id.menu);
        NullChecks.checkNotNullExpressionValue("findViewById(...)", menuById);
        ImageView menu = (ImageView) menuById;
        this.menuButton = menu;
        menu.setClickable(true);
        menu = this.menuButton;
        if (menu == null) {
            NullChecks.throwUninitializedPropertyAccessException("menu");
            throw null;
        }
        menu.setFocusable(true);
        menu = this.menuButton;
        if (menu == null) {
            NullChecks.throwUninitializedPropertyAccessException("menu");
            throw null;
        }
        // Kind 6 is used only by this menu button, not by any drawer item.
        menu.setOnClickListener(new MainScreenClickListener(this, 6));
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout != null) {
            // A transparent scrim leaves the content behind an open drawer undimmed.
            drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        } else {
            NullChecks.throwUninitializedPropertyAccessException("drawerLayout");
            throw null;
        }
    }

    @Override
    public final void onBackPressed() {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout == null) {
            NullChecks.throwUninitializedPropertyAccessException("drawerLayout");
            throw null;
        }
        // Only the start-side drawer is tested, but closeDrawers closes any open drawer.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout = this.drawerLayout;
            if (drawerLayout == null) {
                NullChecks.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            }
            drawerLayout.closeDrawers();
        }
        // There is no return after closing the drawer and super.onBackPressed is never called, so
        // every back press ends here: the exit dialog is shown unless the activity is already
        // finishing.
        if (!isFinishing()) {
            AlertDialog exitDialog = this.exitDialog;
            if (exitDialog != null) {
                exitDialog.show();
            } else {
                NullChecks.throwUninitializedPropertyAccessException("exitDialog");
                throw null;
            }
        }
    }

    /**
     * Each drawer item runs the same action as the matching button on the screen (nav_exit the
     * exit popup's leave button), then the drawer closes.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        NullChecks.checkNotNullParameter("item", item);
        int itemId = item.getItemId();
        int kind;
        // The chain ends in a bare else, so nav_exit and any id not listed here map to kind 8.
        if (itemId == R.id.nav_record) {
            kind = 0;
        } else if (itemId == R.id.nav_saved) {
            kind = 1;
        } else if (itemId == R.id.nav_voice_changer) {
            kind = 2;
        } else if (itemId == R.id.nav_reverse) {
            kind = 3;
        } else if (itemId == R.id.nav_speed) {
            kind = 4;
        } else if (itemId == R.id.nav_more_apps) {
            kind = 5;
        } else {
            // nav_exit
            kind = 8;
        }
        // The listener is called directly with a null view, so actions 0 to 5 and 8 must not
        // depend on the clicked view.
        new MainScreenClickListener(this, kind).onClick(null);
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout == null) {
            NullChecks.throwUninitializedPropertyAccessException("drawerLayout");
            throw null;
        }
        drawerLayout.closeDrawers();
        // Returning true reports the selection as handled, so the item is shown as selected.
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        NullChecks.checkNotNullParameter("permissions", permissions);
        NullChecks.checkNotNullParameter("grantResults", grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs whether READ_MEDIA_AUDIO was granted or not; the grant results are not read for
        // this code, and the follow-up request uses code 200.
        if (requestCode == 111) {
            ActivityCompat.requestPermissions(this, this.permissions, this.allPermissionsRequestCode);
        }
        // Beyond that, only code 1002 is handled here. Any other request code gets no action.
        if (requestCode == 1002) {
            // Reads two results, so the request must have asked for at least two permissions. Any
            // denial closes the screen.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "permission Granted", Toast.LENGTH_SHORT).show();
            } else {
                finish();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the all-files-access state is checked; resultCode and data are ignored. The SDK_INT
        // test also guards isExternalStorageManager, which exists from API 30.
        if (requestCode == 2296 && Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            // Only a reminder; the activity stays open either way.
            Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
        }
    }
}
