/*
 * Carries the song argument for the navigation action from the music list to the player and turns
 * it into a Bundle. Equality, hashing and the text form are all built from that one argument. The
 * constructor always stores the key, so toBundle always writes it.
 */
package app.effects.click;

import android.os.Bundle;
import android.os.Parcelable;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.sample.voicechanger.model.Songg;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionMusicListToPlayArgs {
    /**
     * Raw map keyed by argument name; only "songg" is ever put here, and its value may be null.
     */
    public final HashMap arguments;

    public ActionMusicListToPlayArgs(Songg songg) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("songg", songg);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("songg")) {
            Songg songg = (Songg) this.arguments.get("songg");
            // A null song takes the Parcelable branch whatever Songg implements, so the key is
            // still written, holding null.
            if (Parcelable.class.isAssignableFrom(Songg.class) || songg == null) {
                bundle.putParcelable("songg", (Parcelable) Parcelable.class.cast(songg));
            } else {
                // Reached only for a non-null song when Songg is not Parcelable; if it is not
                // Serializable either, the bundle cannot hold it and the call throws.
                if (!Serializable.class.isAssignableFrom(Songg.class)) {
                    throw new UnsupportedOperationException(Songg.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("songg", (Serializable) Serializable.class.cast(songg));
            }
        }
        return bundle;
    }

    public final Songg getSongg() {
        return (Songg) this.arguments.get("songg");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionMusicListToPlayArgs.class != object.getClass()) {
            return false;
        }
        ActionMusicListToPlayArgs actionMusicListToPlayArgs = (ActionMusicListToPlayArgs) object;
        // Key presence is compared first, because getSongg returns null both for a missing key and
        // for a stored null.
        if (this.arguments.containsKey("songg") != actionMusicListToPlayArgs.arguments.containsKey("songg")) {
            return false;
        }
        return getSongg() == null ? actionMusicListToPlayArgs.getSongg() == null : getSongg().equals(actionMusicListToPlayArgs.getSongg());
    }

    public final int hashCode() {
        // Mixes the song hash with the action id. With a null song the result is (0 + 31) * 31 =
        // 961 plus the action id.
        return (((getSongg() != null ? getSongg().hashCode() : 0) + 31) * 31) + R.id.action_musicListFragmentRev_to_playMusicFragmentRev;
    }

    public final String toString() {
        return "ActionMusicListFragmentRevToPlayMusicFragmentRev(actionId=" + R.id.action_musicListFragmentRev_to_playMusicFragmentRev + "){songg=" + getSongg() + "}";
    }
}
