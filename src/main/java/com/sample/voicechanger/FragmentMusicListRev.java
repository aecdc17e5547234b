package com.sample.voicechanger;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.list.SongAdapter;

import ads.AdLoadRequest;

import adsupport.AdRequestBuilder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.p_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.r_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.datepicker.n_2;
import com.sample.voicechanger.model.Songg;

import compat.PermissionRequests;

import coroutines.ProgressUpdaters;
import coroutines.RootJob;

import databinding.ListScreenBinding;

import dispatch.MainDispatcherHolder;

import execution.ContextElement;
import execution.ContextFolds;
import execution.EmptyExecutionContext;
import execution.ExecutionContext;

import fragment.BaseFragment;

import handlers.MainThreadDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.effects.click.MusicListRefreshCoroutine;

import resources.Closing;

import runtime.Checks;
import runtime.CoroutineLauncher;

import scheduling.ProgressUpdater;

import widgets.ItemListAdapter;
import widgets.ViewLookup;

/**
 * Lists device music from MediaStore with one entry per display name, under a banner ad.
 */
public final class FragmentMusicListRev extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;

    public SongAdapter songAdapter;

    public final int permissionRequestCode = 123;

    public final ArrayList songList = new ArrayList();

    public ListScreenBinding binding;

    public AdLoadRequest adRequest;

    /**
     * False for an empty path or one the retriever cannot open. A null path's exception is
     * rethrown unchecked, not turned into false.
     */
    public static boolean isPlayableFile(String str) {
        try {
            if (str.length() == 0) {
                return false;
            }
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(str);
            } catch (Exception e) {
                return false;
            } finally {
                // Released in finally so the retriever is freed on both the success and the
                // failure path.
                mediaMetadataRetriever.release();
            }
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Checks.requireParameter("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.fragment_music_list_rev, viewGroup, false);
        // Tracks the ID being looked up, so the error below names the first view that is missing.
        int missingId = R.id.ad_image_view;
        AdView adView = (AdView) ViewLookup.findView(inflate, R.id.ad_image_view);
        if (adView != null) {
            missingId = R.id.ic_back;
            ImageView imageView = (ImageView) ViewLookup.findView(inflate, R.id.ic_back);
            if (imageView != null) {
                missingId = R.id.rvSongList;
                RecyclerView recyclerView = (RecyclerView) ViewLookup.findView(inflate, R.id.rvSongList);
                if (recyclerView != null) {
                    missingId = R.id.toolbar;
                    if (((ConstraintLayout) ViewLookup.findView(inflate, R.id.toolbar)) != null) {
                        missingId = R.id.tvToolbarTitle;
                        if (((TextView) ViewLookup.findView(inflate, R.id.tvToolbarTitle)) != null) {
                            // Built only once all five views exist. The toolbar and title are
                            // checked but not kept.
                            this.binding = new ListScreenBinding((ConstraintLayout) inflate, adView, imageView, recyclerView, 1);
                            // Must follow the binding assignment, because setupRecyclerView
                            // requires a non-null binding.
                            setupRecyclerView();
                            // Get or lazily create the coroutine scope bound to this fragment's lifecycle.
                            p_2 lifecycle = this.lifecycleRegistry;
                            Checks.requireParameter("<this>", lifecycle);
                            r_2 scope;
                            // Reuses the lifecycle's scope if present. Otherwise it builds one and
                            // publishes it with compareAndSet, so racing creators end up with a
                            // single instance; a loser exits the inner loop and reads the winner's
                            // scope.
                            findScope:
                            while (true) {
                                AtomicReference scopeRef = lifecycle.a;
                                scope = (r_2) scopeRef.get();
                                if (scope != null) {
                                    break;
                                }
                                ExecutionContext context = new RootJob(null);
                                ProgressUpdater updater = ProgressUpdaters.progressUpdater;
                                ContextElement mainContext = ((MainThreadDispatcher) MainDispatcherHolder.dispatcher).immediate;
                                Checks.requireParameter("context", mainContext);
                                // An empty dispatcher context is not folded in, leaving the
                                // RootJob context unchanged.
                                if (mainContext != EmptyExecutionContext.INSTANCE) {
                                    context = (ExecutionContext) mainContext.fold(context, ContextFolds.COMBINE);
                                }
                                scope = new r_2(lifecycle, context);
                                do {
                                    if (scopeRef.compareAndSet(null, scope)) {
                                        ProgressUpdater registeredUpdater = ProgressUpdaters.progressUpdater;
                                        // Only the thread whose compareAndSet succeeded launches
                                        // this, so it starts once per scope.
                                        CoroutineLauncher.launch(scope, ((MainThreadDispatcher) MainDispatcherHolder.dispatcher).immediate, new q_2(scope, null), 2);
                                        break findScope;
                                    }
                                } while (scopeRef.get() == null);
                            }
                            // Launched on every onCreateView, so each new view gets its own
                            // refresh.
                            CoroutineLauncher.launch(scope, null, new MusicListRefreshCoroutine(this, null), 3);
                            this.adRequest = new AdLoadRequest(new AdRequestBuilder(13));
                            ListScreenBinding listBinding = this.binding;
                            Checks.requireValue(listBinding);
                            AdLoadRequest adRequest = this.adRequest;
                            if (adRequest != null) {
                                listBinding.adView.a(adRequest);
                                ListScreenBinding rootBinding = this.binding;
                                Checks.requireValue(rootBinding);
                                ConstraintLayout constraintLayout = rootBinding.root;
                                Checks.requireExpressionValue("getRoot(...)", constraintLayout);
                                return constraintLayout;
                            }
                            // Reached only if adRequest is null, which cannot follow the
                            // assignment above.
                            Checks.throwUninitialized("adRequest");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached when any required view lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // fragment.BaseFragment
    public final void onDestroyView() {
        this.called = true;
        // Releases the view hierarchy. Methods that require the binding fail until the next
        // onCreateView.
        this.binding = null;
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        Checks.requireParameter("permissions", strArr);
        if (requestCode == this.permissionRequestCode) {
            // An empty result array counts as a denial. 0 is the granted value.
            if ((!(iArr.length == 0)) && iArr[0] == 0) {
                setupRecyclerView();
                loadSongs();
                return;
            }
            // Duration 0 is the short toast length.
            Toast.makeText(requireContext(), "Read storage permission denied", 0).show();
        }
    }

    @Override // fragment.BaseFragment
    public final void onViewCreated(View view) {
        Checks.requireParameter("view", view);
        ListScreenBinding listBinding = this.binding;
        Checks.requireValue(listBinding);
        listBinding.backButton.setOnClickListener(new n_2(6, this));
        // Songs load right away, without waiting for the permission result.
        PermissionRequests.request(requireActivity(), new String[]{"android.permission.READ_MEDIA_AUDIO"}, 111);
        // Submits to the adapter from onCreateView. The next line then replaces it with a new
        // adapter fed from the same list.
        loadSongs();
        setupRecyclerView();
    }

    /**
     * Rebuilds songList from scratch. With no context the list stays empty, yet it is still
     * submitted. Errors are printed, not thrown.
     */
    public final void loadSongs() {
        Cursor cursor;
        ArrayList arrayList = this.songList;
        try {
            arrayList.clear();
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            Context context = getContext();
            ContentResolver contentResolver = null;
            Context applicationContext = context != null ? context.getApplicationContext() : null;
            if (applicationContext != null && (contentResolver = applicationContext.getContentResolver()) != null) {
                // Keeps only rows flagged as music, ordered by display name ascending.
                cursor = contentResolver.query(uri, null, "is_music!=0", null, "_display_name ASC");
            } else {
                cursor = null;
            }
            if (cursor != null) {
                try {
                    // Display names already added. The first playable file per name in sort order
                    // wins.
                    HashSet hashSet = new HashSet();
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        String string2 = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                        String string3 = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        String string4 = cursor.getString(cursor.getColumnIndexOrThrow("duration"));
                        try {
                            Checks.requireValue(string4);
                            // A non-numeric duration skips just this row via the catch below.
                            long parseLong = Long.parseLong(string4);
                            Object[] objArr = new Object[2];
                            Checks.requireValue(string3);
                            Checks.requireValue(string2);
                            Checks.requireValue(string);
                            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                            objArr[0] = Long.valueOf(timeUnit.toMinutes(parseLong));
                            // Seconds left after whole minutes. For example, 125000 ms gives 2 min
                            // and 125−120 = 5 s, shown as "02:05". Minutes are not capped: 3725000
                            // ms shows "62:05".
                            objArr[1] = Long.valueOf(timeUnit.toSeconds(parseLong) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(parseLong)));
                            String format = String.format("%02d:%02d", Arrays.copyOf(objArr, 2));
                            Checks.requireExpressionValue("format(format, *args)", format);
                            Songg songg = new Songg(string3, string2, string, format);
                            // Playability is checked first, so an unplayable file does not claim
                            // its name in the set.
                            if (isPlayableFile(string) && hashSet.add(string3)) {
                                arrayList.add(songg);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Throwable error) {
                    // Closes the cursor with the error attached, then rethrows the same error.
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        Closing.closeFinally(cursor, error);
                        throw rethrown;
                    }
                }
            }
            try {
                if (cursor != null) {
                    // On the normal path the cursor is closed before the list is submitted.
                    Closing.closeFinally(cursor, null);
                }
                ItemListAdapter adapter = this.songAdapter;
                if (adapter != null) {
                    adapter.submitItems(arrayList);
                    return;
                } else {
                    Checks.throwUninitialized("songAdapter");
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupRecyclerView() {
        // A fresh adapter is built on each call. It is given the shared songList itself.
        SongAdapter songAdapter = new SongAdapter(1);
        this.songAdapter = songAdapter;
        songAdapter.submitItems(this.songList);
        ListScreenBinding listBinding = this.binding;
        Checks.requireValue(listBinding);
        getContext();
        listBinding.songRecycler.setLayoutManager(new LinearLayoutManager(1));
        ListScreenBinding adapterBinding = this.binding;
        Checks.requireValue(adapterBinding);
        SongAdapter adapter = this.songAdapter;
        if (adapter != null) {
            adapterBinding.songRecycler.setAdapter(adapter);
        } else {
            Checks.throwUninitialized("songAdapter");
            throw null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
