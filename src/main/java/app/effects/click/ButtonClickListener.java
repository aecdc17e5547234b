/*
 * Routes clicks from the buttons of the voice recorder screen to one action each, picked by the
 * index given at construction. Index 0 starts or stops microphone recording, and on start it
 * builds the recording and effect output paths. Indexes 5 to 8 copy a file out under a label.
 * Every other index toggles playback of the recording, or, when playsEffects is set, hands the
 * recording and outputPath to one effect method on the activity. All state lives on the activity
 * and is shared by every listener: isRecording, recorder, player, recordingPath, recordingName,
 * outputPath, playsEffects and binding. Recording has to happen first, because every other action
 * tests outputPath and calls showRecordHint while it is null, and the playback actions share one
 * player field.
 */
package app.effects.click;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.sample.voicechanger.VoiceRecorderActivity;

import databinding.ActivityBinding;
import checks.NullChecks;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * Each instance keeps only its index and its activity. Several listeners built on the same
 * activity act on the same recorder, player and paths, so a click on one button changes what the
 * next click on another button sees.
 */
public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Chosen once and never changed. The values 0 to 16 map to named actions, and any other value,
     * negatives included, runs toggleFastTempo.
     */
    public final int index;
    /**
     * Holds every piece of state the actions touch. The listener reads its fields afresh on each
     * click, so changes made through other listeners are seen at once.
     */
    public final VoiceRecorderActivity activity;

    /**
     * Neither argument is checked here. Every action passes the activity to
     * NullChecks.checkNotNullParameter before reading it.
     */
    public ButtonClickListener(VoiceRecorderActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    // index selects which button of the activity this listener serves
    @Override
    public final void onClick(View view) {
        // Plain dispatch on the stored index, with one action per click. For example, index 12
        // runs toggleDeep, while index 17 or -1 matches no case and runs toggleFastTempo through
        // default. The numbers are not grouped by kind: saves sit at 5 to 8, while playback
        // toggles take 1 to 4 and 9 upward.
        switch (this.index) {
            case 0:
                toggleRecording();
                break;

            case 1:
                toggleBigRobot();
                break;

            case 2:
                toggleCave();
                break;

            case 3:
                toggleRateTempo();
                break;

            case 4:
                toggleDrunk();
                break;

            case 5:
                saveNormal();
                break;

            case 6:
                saveChipmunk();
                break;

            case 7:
                saveCave();
                break;

            case 8:
                saveRobot();
                break;

            case 9:
                toggleMonster();
                break;

            case 10:
                toggleEcho();
                break;

            case 11:
                togglePitchUp();
                break;

            case 12:
                toggleDeep();
                break;

            case 13:
                toggleTempoOnly();
                break;

            case 14:
                toggleSlowTempo();
                break;

            case 15:
                toggleReverse();
                break;

            case 16:
                toggleTempoCopy();
                break;

            // Catches every index without its own case, so an index outside 0 to 16 still runs an
            // action instead of doing nothing.
            default:
                toggleFastTempo();
                break;
        }
    }

    // record
    private void toggleRecording() {
        final VoiceRecorderActivity activity = this.activity;
        // Runs before any field of the activity is read, as at the start of every action in this
        // file.
        NullChecks.checkNotNullParameter("this$0", activity);
        // isRecording alone chooses the half that runs. It is set true by the start half below,
        // which stores its started recorder in activity.recorder.
        if (activity.isRecording) {
            // MediaRecorder's stop() throws a RuntimeException when no audio was received, as when
            // stop follows start at once. It is logged, the recorder is still released, and the
            // timer and icon are still reset.
            try {
                // Read once into a local so the null test and the stop and release calls all act
                // on the same object.
                MediaRecorder mediaRecorder = activity.recorder;
                if (mediaRecorder != null) {
                    // stop() comes before release(). Stopping finishes the file being written, and
                    // release frees the recorder's native resources, after which the object cannot
                    // be used.
                    mediaRecorder.stop();
                    mediaRecorder.release();
                }
            } catch (RuntimeException e) {
                Log.e(activity.logTag, "Error stopping MediaRecorder", e);
                // Reached only after stop() or release() threw on a recorder that was not null, so
                // this call still has an object to release.
                activity.recorder.release();
            } finally {
                // Runs on every path out of the try. The next start therefore builds a fresh
                // MediaRecorder, and this half never meets one that was already released.
                activity.recorder = null;
            }

            // Stop timer
            ActivityBinding activityBinding = activity.binding;
            // A null binding means the view binding was never set. The helper receives the
            // property name, and throw null closes the branch so the code below may treat binding
            // as non-null; should the helper return, throw null itself raises a
            // NullPointerException. The same check guards every later binding read in this file.
            if (activityBinding == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Stopped before its text is replaced, so the shown time does not keep ticking past
            // the reset below.
            activityBinding.timer.stop();
            ActivityBinding activityBinding2 = activity.binding;
            if (activityBinding2 == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBinding2.timer.setText("00:00");
            // From here the next click on this button takes the start half.
            activity.isRecording = false;

            ActivityBinding activityBinding3 = activity.binding;
            if (activityBinding3 == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Puts the record icon back. The start half shows stoprecord, so the icon tells which
            // half the next click will run.
            Drawable drawable = activity.getResources().getDrawable(com.ggl.voicechanger.soundeffects.reversesound.R.drawable.record_sound);
            activityBinding3.recordButton.setImageDrawable(drawable);
        } else {
            // Set before the recorder is built, and cleared again if it cannot start.
            activity.isRecording = true;
            // getExternalFilesDir returns null when shared storage is not available. That null is
            // concatenated as it is.
            File externalFilesDir = activity.getExternalFilesDir("/");
            // With a files directory D, the folder is D/Voice Changer, and both the recording and
            // the effect output are placed directly inside it.
            String path = (externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null) + "/Voice Changer";

            File file = new File(path);
            // mkdir creates only this last folder and not any missing parents, and its boolean
            // result is not read.
            if (!file.exists()) {
                file.mkdir();
            }

            // One Date feeds both names below. The recording and its effect output therefore carry
            // the same stamp, even if the clock moves between the two format calls.
            Date date = new Date();
            // recordingName is assigned inside the argument list and holds only the file name.
            // recordingPath becomes the full input path that every playback reads.
            activity.recordingPath = path + "/" + (activity.recordingName = DateFormat.format("dd_MM_yyyy_HH_mm_ss", date) + ".mp3");
            // Built apart from recordingPath. A naming change has to be
            // made in both places.
            activity.outputPath = path + "/" + DateFormat.format("dd_MM_yyyy_HH_mm_ss", date) + "Changed.mp3";

            // The setters follow MediaRecorder's required order: audio source, then output format,
            // then encoder and output file, all before prepare(). Any other order throws
            // IllegalStateException.
            MediaRecorder mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // The data written is a 3GPP container with AMR narrow-band audio. The extension in
            // the file name does not change that, and every reader of recordingPath receives this
            // data.
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // Rebuilt from path and recordingName rather than taken from recordingPath. The file
            // recorded here and the file the playbacks open must stay equal.
            mediaRecorder.setOutputFile(path + "/" + activity.recordingName);

            // prepare() or start() fails when the file cannot be written or the microphone is
            // busy. Then nothing records: the recorder is released, the user is told, and the
            // screen stays ready to record.
            try {
                // prepare() has to succeed before start() is legal. The catch below treats a
                // failure in either call the same way.
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                mediaRecorder.release();
                // Undoes the flag set at the top of this half, so the next click tries to start
                // again instead of taking the stop half with no recorder stored. recordingPath,
                // recordingName and outputPath keep the names just built.
                activity.isRecording = false;
                Toast.makeText(activity, "Could not start recording", Toast.LENGTH_SHORT).show();
                return;
            }

            // Stored so the stop branch can find it. It is only assigned once prepare() and
            // start() have succeeded.
            activity.recorder = mediaRecorder;

            // Start timer
            ActivityBinding activityBinding4 = activity.binding;
            if (activityBinding4 == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The base is set to the current SystemClock.elapsedRealtime, so the elapsed count
            // starts at zero from this moment. Because this runs only after the recorder has
            // started, the display stays in step with the recording.
            activityBinding4.timer.setBase(SystemClock.elapsedRealtime());
            ActivityBinding activityBinding5 = activity.binding;
            if (activityBinding5 == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Keeps ticking until the stop half stops it and writes 00:00.
            activityBinding5.timer.start();
            ActivityBinding activityBinding6 = activity.binding;
            if (activityBinding6 == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Drawable drawable2 = activity.getResources().getDrawable(com.ggl.voicechanger.soundeffects.reversesound.R.drawable.stoprecord);
            // The stoprecord icon appears only once recording has actually started. A failed start
            // returned above and left the icon as it was.
            activityBinding6.recordButton.setImageDrawable(drawable2);
        }
    }

    /**
     * Every playback toggle below has this same shape. They differ only in the effect method
     * called and the button whose icon changes. This one alone tests outputPath with an if before
     * the effect call; the others pass it through checkNotNull.
     */
    private void toggleMonster() {
        // Index 9. Starts or pauses playback for monsterButton. When playsEffects is set, it hands
        // the recording to applyMonsterEffect instead of playing it.
        VoiceRecorderActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        // outputPath is only the gate; the file actually opened is recordingPath. Both are set
        // together when recording starts, so this test already passes while a recording is still
        // in progress.
        if (activity.outputPath != null) {
            try {
                // Created on first use and then kept. Each playback toggle reuses this one
                // MediaPlayer, and nothing in this file releases it.
                if (activity.player == null) {
                    activity.player = new MediaPlayer();
                }

                MediaPlayer mediaPlayer = activity.player;
                NullChecks.checkNotNull(mediaPlayer);
                // isPlaying() picks the branch. A player that is paused, prepared but not started,
                // or finished reads false, so after a pause the next click goes through reset()
                // and starts again from the beginning rather than resuming.
                if (!mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer2 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer2);
                    // reset() returns the player to the Idle state from any state, and
                    // setDataSource is only allowed there. Without it, a second setDataSource on a
                    // prepared player throws IllegalStateException; the catch prints it and the
                    // click seems to do nothing.
                    mediaPlayer2.reset();
                    MediaPlayer mediaPlayer3 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer3);
                    mediaPlayer3.setDataSource(activity.recordingPath);
                    MediaPlayer mediaPlayer4 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer4);
                    // prepare() is synchronous and runs on the click thread. A missing or
                    // unreadable file at recordingPath fails here or in setDataSource, and the
                    // catch below absorbs it.
                    mediaPlayer4.prepare();
                    MediaPlayer mediaPlayer5 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer5);
                    // After a fresh prepare the position is at the start. This call keeps playback
                    // starting at the head whatever came before.
                    mediaPlayer5.seekTo(0);

                    // With playsEffects set, the effect method receives the recording and
                    // outputPath, and this player is left prepared but not started. Only when
                    // playsEffects is false is the raw recording played here.
                    if (activity.playsEffects) {
                        // Read into a local so the null test and the effect call use one value.
                        String outputPath = activity.outputPath;
                        if (outputPath != null) {
                            activity.applyMonsterEffect(activity.recordingPath, outputPath);
                        }
                    } else {
                        MediaPlayer mediaPlayer6 = activity.player;
                        NullChecks.checkNotNull(mediaPlayer6);
                        mediaPlayer6.start();
                    }

                    ActivityBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Set whether the effect method ran or the raw recording started, so the
                    // button shows stop in both cases.
                    activityBinding.monsterButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_stop_circle_svgrepo_com));
                    // Only the start path calls updateProgress. The pause path below calls
                    // resetPlayIcons instead.
                    activity.updateProgress();
                } else {
                    MediaPlayer mediaPlayer7 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer7);
                    // Pauses whatever the shared player holds, even audio started from another
                    // button's toggle. This button's icon then turns to play.
                    mediaPlayer7.pause();
                    ActivityBinding activityBinding2 = activity.binding;
                    if (activityBinding2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding2.monsterButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_play_circle_svgrepo_com));
                    activity.resetPlayIcons();
                }
            } catch (Exception e) {
                // Any exception thrown inside the try lands here and is only printed. No icon
                // changes, no hint is shown, and the player stays in whatever state the failure
                // left it until the next click's reset().
                e.printStackTrace();
            }
        } else {
            // outputPath is first set by the start half of toggleRecording, so before any
            // recording this hint is the only result of the click.
            activity.showRecordHint();
        }
    }

    private void toggleBigRobot() {
        // Index 1. Same flow as toggleMonster for bigRobotButton, handing off to
        // applyBigRobotEffect when playsEffects is set.
        VoiceRecorderActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        if (activity.outputPath != null) {
            try {
                if (activity.player == null) {
                    activity.player = new MediaPlayer();
                }

                MediaPlayer mediaPlayer = activity.player;
                NullChecks.checkNotNull(mediaPlayer);
                if (!mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer2 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer2);
                    mediaPlayer2.reset();
                    MediaPlayer mediaPlayer3 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer3);
                    mediaPlayer3.setDataSource(activity.recordingPath);
                    MediaPlayer mediaPlayer4 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer4);
                    mediaPlayer4.prepare();
                    MediaPlayer mediaPlayer5 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer5);
                    mediaPlayer5.seekTo(0);

                    if (activity.playsEffects) {
                        String outputPath = activity.outputPath;
                        NullChecks.checkNotNull(outputPath);
                        // applyBigRobotEffect receives outputPath as read just after the earlier
                        // test. As in every toggle, that path is shared by all effect methods.
                        activity.applyBigRobotEffect(activity.recordingPath, outputPath);
                    } else {
                        MediaPlayer mediaPlayer6 = activity.player;
                        NullChecks.checkNotNull(mediaPlayer6);
                        mediaPlayer6.start();
                    }

                    ActivityBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding.bigRobotButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_stop_circle_svgrepo_com));
                    activity.updateProgress();
                } else {
                    MediaPlayer mediaPlayer7 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer7);
                    mediaPlayer7.pause();
                    ActivityBinding activityBinding2 = activity.binding;
                    if (activityBinding2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding2.bigRobotButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_play_circle_svgrepo_com));
                    activity.resetPlayIcons();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showRecordHint();
        }
    }

    /**
     * Index 2. Same flow as toggleMonster for caveButton, handing off to applyCaveEffect. Every
     * effect method receives the same outputPath, and saveChipmunk, saveCave and saveRobot all
     * copy that path. Whichever effect ran last is therefore what any of those three saves stores
     * under its label.
     */
    private void toggleCave() {
        VoiceRecorderActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        if (activity.outputPath != null) {
            try {
                if (activity.player == null) {
                    activity.player = new MediaPlayer();
                }

                MediaPlayer mediaPlayer = activity.player;
                NullChecks.checkNotNull(mediaPlayer);
                if (!mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer2 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer2);
                    mediaPlayer2.reset();
                    MediaPlayer mediaPlayer3 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer3);
                    mediaPlayer3.setDataSource(activity.recordingPath);
                    MediaPlayer mediaPlayer4 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer4);
                    mediaPlayer4.prepare();
                    MediaPlayer mediaPlayer5 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer5);
                    mediaPlayer5.seekTo(0);

                    if (activity.playsEffects) {
                        String outputPath = activity.outputPath;
                        NullChecks.checkNotNull(outputPath);
                        activity.applyCaveEffect(activity.recordingPath, outputPath);
                    } else {
                        MediaPlayer mediaPlayer6 = activity.player;
                        NullChecks.checkNotNull(mediaPlayer6);
                        mediaPlayer6.start();
                    }

                    ActivityBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding.caveButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_stop_circle_svgrepo_com));
                    activity.updateProgress();
                } else {
                    MediaPlayer mediaPlayer7 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer7);
                    mediaPlayer7.pause();
                    ActivityBinding activityBinding2 = activity.binding;
                    if (activityBinding2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding2.caveButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_play_circle_svgrepo_com));
                    activity.resetPlayIcons();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showRecordHint();
        }
    }

    /**
     * Index 3. Same flow for rateTempoButton, with applyRateTempoMix as the effect. With
     * playsEffects false it plays the unchanged recording, as every toggle does, so the button
     * differs from the others only when effects are on.
     */
    private void toggleRateTempo() {
        VoiceRecorderActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        if (activity.outputPath != null) {
            try {
                if (activity.player == null) {
                    activity.player = new MediaPlayer();
                }

                MediaPlayer mediaPlayer = activity.player;
                NullChecks.checkNotNull(mediaPlayer);
                if (!mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer2 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer2);
                    mediaPlayer2.reset();
                    MediaPlayer mediaPlayer3 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer3);
                    mediaPlayer3.setDataSource(activity.recordingPath);
                    MediaPlayer mediaPlayer4 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer4);
                    mediaPlayer4.prepare();
                    MediaPlayer mediaPlayer5 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer5);
                    mediaPlayer5.seekTo(0);

                    if (activity.playsEffects) {
                        String outputPath = activity.outputPath;
                        NullChecks.checkNotNull(outputPath);
                        activity.applyRateTempoMix(activity.recordingPath, outputPath);
                    } else {
                        MediaPlayer mediaPlayer6 = activity.player;
                        NullChecks.checkNotNull(mediaPlayer6);
                        mediaPlayer6.start();
                    }

                    ActivityBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding.rateTempoButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_stop_circle_svgrepo_com));
                    activity.updateProgress();
                } else {
                    MediaPlayer mediaPlayer7 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer7);
                    mediaPlayer7.pause();
                    ActivityBinding activityBinding2 = activity.binding;
                    if (activityBinding2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding2.rateTempoButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_play_circle_svgrepo_com));
                    activity.resetPlayIcons();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showRecordHint();
        }
    }

    /**
     * Index 4. Same flow for drunkButton, handing off to applyDrunkEffect. A click while the
     * shared player is playing pauses it instead of starting the effect.
     */
    private void toggleDrunk() {
        VoiceRecorderActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        if (activity.outputPath != null) {
            try {
                if (activity.player == null) {
                    activity.player = new MediaPlayer();
                }

                MediaPlayer mediaPlayer = activity.player;
                NullChecks.checkNotNull(mediaPlayer);
                if (!mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer2 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer2);
                    mediaPlayer2.reset();
                    MediaPlayer mediaPlayer3 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer3);
                    mediaPlayer3.setDataSource(activity.recordingPath);
                    MediaPlayer mediaPlayer4 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer4);
                    mediaPlayer4.prepare();
                    MediaPlayer mediaPlayer5 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer5);
                    mediaPlayer5.seekTo(0);

                    if (activity.playsEffects) {
                        String outputPath = activity.outputPath;
                        NullChecks.checkNotNull(outputPath);
                        // Called on the click thread, after the player has been prepared on the
                        // same file it receives as input.
                        activity.applyDrunkEffect(activity.recordingPath, outputPath);
                    } else {
                        MediaPlayer mediaPlayer6 = activity.player;
                        NullChecks.checkNotNull(mediaPlayer6);
                        mediaPlayer6.start();
                    }

                    ActivityBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding.drunkButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_stop_circle_svgrepo_com));
                    activity.updateProgress();
                } else {
                    MediaPlayer mediaPlayer7 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer7);
                    mediaPlayer7.pause();
                    ActivityBinding activityBinding2 = activity.binding;
                    if (activityBinding2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding2.drunkButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_play_circle_svgrepo_com));
                    activity.resetPlayIcons();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showRecordHint();
        }
    }

    /**
     * Index 10. Same flow for echoButton with applyEchoEffect. Input comes from recordingPath, and
     * the output path is the shared outputPath.
     */
    private void toggleEcho() {
        VoiceRecorderActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        if (activity.outputPath != null) {
            try {
                if (activity.player == null) {
                    activity.player = new MediaPlayer();
                }

                MediaPlayer mediaPlayer = activity.player;
                NullChecks.checkNotNull(mediaPlayer);
                if (!mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer2 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer2);
                    mediaPlayer2.reset();
                    MediaPlayer mediaPlayer3 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer3);
                    mediaPlayer3.setDataSource(activity.recordingPath);
                    MediaPlayer mediaPlayer4 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer4);
                    mediaPlayer4.prepare();
                    MediaPlayer mediaPlayer5 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer5);
                    mediaPlayer5.seekTo(0);

                    if (activity.playsEffects) {
                        String outputPath = activity.outputPath;
                        NullChecks.checkNotNull(outputPath);
                        activity.applyEchoEffect(activity.recordingPath, outputPath);
                    } else {
                        MediaPlayer mediaPlayer6 = activity.player;
                        NullChecks.checkNotNull(mediaPlayer6);
                        mediaPlayer6.start();
                    }

                    ActivityBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding.echoButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_stop_circle_svgrepo_com));
                    activity.updateProgress();
                } else {
                    MediaPlayer mediaPlayer7 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer7);
                    mediaPlayer7.pause();
                    ActivityBinding activityBinding2 = activity.binding;
                    if (activityBinding2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding2.echoButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_play_circle_svgrepo_com));
                    activity.resetPlayIcons();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showRecordHint();
        }
    }

    /**
     * Index 5. Copies the raw recording at recordingPath under the label "Normal". outputPath is set
     * as soon as a recording starts, so this runs even before any effect has written there.
     */
    private void saveNormal() {
        VoiceRecorderActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        String outputPath = activity.outputPath;
        if (outputPath != null) {
            // copyToMusicFolder gets the source path and the label and nothing else from this
            // method.
            activity.copyToMusicFolder(activity.recordingPath, "Normal");
            // The toast follows the copy, so it appears only if copyToMusicFolder returns. Nothing
            // here catches, and an exception would leave onClick.
            Toast.makeText(activity, "Save", Toast.LENGTH_SHORT).show();
        } else {
            activity.showRecordHint();
        }
    }

    /**
     * Index 6. As saveNormal, but copies the last effect output at outputPath, as "Chipmunk".
     */
    private void saveChipmunk() {
        VoiceRecorderActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        String outputPath = activity.outputPath;
        if (outputPath != null) {
            // Copies the shared outputPath, so what is saved depends on which effect ran last, not
            // on the Chipmunk label.
            activity.copyToMusicFolder(outputPath, "Chipmunk");
            Toast.makeText(activity, "Save", Toast.LENGTH_SHORT).show();
        } else {
            activity.showRecordHint();
        }
    }

    /**
     * Index 7. Same as saveChipmunk with the label "Cave".
     */
    private void saveCave() {
        VoiceRecorderActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        String outputPath = activity.outputPath;
        if (outputPath != null) {
            // Same source as saveChipmunk with only the label changed, so Cave and Chipmunk saves
            // made in one session copy the same file.
            activity.copyToMusicFolder(outputPath, "Cave");
            Toast.makeText(activity, "Save", Toast.LENGTH_SHORT).show();
        } else {
            activity.showRecordHint();
        }
    }

    /**
     * Index 8. Copies outputPath under the label Robot.
     */
    private void saveRobot() {
        VoiceRecorderActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        if (activity.outputPath != null) {
            // Here the toast comes before the copy, unlike the other three saves, so it shows even
            // if copyToMusicFolder throws.
            Toast.makeText(activity, "Save", Toast.LENGTH_SHORT).show();
            String outputPath = activity.outputPath;
            // outputPath is read again after the gate and passed through checkNotNull before the
            // copy.
            NullChecks.checkNotNull(outputPath);
            activity.copyToMusicFolder(outputPath, "Robot");
        } else {
            activity.showRecordHint();
        }
    }

    // pitch up
    private void togglePitchUp() {
        // Index 11. Same flow as toggleMonster for pitchUpButton, handing off to
        // applyPitchUpEffect.
        VoiceRecorderActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        if (activity.outputPath != null) {
            try {
                if (activity.player == null) {
                    activity.player = new MediaPlayer();
                }

                MediaPlayer mediaPlayer = activity.player;
                NullChecks.checkNotNull(mediaPlayer);
                if (!mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer2 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer2);
                    mediaPlayer2.reset();
                    MediaPlayer mediaPlayer3 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer3);
                    mediaPlayer3.setDataSource(activity.recordingPath);
                    MediaPlayer mediaPlayer4 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer4);
                    mediaPlayer4.prepare();
                    MediaPlayer mediaPlayer5 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer5);
                    mediaPlayer5.seekTo(0);

                    if (activity.playsEffects) {
                        String outputPath = activity.outputPath;
                        NullChecks.checkNotNull(outputPath);
                        // Hands recordingPath and outputPath to applyPitchUpEffect. As in every
                        // toggle, the player was prepared on recordingPath just before this call.
                        activity.applyPitchUpEffect(activity.recordingPath, outputPath);
                    } else {
                        MediaPlayer mediaPlayer6 = activity.player;
                        NullChecks.checkNotNull(mediaPlayer6);
                        mediaPlayer6.start();
                    }

                    ActivityBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding.pitchUpButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_stop_circle_svgrepo_com));
                    activity.updateProgress();
                } else {
                    MediaPlayer mediaPlayer7 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer7);
                    mediaPlayer7.pause();
                    ActivityBinding activityBinding2 = activity.binding;
                    if (activityBinding2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding2.pitchUpButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_play_circle_svgrepo_com));
                    activity.resetPlayIcons();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showRecordHint();
        }
    }

    // deep
    private void toggleDeep() {
        // Index 12. Same flow for deepButton with applyDeepEffect. Like every toggle, it tests
        // outputPath but opens recordingPath, so the player holds the raw recording and never an
        // earlier effect's output.
        VoiceRecorderActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        if (activity.outputPath != null) {
            try {
                if (activity.player == null) {
                    activity.player = new MediaPlayer();
                }

                MediaPlayer mediaPlayer = activity.player;
                NullChecks.checkNotNull(mediaPlayer);
                if (!mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer2 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer2);
                    mediaPlayer2.reset();
                    MediaPlayer mediaPlayer3 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer3);
                    mediaPlayer3.setDataSource(activity.recordingPath);
                    MediaPlayer mediaPlayer4 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer4);
                    mediaPlayer4.prepare();
                    MediaPlayer mediaPlayer5 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer5);
                    mediaPlayer5.seekTo(0);

                    if (activity.playsEffects) {
                        String outputPath = activity.outputPath;
                        NullChecks.checkNotNull(outputPath);
                        activity.applyDeepEffect(activity.recordingPath, outputPath);
                    } else {
                        MediaPlayer mediaPlayer6 = activity.player;
                        NullChecks.checkNotNull(mediaPlayer6);
                        mediaPlayer6.start();
                    }

                    ActivityBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding.deepButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_stop_circle_svgrepo_com));
                    activity.updateProgress();
                } else {
                    MediaPlayer mediaPlayer7 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer7);
                    mediaPlayer7.pause();
                    ActivityBinding activityBinding2 = activity.binding;
                    if (activityBinding2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding2.deepButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_play_circle_svgrepo_com));
                    activity.resetPlayIcons();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showRecordHint();
        }
    }

    // tempo only
    private void toggleTempoOnly() {
        // Index 13. Same flow for tempoOnlyButton with applyTempoOnly. The player is reset and
        // prepared again on every start click, so repeated clicks each read the file again.
        VoiceRecorderActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        if (activity.outputPath != null) {
            try {
                if (activity.player == null) {
                    activity.player = new MediaPlayer();
                }

                MediaPlayer mediaPlayer = activity.player;
                NullChecks.checkNotNull(mediaPlayer);
                if (!mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer2 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer2);
                    mediaPlayer2.reset();
                    MediaPlayer mediaPlayer3 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer3);
                    mediaPlayer3.setDataSource(activity.recordingPath);
                    MediaPlayer mediaPlayer4 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer4);
                    mediaPlayer4.prepare();
                    MediaPlayer mediaPlayer5 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer5);
                    mediaPlayer5.seekTo(0);

                    if (activity.playsEffects) {
                        String outputPath = activity.outputPath;
                        NullChecks.checkNotNull(outputPath);
                        activity.applyTempoOnly(activity.recordingPath, outputPath);
                    } else {
                        MediaPlayer mediaPlayer6 = activity.player;
                        NullChecks.checkNotNull(mediaPlayer6);
                        mediaPlayer6.start();
                    }

                    ActivityBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding.tempoOnlyButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_stop_circle_svgrepo_com));
                    activity.updateProgress();
                } else {
                    MediaPlayer mediaPlayer7 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer7);
                    mediaPlayer7.pause();
                    ActivityBinding activityBinding2 = activity.binding;
                    if (activityBinding2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding2.tempoOnlyButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_play_circle_svgrepo_com));
                    activity.resetPlayIcons();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showRecordHint();
        }
    }

    // slow tempo
    private void toggleSlowTempo() {
        // Index 14. Same flow for slowTempoButton with applySlowTempo. A pause leaves the player
        // at its paused position, but the next start click resets it anyway.
        VoiceRecorderActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        if (activity.outputPath != null) {
            try {
                if (activity.player == null) {
                    activity.player = new MediaPlayer();
                }

                MediaPlayer mediaPlayer = activity.player;
                NullChecks.checkNotNull(mediaPlayer);
                if (!mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer2 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer2);
                    mediaPlayer2.reset();
                    MediaPlayer mediaPlayer3 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer3);
                    mediaPlayer3.setDataSource(activity.recordingPath);
                    MediaPlayer mediaPlayer4 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer4);
                    mediaPlayer4.prepare();
                    MediaPlayer mediaPlayer5 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer5);
                    mediaPlayer5.seekTo(0);

                    if (activity.playsEffects) {
                        String outputPath = activity.outputPath;
                        NullChecks.checkNotNull(outputPath);
                        activity.applySlowTempo(activity.recordingPath, outputPath);
                    } else {
                        MediaPlayer mediaPlayer6 = activity.player;
                        NullChecks.checkNotNull(mediaPlayer6);
                        mediaPlayer6.start();
                    }

                    ActivityBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding.slowTempoButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_stop_circle_svgrepo_com));
                    activity.updateProgress();
                } else {
                    MediaPlayer mediaPlayer7 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer7);
                    mediaPlayer7.pause();
                    ActivityBinding activityBinding2 = activity.binding;
                    if (activityBinding2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding2.slowTempoButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_play_circle_svgrepo_com));
                    activity.resetPlayIcons();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showRecordHint();
        }
    }

    // reverse
    private void toggleReverse() {
        // Index 15. Same flow for reverseButton, except that the effect method is reverseAudio
        // rather than an apply method; it receives the same pair of paths.
        VoiceRecorderActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        if (activity.outputPath != null) {
            try {
                if (activity.player == null) {
                    activity.player = new MediaPlayer();
                }

                MediaPlayer mediaPlayer = activity.player;
                NullChecks.checkNotNull(mediaPlayer);
                if (!mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer2 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer2);
                    mediaPlayer2.reset();
                    MediaPlayer mediaPlayer3 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer3);
                    mediaPlayer3.setDataSource(activity.recordingPath);
                    MediaPlayer mediaPlayer4 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer4);
                    mediaPlayer4.prepare();
                    MediaPlayer mediaPlayer5 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer5);
                    mediaPlayer5.seekTo(0);

                    if (activity.playsEffects) {
                        String outputPath = activity.outputPath;
                        NullChecks.checkNotNull(outputPath);
                        activity.reverseAudio(activity.recordingPath, outputPath);
                    } else {
                        MediaPlayer mediaPlayer6 = activity.player;
                        NullChecks.checkNotNull(mediaPlayer6);
                        mediaPlayer6.start();
                    }

                    ActivityBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding.reverseButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_stop_circle_svgrepo_com));
                    activity.updateProgress();
                } else {
                    MediaPlayer mediaPlayer7 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer7);
                    mediaPlayer7.pause();
                    ActivityBinding activityBinding2 = activity.binding;
                    if (activityBinding2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding2.reverseButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_play_circle_svgrepo_com));
                    activity.resetPlayIcons();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showRecordHint();
        }
    }

    // tempo copy
    private void toggleTempoCopy() {
        // Index 16, the last explicit case. Same flow for tempoCopyButton with applyTempoCopy.
        VoiceRecorderActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        if (activity.outputPath != null) {
            try {
                if (activity.player == null) {
                    activity.player = new MediaPlayer();
                }

                MediaPlayer mediaPlayer = activity.player;
                NullChecks.checkNotNull(mediaPlayer);
                if (!mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer2 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer2);
                    mediaPlayer2.reset();
                    MediaPlayer mediaPlayer3 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer3);
                    mediaPlayer3.setDataSource(activity.recordingPath);
                    MediaPlayer mediaPlayer4 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer4);
                    mediaPlayer4.prepare();
                    MediaPlayer mediaPlayer5 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer5);
                    mediaPlayer5.seekTo(0);

                    if (activity.playsEffects) {
                        String outputPath = activity.outputPath;
                        NullChecks.checkNotNull(outputPath);
                        // applyTempoCopy gets the same two paths as every other effect method.
                        activity.applyTempoCopy(activity.recordingPath, outputPath);
                    } else {
                        MediaPlayer mediaPlayer6 = activity.player;
                        NullChecks.checkNotNull(mediaPlayer6);
                        mediaPlayer6.start();
                    }

                    ActivityBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding.tempoCopyButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_stop_circle_svgrepo_com));
                    activity.updateProgress();
                } else {
                    MediaPlayer mediaPlayer7 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer7);
                    mediaPlayer7.pause();
                    ActivityBinding activityBinding2 = activity.binding;
                    if (activityBinding2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding2.tempoCopyButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_play_circle_svgrepo_com));
                    activity.resetPlayIcons();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showRecordHint();
        }
    }

    // speed tempo
    private void toggleFastTempo() {
        // Reached through default, so any index other than 0 to 16 lands here. Same flow for
        // fastTempoButton with applyFastTempo.
        VoiceRecorderActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        if (activity.outputPath != null) {
            try {
                if (activity.player == null) {
                    activity.player = new MediaPlayer();
                }

                MediaPlayer mediaPlayer = activity.player;
                NullChecks.checkNotNull(mediaPlayer);
                if (!mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer2 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer2);
                    mediaPlayer2.reset();
                    MediaPlayer mediaPlayer3 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer3);
                    mediaPlayer3.setDataSource(activity.recordingPath);
                    MediaPlayer mediaPlayer4 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer4);
                    mediaPlayer4.prepare();
                    MediaPlayer mediaPlayer5 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer5);
                    mediaPlayer5.seekTo(0);

                    if (activity.playsEffects) {
                        String outputPath = activity.outputPath;
                        NullChecks.checkNotNull(outputPath);
                        activity.applyFastTempo(activity.recordingPath, outputPath);
                    } else {
                        MediaPlayer mediaPlayer6 = activity.player;
                        NullChecks.checkNotNull(mediaPlayer6);
                        mediaPlayer6.start();
                    }

                    ActivityBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The stop icon here and the play icon on the pause path are the same two
                    // drawables every playback button uses.
                    activityBinding.fastTempoButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_stop_circle_svgrepo_com));
                    activity.updateProgress();
                } else {
                    MediaPlayer mediaPlayer7 = activity.player;
                    NullChecks.checkNotNull(mediaPlayer7);
                    mediaPlayer7.pause();
                    ActivityBinding activityBinding2 = activity.binding;
                    if (activityBinding2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding2.fastTempoButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.black_play_circle_svgrepo_com));
                    activity.resetPlayIcons();
                }
            } catch (Exception e) {
                // As in every toggle, a failure is printed and the button keeps its icon.
                e.printStackTrace();
            }
        } else {
            // Without a recording, this button only shows the hint.
            activity.showRecordHint();
        }
    }

}
