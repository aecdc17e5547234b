/*
 * Holds the single Songg argument of a navigation action in a map keyed "songg" and converts it to
 * a Bundle. The song goes into the Bundle as a Parcelable or a Serializable, depending on which
 * interface Songg implements. equals, hashCode and toString work from that song together with the
 * action's resource id.
 */
package app.controls;

import android.os.Bundle;
import android.os.Parcelable;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.sample.voicechanger.model.Songg;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments carried by the ActionMusicListFragmentToPlayMusicFragment action: a single selected
 * {@code Songg}.
 */
public final class MusicListToPlayArgs {
    /**
     * Untyped map keyed by argument name. Only "songg" is stored, and the constructor adds it even
     * when the song is null.
     */
    public final HashMap arguments = new HashMap();

    public MusicListToPlayArgs(Songg songg) {
        this.arguments.put("songg", songg);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("songg")) {
            Songg track = (Songg) this.arguments.get("songg");
            // A null track takes the Parcelable branch, so the Bundle still gets the key with a
            // null value.
            if (Parcelable.class.isAssignableFrom(Songg.class) || track == null) {
                bundle.putParcelable("songg", (Parcelable) Parcelable.class.cast(track));
            } else if (Serializable.class.isAssignableFrom(Songg.class)) {
                bundle.putSerializable("songg", (Serializable) Serializable.class.cast(track));
            } else {
                // Reached only when Songg implements neither interface, and then on every toBundle
                // call.
                throw new UnsupportedOperationException(Songg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public Songg getSongg() {
        return (Songg) this.arguments.get("songg");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || MusicListToPlayArgs.class != object.getClass()) {
            return false;
        }
        MusicListToPlayArgs that = (MusicListToPlayArgs) object;
        // Both instances must agree on whether the key exists before their songs are compared.
        if (this.arguments.containsKey("songg") != that.arguments.containsKey("songg")) {
            return false;
        }
        if (getSongg() != null) {
            if (!getSongg().equals(that.getSongg())) {
                return false;
            }
        } else if (that.getSongg() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with a null song the result is 31 * 31 plus the action's resource id.
        int hashCode = 1 * 31;
        if (getSongg() != null) {
            hashCode = hashCode + getSongg().hashCode();
        }
        return (hashCode * 31) + R.id.action_musicListFragment_to_playMusicFragment;
    }

    @Override
    public String toString() {
        return "ActionMusicListFragmentToPlayMusicFragment(actionId=2131230792){songg=" + getSongg() + "}";
    }
}
