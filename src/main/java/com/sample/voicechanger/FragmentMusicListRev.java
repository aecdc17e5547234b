/*
 * Lists the device's music files in a RecyclerView, with a banner ad and a back button.
 * onCreateView checks the required child views, builds the binding, creates the adapter, starts
 * MusicListRefreshCoroutine in the lifecycle scope and loads an ad; onViewCreated then requests
 * audio read permission and loads songs straight away. loadSongs queries MediaStore, formats each
 * duration as mm:ss, drops unplayable files and repeated display names, and submits the shared
 * songList to the adapter. setupRecyclerView must run before loadSongs, which submits to
 * songAdapter, and both need binding, which is non-null only between onCreateView and
 * onDestroyView.
 */
package com.sample.voicechanger;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.list.SongAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sample.voicechanger.model.Songg;

import databinding.ListScreenBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import app.effects.click.MusicListRefreshCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import listeners.BackClickListener;

import checks.NullChecks;

import androidx.viewbinding.ViewBindings;

public final class FragmentMusicListRev extends Fragment {

    /**
     * Replaced by a new instance on every setupRecyclerView call; loadSongs submits to whichever
     * instance is current.
     */
    public SongAdapter songAdapter;

    /**
     * Matched in onRequestPermissionsResult; results carrying any other code are ignored.
     */
    public final int permissionRequestCode = 123;

    /**
     * One list instance for the fragment's lifetime: loadSongs clears and refills it in place, and
     * each new adapter is handed this same object.
     */
    public final ArrayList songList = new ArrayList();

    public ListScreenBinding binding;

    public AdRequest adRequest;

