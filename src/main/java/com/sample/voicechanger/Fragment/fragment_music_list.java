/*
 * Lists the device's music tracks in a scrolling list. The fragment inflates its layout, checks
 * that each needed child view exists, and keeps the views in a binding that lives from view
 * creation until view destruction. loadSongs queries the media store and turns each row into a
 * Songg with an mm:ss duration. It drops rows that fail to parse, files the platform media reader
 * cannot open, and repeated display names, then hands the shared songs list to the adapter.
 * setupRecyclerView builds a new adapter over that same list, and both methods need the binding to
 * be set. After the view is made, the fragment asks for audio read access and reloads when access
 * is granted.
 */
package com.sample.voicechanger.Fragment;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.google.android.gms.ads.AdView;
import com.sample.voicechanger.model.Songg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import kotlin.io.CloseableKt;

import checks.NullChecks;

import app.ui.list.SongAdapter;

import databinding.ListScreenBinding;

import listeners.BackClickListener;

import androidx.viewbinding.ViewBindings;

public final class fragment_music_list extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; each method that reads it checks that it
     * is non-null, so they may only run while the view exists.
     */
    public ListScreenBinding binding;
    /**
     * Replaced by a new instance on each setupRecyclerView call; loadSongs submits to whichever
     * instance is current.
     */
    public SongAdapter songAdapter;
    /**
     * One list instance is reused for every load: loadSongs clears and refills it, and it is
     * passed as is to each adapter.
     */
    public final ArrayList<Songg> songs = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_music_list, container, false);
        // missingId always holds the view looked up last, so if any lookup returns null the
        // exception below reports which ID was absent.
        int missingId = R.id.ad_image_view;
        AdView adView = (AdView) ViewBindings.findChildViewById(view, R.id.ad_image_view);
        if (adView != null) {
            missingId = R.id.ivback;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivback);
            if (ivBack != null) {
                missingId = R.id.rvSongList;
                RecyclerView rvSongList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSongList);
                
                if (rvSongList != null) {
                    missingId = R.id.toolbar;
                    // The toolbar and its title are only checked for presence; they are not kept
                    // in the binding.
                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar)) != null) {
                        missingId = R.id.tvToolbarTitle;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tvToolbarTitle)) != null) {
                            this.binding = new ListScreenBinding((ConstraintLayout) view, adView, ivBack, rvSongList, 0);
                            // onViewCreated, which runs after this method returns, repeats both
                            // calls in the opposite order.
                            loadSongs();
                            setupRecyclerView();
                            ListScreenBinding binding = this.binding;
                            NullChecks.checkNotNull(binding);
                            ConstraintLayout root = binding.root;
                            NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returns null; getResourceName turns the ID
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // itself lives on.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter("view", view);
        setupRecyclerView();
        loadSongs();
        ListScreenBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        BackClickListener listener = new BackClickListener(5, this);
        binding.backButton.setOnClickListener(listener);
        // onRequestPermissionsResult does not compare request code 111; it reacts to any result
        // whose first entry is granted.
        requestPermissions(new String[]{"android.permission.READ_MEDIA_AUDIO"}, 111);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Songs read before the answer came are read again once access is granted.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setupRecyclerView();
            loadSongs();
        }
    }

    public final void loadSongs() {
        ArrayList songs = this.songs;
        try {
            // Clearing first means that a failed query below leaves the list empty rather than
            // stale.
            songs.clear();
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            Context context = getContext();
            Cursor cursor = null;
            Context applicationContext;
            ContentResolver contentResolver;
            // Without a context, such as when the fragment is detached, cursor stays null and the
            // list is submitted empty.
            if (context != null && (applicationContext = context.getApplicationContext()) != null && (contentResolver = applicationContext.getContentResolver()) != null) {
                // Only rows flagged as music are returned, ordered by display name, so when names
                // repeat, the first readable file in that order is the one kept.
                cursor = contentResolver.query(uri, null, "is_music!=0", null, "_display_name ASC");
            }
            if (cursor != null) {
                try {
                    HashSet set = new HashSet();
                    while (cursor.moveToNext()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException for a missing
                        // column, which the inner catches do not handle, so it ends the whole load
                        // through the outer catch and nothing is submitted.
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        String artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                        String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        String durationText = cursor.getString(cursor.getColumnIndexOrThrow("duration"));
                        try {
                            NullChecks.checkNotNull(durationText);
                            long durationMs = Long.parseLong(durationText);
                            Object[] args = new Object[2];
                            NullChecks.checkNotNull(displayName);
                            NullChecks.checkNotNull(artist);
                            NullChecks.checkNotNull(path);
                            TimeUnit milliseconds = TimeUnit.MILLISECONDS;
                            args[0] = Long.valueOf(milliseconds.toMinutes(durationMs));
                            // Seconds left after whole minutes: 125000 ms gives 2 minutes and 125
                            // − 120 = 5 seconds, formatted below as 02:05. %02d pads only up to
                            // two digits, so 100 minutes prints as 100:00.
                            args[1] = Long.valueOf(milliseconds.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(milliseconds.toMinutes(durationMs)));
                            String format = String.format("%02d:%02d", Arrays.copyOf(args, 2));
                            NullChecks.checkNotNullExpressionValue("format(format, *args)", format);
                            Songg songg = new Songg(displayName, artist, path, format);
                            // Skip unreadable files and songs whose display name was already listed
                            if (isValidAudioFile(path) && set.add(displayName)) {
                                songs.add(songg);
                            }
                        } catch (NumberFormatException e) {
                            // A row whose duration is not a number, or that lacks a value, is
                            // skipped, and the rest of the cursor is still read.
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Throwable thrown) {
                    // The cursor is closed before the error leaves this block, and closeFinally is
                    // given the original error so that this error is the one that propagates.
                    try {
                        throw thrown;
                    } catch (Throwable rethrown) {
                        CloseableKt.closeFinally(cursor, thrown);
                        throw rethrown;
                    }
                }
                // Normal path: the cursor is closed once every row has been read.
                CloseableKt.closeFinally(cursor, null);
            }
            SongAdapter adapter = this.songAdapter;
            if (adapter == null) {
                NullChecks.throwUninitializedPropertyAccessException("songAdapter");
                throw null;
            }
            // The adapter receives the same list object it was given in setupRecyclerView.
            adapter.submitList(songs);
        } catch (Exception e) {
            // Any failure while querying or submitting is only logged, leaving the list as far as
            // it was filled.
            e.printStackTrace();
        }
    }

    public final void setupRecyclerView() {
        // Each call discards the previous adapter. The adapter shows the shared songs field, so
        // the list's contents at this point are what appears until the next submit.
        this.songAdapter = new SongAdapter(0);
        this.songAdapter.submitList(this.songs);
        ListScreenBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.songRecycler.setLayoutManager(manager);
        ListScreenBinding binding2 = this.binding;
        NullChecks.checkNotNull(binding2);
        SongAdapter adapter = this.songAdapter;
        if (adapter != null) {
            binding2.songRecycler.setAdapter(adapter);
        } else {
            NullChecks.throwUninitializedPropertyAccessException("songAdapter");
            throw null;
        }
    }

    /**
     * Returns true only when MediaMetadataRetriever accepts the path as a data source. An empty
     * path is rejected without opening anything, and every setDataSource failure is mapped to
     * false.
     */
    public static boolean isValidAudioFile(String path) {
        try {
            if (path.length() == 0) {
                return false;
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                return true;
            } catch (Exception e) {
                return false;
            } finally {
                // Runs after both return paths, so the retriever is released for every path that
                // was opened.
                retriever.release();
            }
        } catch (Throwable thrown) {
            // release() may throw a checked IOException; pass it on unchanged
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown without being
     * declared. The RuntimeException return type only lets callers write throw sneakyThrow(...) so
     * the compiler sees that path end; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
