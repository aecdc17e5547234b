/*
 * Records microphone audio into an AudioRecord folder under the app's external files directory and
 * switches the screen between idle and recording. The record button acts as a toggle: onClick
 * stops when isRecording is set, and otherwise starts only once checkAndRequestPermissions reports
 * every permission granted. startRecording and stopRecording share the mediaRecorder, isRecording
 * and outputFileName fields and flip the same views (timer, header text, record icon, list button)
 * in opposite directions, so the list button stays disabled while a recording runs. Both methods
 * assert the view fields not null, so onViewCreated must have bound them first.
 */
package com.sample.voicechanger.Fragment;

import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import android.os.Bundle;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.google.android.gms.ads.AdView;
import listeners.BackClickListener;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import androidx.navigation.NavController;

import checks.NullChecks;
import androidx.navigation.Navigation;

public final class RecoFrag extends Fragment implements View.OnClickListener {
    /**
     * Requested in full every time the view is created; it holds the same three names that
     * checkAndRequestPermissions checks, in a different order.
     */
    public final String[] permission = {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Request code sent with the full request in onViewCreated; checkAndRequestPermissions sends
     * its own request with code 1 instead.
     */
    public final int permissionCode = 200;
    public NavController navController;
    public ImageButton recordButton;
    public TextView headerNameText;
    public AdView adView;
    public MediaRecorder mediaRecorder;
    public Chronometer recordTimer;
    public ImageButton listButton;
    /**
     * Set at the very start of startRecording and cleared when a start fails or stopRecording
     * finishes; onClick and onResume read it to decide whether to stop.
     */
    public boolean isRecording;
    /**
     * Set by startRecording to the start time in the pattern day_month_year_hour_minute_second
     * plus .mp3, and reused in stopRecording's dialog; two starts within the same second yield the
     * same name and the same output path.
     */
    public String outputFileName;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter("inflater", inflater);
        // The layout is inflated without attaching it; container only supplies layout parameters.
        return inflater.inflate(R.layout.fragment_reco, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A recording still flagged when the fragment resumes is stopped at once, which also shows
        // the saved-recording dialog and resets the views.
        if (this.isRecording) {
            stopRecording();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter("view", view);
        // The NavController is taken from the view, so onClick can navigate only after this runs.
        this.navController = Navigation.findNavController(view);
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.list_btn);
        this.listButton = imageButton;
        // Runs before the record button is bound; it only checks and requests permissions and
        // touches no views.
        checkAndRequestPermissions();
        this.recordButton = (ImageButton) view.findViewById(R.id.record_btn);
        ImageButton recordBtn = this.recordButton;
        // Each lookup can return null if the id is absent from the layout, so listeners are
        // attached only to views that were found.
        if (recordBtn != null) {
            recordBtn.setOnClickListener(this);
        }
        ImageButton listBtn = this.listButton;
        if (listBtn != null) {
            listBtn.setOnClickListener(this);
        }
        this.recordTimer = (Chronometer) view.findViewById(R.id.record_timer);
        this.headerNameText = (TextView) view.findViewById(R.id.header_name_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.ivback);
        if (imageView != null) {
            imageView.setOnClickListener(new BackClickListener(4, this));
        }
        this.adView = (AdView) view.findViewById(R.id.ad_image_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adViewLoader = this.adView;
        if (adViewLoader != null) {
            adViewLoader.loadAd(adRequest);
        }
        FragmentActivity host = requireActivity();
        String[] requested = this.permission;
        // Sent regardless of what checkAndRequestPermissions found, so the user can see two
        // permission requests when this view is created.
        ActivityCompat.requestPermissions(host, requested, this.permissionCode);
    }

    /**
     * Returns true only when all three permissions are already granted; otherwise it requests just
     * the missing ones with code 1 and returns false, so onClick does not start recording on that
     * tap. Example: with audio granted and both storage permissions denied, missing holds the two
     * storage names and the result is false.
     */
    public final boolean checkAndRequestPermissions() {
        String[] required = {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        FragmentActivity requireActivity = requireActivity();
        boolean granted = false;
        ArrayList<String> missing = new ArrayList<>();
        for (String permissionName : Arrays.copyOf(required, required.length)) {
            // Any result other than PERMISSION_GRANTED counts as missing.
            if (ContextCompat.checkSelfPermission(requireActivity, permissionName) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permissionName);
            }
        }
        if (missing.isEmpty()) {
            granted = true;
        } else {
            String[] missingArray = new String[missing.size()];
            // toArray fills the pre-sized array in list order, so the request keeps the order of
            // required.
            missing.toArray(missingArray);
            ActivityCompat.requestPermissions(requireActivity, missingArray, 1);
        }
        return granted;
    }

    /**
     * Recording starts only after prepare and start both succeed. Until then mediaRecorder and the
     * views are left as they were, so a failed start returns the screen to its idle state with
     * only a toast.
     */
    public final void startRecording() {
        try {
            // Set before anything can fail; the inner catch clears it again when prepare or start
            // throws.
            this.isRecording = true;
            FragmentActivity host = requireActivity();
            File externalFilesDir = host.getExternalFilesDir("/");
            // getExternalFilesDir returns null when shared storage is unavailable, and this check
            // then throws before any recorder is made.
            NullChecks.checkNotNull(externalFilesDir);
            String absolutePath = externalFilesDir.getAbsolutePath();
            String folderPath = absolutePath + "/AudioRecord/";
            File file = new File(folderPath);
            if (!file.exists()) {
                // mkdir creates only the AudioRecord level; its parent is the directory just
                // returned.
                file.mkdir();
            }
            CharSequence format = DateFormat.format("dd_MM_yyyy_HH_mm_ss", new Date());
            this.outputFileName = format + ".mp3";
            MediaRecorder mediaRecorder = new MediaRecorder();
            // MediaRecorder needs source, then format, then encoder, then output file, then
            // prepare. Any other order throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // The output is a 3GP container with AMR narrowband audio; the .mp3 ending comes only
            // from outputFileName.
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // folderPath already ends in a slash, so the joined path has a double slash, which the
            // file system treats as one.
            mediaRecorder.setOutputFile(folderPath + "/" + this.outputFileName);
            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IOException | RuntimeException e) {
                // Nothing records, as when the microphone is busy: the recorder is released, the
                // user is told, and the screen stays ready to record.
                e.printStackTrace();
                mediaRecorder.release();
                this.isRecording = false;
                Toast.makeText(requireContext(), "Could not start recording", Toast.LENGTH_SHORT).show();
                return;
            }
            // Stored only after a successful start, so stopRecording finds null whenever starting
            // failed.
            this.mediaRecorder = mediaRecorder;
            Chronometer chronometer = this.recordTimer;
            NullChecks.checkNotNull(chronometer);
            // Setting the base to the current elapsed time makes the chronometer count up from
            // 00:00.
            chronometer.setBase(SystemClock.elapsedRealtime());
            Chronometer timer = this.recordTimer;
            NullChecks.checkNotNull(timer);
            timer.start();
            TextView textView = this.headerNameText;
            NullChecks.checkNotNull(textView);
            // The recording label and the file name are joined with no separator added here.
            textView.setText(getResources().getString(R.string.recording_txt) + this.outputFileName);
            ImageView imageView = this.recordButton;
            NullChecks.checkNotNull(imageView);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.stoprecord));
            ImageButton imageButton = this.listButton;
            NullChecks.checkNotNull(imageButton);
            // The list button stays disabled until stopRecording enables it again.
            imageButton.setEnabled(false);
        } catch (Throwable thrown) {
            // Any other throwable, including checked ones, leaves unchanged; rethrowUnchecked only
            // lets it pass without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * stop() throws a RuntimeException when the recorder received no audio. The recorder is then
     * still released and the UI still resets. The field is cleared on every path, so the next
     * start makes a new recorder.
     */
    public final void stopRecording() {
        try {
            MediaRecorder mediaRecorder = this.mediaRecorder;
            // A null recorder, as after a failed start, skips straight to the view reset and
            // dialog.
            if (mediaRecorder != null) {
                mediaRecorder.stop();
                mediaRecorder.release();
            }
        } catch (RuntimeException e) {
            // Reached only from inside the null check above, so the field still holds the recorder
            // here.
            this.mediaRecorder.release();
        } catch (Throwable thrown) {
            // Errors and other non-runtime throwables clear the field and propagate, so the timer,
            // dialog and buttons are not reset on that path.
            this.mediaRecorder = null;
            throw thrown;
        }
        this.mediaRecorder = null;
        Chronometer chronometer = this.recordTimer;
        NullChecks.checkNotNull(chronometer);
        chronometer.stop();
        Chronometer timer = this.recordTimer;
        NullChecks.checkNotNull(timer);
        timer.setText("00:00");
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        // The file name follows the word directly, with no space between them.
        String message = "Recording" + this.outputFileName;
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton("OK", null);
        dialogBuilder.create().show();
        TextView textView = this.headerNameText;
        NullChecks.checkNotNull(textView);
        textView.setText(getResources().getString(R.string.start_record_text));
        // Cleared only after the dialog and header update, so a throw before this line leaves the
        // flag set.
        this.isRecording = false;
        ImageView imageView = this.recordButton;
        NullChecks.checkNotNull(imageView);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.record_sound));
        ImageButton imageButton = this.listButton;
        NullChecks.checkNotNull(imageButton);
        // Re-enables the list button that startRecording disabled.
        imageButton.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        NullChecks.checkNotNullParameter("view", view);
        // The list button goes to the tracks list screen; the record button stops a running
        // recording or tries to start one.
        if (view.getId() == R.id.list_btn) {
            NavController navController = this.navController;
            NullChecks.checkNotNull(navController);
            navController.navigate(R.id.action_recFrag_to_tracksListFrag, null);
        } else if (view.getId() == R.id.record_btn) {
            if (this.isRecording) {
                stopRecording();
                return;
            }
            // On a first tap without all permissions this only fires the request; recording starts
            // on a later tap once they are granted.
            if (checkAndRequestPermissions()) {
                startRecording();
            }
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
