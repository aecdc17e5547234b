/*
 * One click handler for the main screen's buttons, where kind picks the action. Kinds 0 to 4 start
 * one of the app's activities, 5 opens a store page, 6 opens the navigation drawer, 7 closes the
 * exit dialog, and any other value ends the app. Each branch first checks that the screen
 * reference is not null, then acts on it directly.
 */
package app.effects.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import com.sample.voicechanger.ActivitySongreverse;
import com.sample.voicechanger.MainScreen;
import com.sample.voicechanger.MyRecord;
import com.sample.voicechanger.Song;
import com.sample.voicechanger.TracksListActivity;
import com.sample.voicechanger.VoiceRecorderActivity;

import checks.NullChecks;

public final class MainScreenClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value outside 0 to 7, negative ones included, reaches the exit
     * branch.
     */
    public final int kind;
    public final MainScreen screen;

    public MainScreenClickListener(MainScreen mainScreen, int kind) {
        this.kind = kind;
        this.screen = mainScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        MainScreen mainScreen = this.screen;
        switch (kind) {
            case 0: {
                NullChecks.checkNotNullParameter("this$0", mainScreen);
                mainScreen.startActivity(new Intent(mainScreen, MyRecord.class));
                return;
            }
            case 1: {
                NullChecks.checkNotNullParameter("this$0", mainScreen);
                mainScreen.startActivity(new Intent(mainScreen, TracksListActivity.class));
                return;
            }
            case 2: {
                NullChecks.checkNotNullParameter("this$0", mainScreen);
                mainScreen.startActivity(new Intent(mainScreen, VoiceRecorderActivity.class));
                return;
            }
            case 3: {
                NullChecks.checkNotNullParameter("this$0", mainScreen);
                mainScreen.startActivity(new Intent(mainScreen, ActivitySongreverse.class));
                return;
            }
            case 4: {
                NullChecks.checkNotNullParameter("this$0", mainScreen);
                mainScreen.startActivity(new Intent(mainScreen, Song.class));
                return;
            }
            case 5: {
                NullChecks.checkNotNullParameter("this$0", mainScreen);
                try {
                    // Uses a generic VIEW intent on a web address, so any app that handles the
                    // link, such as a browser, may open it.
                    mainScreen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example Studio")));
                    return;
                } catch (ActivityNotFoundException e) {
                    mainScreen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example Studio")));
                    return;
                }
            }
            case 6: {
                NullChecks.checkNotNullParameter("this$0", mainScreen);
                // drawerLayout is expected to be set during the screen's setup; a click before
                // that throws instead of doing nothing.
                DrawerLayout drawerLayout = mainScreen.drawerLayout;
                if (drawerLayout != null) {
                    // START opens the drawer from the leading edge, which is the right side in
                    // right-to-left layouts.
                    drawerLayout.openDrawer(GravityCompat.START);
                    return;
                } else {
                    NullChecks.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
            }
            case 7: {
                NullChecks.checkNotNullParameter("this$0", mainScreen);
                // Same rule as the drawer: an exit dialog that was never assigned throws here.
                AppCompatDialog dialog = mainScreen.exitDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                } else {
                    NullChecks.throwUninitializedPropertyAccessException("exitDialog");
                    throw null;
                }
            }
            default: {
                NullChecks.checkNotNullParameter("this$0", mainScreen);
                // finish closes this screen and finishAffinity closes the activities beneath it in
                // the task. System.exit(0) then ends the process, so the return after it is not
                // reached.
                mainScreen.finish();
                mainScreen.finishAffinity();
                System.exit(0);
                return;
            }
        }
    }
}