    /**
     * An empty path returns false without creating a retriever; otherwise the path counts as
     * playable when setDataSource does not throw, and the retriever is released in both outcomes.
     */
    public static boolean isPlayableFile(String path) {
        try {
            if (path.length() == 0) {
                return false;
            }
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(path);
            } catch (Exception e) {
                return false;
            } finally {
                mediaMetadataRetriever.release();
            }
            return true;
        } catch (Throwable thrown) {
            // Any other throwable, such as the NullPointerException from a null path, propagates
            // unchanged without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_music_list_rev, container, false);
        // missingId always holds the ID being checked, so if the chain falls through, the
        // exception names the first absent view; for example, a found ad view but no ic_back
        // leaves it at R.id.ic_back.
        int missingId = R.id.ad_image_view;
        AdView adView = (AdView) ViewBindings.findChildViewById(view, R.id.ad_image_view);
        if (adView != null) {
            missingId = R.id.ic_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_back);
            if (imageView != null) {
                missingId = R.id.rvSongList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSongList);
                if (recyclerView != null) {
                    missingId = R.id.toolbar;
                    // The toolbar and its title are only checked for presence and are not kept in
                    // the binding.
                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar)) != null) {
                        missingId = R.id.tvToolbarTitle;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tvToolbarTitle)) != null) {
                            // Assigned before setupRecyclerView, which reads binding to configure
                            // the list.
                            this.binding = new ListScreenBinding((ConstraintLayout) view, adView, imageView, recyclerView, 1);
                            setupRecyclerView();
                            // Get or lazily create the coroutine scope bound to this fragment's lifecycle.
                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                            // DEFAULT start schedules the coroutine at once; being in the
                            // fragment's lifecycle scope, it is cancelled when that lifecycle is
                            // destroyed.
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MusicListRefreshCoroutine(this, null));
                            this.adRequest = new AdRequest.Builder().build();
                            ListScreenBinding listBinding = this.binding;
                            NullChecks.checkNotNull(listBinding);
                            AdRequest adRequest = this.adRequest;
                            if (adRequest != null) {
                                listBinding.adView.loadAd(adRequest);
                                ListScreenBinding rootBinding = this.binding;
                                NullChecks.checkNotNull(rootBinding);
                                ConstraintLayout constraintLayout = rootBinding.root;
                                NullChecks.checkNotNullExpressionValue("getRoot(...)", constraintLayout);
                                return constraintLayout;
                            }
                            NullChecks.throwUninitializedPropertyAccessException("adRequest");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the message includes the
        // resource name of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view hierarchy; calling setupRecyclerView or onViewCreated before
        // the next onCreateView would hit the null check on binding.
        this.binding = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        NullChecks.checkNotNullParameter("permissions", permissions);
        if (requestCode == this.permissionRequestCode) {
            // An empty result array counts as a denial.
            if ((!(grantResults.length == 0)) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The adapter is rebuilt before the reload, so the songs now readable are
                // submitted to the adapter currently attached.
                setupRecyclerView();
                loadSongs();
                return;
            }
            // A denial only shows a toast; the list keeps whatever the earlier load found.
            Toast.makeText(requireContext(), "Read storage permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter("view", view);
        ListScreenBinding listBinding = this.binding;
        NullChecks.checkNotNull(listBinding);
        listBinding.backButton.setOnClickListener(new BackClickListener(6, this));
        // The request is asynchronous, so the loadSongs call below runs before the user answers
        // and may find nothing until onRequestPermissionsResult reloads.
        requestPermissions(new String[]{"android.permission.READ_MEDIA_AUDIO"}, this.permissionRequestCode);
        // songAdapter already exists from onCreateView, so this submit works; setupRecyclerView
        // below then swaps in a fresh adapter over the same list.
        loadSongs();
        setupRecyclerView();
    }

    public final void loadSongs() {
        Cursor cursor;
        ArrayList songs = this.songList;
        try {
            // Cleared first so a reload replaces the entries instead of appending duplicates.
            songs.clear();
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            Context context = getContext();
            ContentResolver contentResolver = null;
            // With no context the cursor stays null, the loop is skipped, and the adapter receives
            // the emptied list.
            Context applicationContext = context != null ? context.getApplicationContext() : null;
            if (applicationContext != null && (contentResolver = applicationContext.getContentResolver()) != null) {
                // Keeps only rows flagged as music, sorted by display name ascending; a null
                // projection returns all columns.
                cursor = contentResolver.query(uri, null, "is_music!=0", null, "_display_name ASC");
            } else {
                cursor = null;
            }
            if (cursor != null) {
                try {
                    // Deduplicates by display name, keeping the first playable row in sort order.
                    HashSet addedNames = new HashSet();
                    while (cursor.moveToNext()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException for an absent
                        // column; the per-row catches don't handle it, so it ends the loop through
                        // the outer handler.
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        String artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                        String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        String duration = cursor.getString(cursor.getColumnIndexOrThrow("duration"));
                        try {
                            // A null or non-numeric duration, or a null name, artist or path, is
                            // caught below and skips only this row.
                            NullChecks.checkNotNull(duration);
                            long durationMs = Long.parseLong(duration);
                            Object[] timeParts = new Object[2];
                            NullChecks.checkNotNull(displayName);
                            NullChecks.checkNotNull(artist);
                            NullChecks.checkNotNull(path);
                            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                            timeParts[0] = Long.valueOf(timeUnit.toMinutes(durationMs));
                            // Seconds left over after whole minutes; for example, 125500 ms gives
                            // 2 minutes and 125 - 120 = 5 seconds, formatted as "02:05".
                            timeParts[1] = Long.valueOf(timeUnit.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(durationMs)));
                            // %02d sets a minimum width, so a track of 100 minutes or more shows
                            // three minute digits.
                            String format = String.format("%02d:%02d", Arrays.copyOf(timeParts, 2));
                            NullChecks.checkNotNullExpressionValue("format(format, *args)", format);
                            Songg songg = new Songg(displayName, artist, path, format);
                            // The && short-circuits, so an unplayable file does not claim its name
                            // and a later playable file with the same name is still added.
                            if (isPlayableFile(path) && addedNames.add(displayName)) {
                                songs.add(songg);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        // Closes the cursor, attaching the pending error as suppressed if closing
                        // also fails, then rethrows; the outer catch logs it if it is an
                        // Exception.
                        CloseableKt.closeFinally(cursor, error);
                        throw rethrown;
                    }
                }
            }
            try {
                if (cursor != null) {
                    // Normal path: the cursor is closed with no prior error.
                    CloseableKt.closeFinally(cursor, null);
                }
                SongAdapter adapter = this.songAdapter;
                if (adapter != null) {
                    // The adapter receives the songList instance itself.
                    adapter.submitList(songs);
                    return;
                } else {
                    NullChecks.throwUninitializedPropertyAccessException("songAdapter");
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Failures from the query or cursor handling are only logged; songList may be left
            // partly filled.
            e.printStackTrace();
        }
    }

    public final void setupRecyclerView() {
        // A new adapter on every call; the previous instance is simply dropped.
        SongAdapter songAdapter = new SongAdapter(1);
        this.songAdapter = songAdapter;
        // The adapter gets the current shared list before it is attached.
        songAdapter.submitList(this.songList);
        ListScreenBinding listBinding = this.binding;
        NullChecks.checkNotNull(listBinding);
        // Lays the rows out as a vertical list using the fragment's context.
        listBinding.songRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ListScreenBinding adapterBinding = this.binding;
        NullChecks.checkNotNull(adapterBinding);
        SongAdapter adapter = this.songAdapter;
        if (adapter != null) {
            adapterBinding.songRecycler.setAdapter(adapter);
        } else {
            NullChecks.throwUninitializedPropertyAccessException("songAdapter");
            throw null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so callers need no throws clause;
        // the declared return type lets them write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
