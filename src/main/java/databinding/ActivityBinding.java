/*
 * Holds the views of the voice recorder layout. inflate inflates activity_voice_recorder with no
 * parent, and the constructor looks up each child by ID under the given root. The lookups are not
 * checked, so a field is null when the layout lacks its ID, and using that field then throws
 * NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.google.android.gms.ads.AdView;

/**
 * View binding of VoiceRecorderActivity's layout, activity_voice_recorder.
 */
public final class ActivityBinding {
    public final LinearLayout root;
    /**
     * Held here but not used by VoiceRecorderActivity's onCreate.
     */
    public final Chronometer timer;
    public final ImageButton recordButton;
    public final ImageButton monsterButton;
    public final ImageButton bigRobotButton;
    public final ImageButton caveButton;
    public final ImageButton rateTempoButton;
    public final ImageButton drunkButton;
    public final ImageButton echoButton;
    public final ImageButton pitchUpButton;
    public final ImageButton deepButton;
    public final ImageButton tempoOnlyButton;
    public final ImageButton slowTempoButton;
    public final ImageButton reverseButton;
    public final ImageButton tempoCopyButton;
    public final ImageButton fastTempoButton;
    /**
     * The four save controls are plain Buttons, unlike the effect controls, which are
     * ImageButtons.
     */
    public final Button saveNormalButton;
    public final Button saveChipmunkButton;
    public final Button saveCaveButton;
    public final Button saveRobotButton;
    public final SeekBar seekBar;
    public final AdView adView;

    /**
     * The root must be the LinearLayout that inflate produced; every lookup below searches only
     * inside it.
     */
    public ActivityBinding(LinearLayout root) {
        this.root = root;
        this.timer = root.findViewById(R.id.timer);
        this.recordButton = root.findViewById(R.id.recordButton);
        this.monsterButton = root.findViewById(R.id.monsterButton);
        this.bigRobotButton = root.findViewById(R.id.bigRobotButton);
        this.caveButton = root.findViewById(R.id.caveButton);
        this.rateTempoButton = root.findViewById(R.id.rateTempoButton);
        this.drunkButton = root.findViewById(R.id.drunkButton);
        this.echoButton = root.findViewById(R.id.echoButton);
        this.pitchUpButton = root.findViewById(R.id.pitchUpButton);
        this.deepButton = root.findViewById(R.id.deepButton);
        this.tempoOnlyButton = root.findViewById(R.id.tempoOnlyButton);
        this.slowTempoButton = root.findViewById(R.id.slowTempoButton);
        this.reverseButton = root.findViewById(R.id.reverseButton);
        this.tempoCopyButton = root.findViewById(R.id.tempoCopyButton);
        this.fastTempoButton = root.findViewById(R.id.fastTempoButton);
        this.saveNormalButton = root.findViewById(R.id.saveNormalButton);
        this.saveChipmunkButton = root.findViewById(R.id.saveChipmunkButton);
        this.saveCaveButton = root.findViewById(R.id.saveCaveButton);
        this.saveRobotButton = root.findViewById(R.id.saveRobotButton);
        // The field is named seekBar, but it is looked up by the ID effectSeekBar.
        this.seekBar = root.findViewById(R.id.effectSeekBar);
        // The banner is found by ad_image_view, the same ID under which SaveListSpeedActivity
        // loads its own ad.
        this.adView = root.findViewById(R.id.ad_image_view);
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the root is returned unattached and gets no layout params
        // from a parent; the caller then sets it as the content view.
        return new ActivityBinding((LinearLayout) inflater.inflate(R.layout.activity_voice_recorder, null, false));
    }
}
