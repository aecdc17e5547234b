/*
 * Reads the player fragment's required song argument back out of a navigation Bundle and exposes
 * it. Equality, hashing and the text form are based on that one value. It is the receiving side of
 * ActionMusicListToPlayArgs.toBundle, which writes under the same "songg" key.
 */
package app.effects.click;

import android.os.Bundle;
import android.os.Parcelable;

import com.sample.voicechanger.model.Songg;

import java.io.Serializable;
import java.util.HashMap;

public final class FragmentPlayRevArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    public static FragmentPlayRevArgs fromBundle(Bundle bundle) {
        FragmentPlayRevArgs fragmentPlayRevArgs = new FragmentPlayRevArgs();
        // Sets this class's loader so a parcelled or serialized Songg can be rebuilt from the
        // bundle with the app's classes.
        bundle.setClassLoader(FragmentPlayRevArgs.class.getClassLoader());
        if (!bundle.containsKey("songg")) {
            // A missing key fails fast; a key present with a null value passes and yields a null
            // song.
            throw new IllegalArgumentException("Required argument \"songg\" is missing and does not have an android:defaultValue");
        }
        // This check runs after the presence check, so a missing key is reported first.
        if (!Parcelable.class.isAssignableFrom(Songg.class) && !Serializable.class.isAssignableFrom(Songg.class)) {
            throw new UnsupportedOperationException(Songg.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        fragmentPlayRevArgs.arguments.put("songg", (Songg) bundle.get("songg"));
        return fragmentPlayRevArgs;
    }

    public final Songg getSongg() {
        return (Songg) this.arguments.get("songg");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || FragmentPlayRevArgs.class != object.getClass()) {
            return false;
        }
        FragmentPlayRevArgs fragmentPlayRevArgs = (FragmentPlayRevArgs) object;
        if (this.arguments.containsKey("songg") != fragmentPlayRevArgs.arguments.containsKey("songg")) {
            return false;
        }
        return getSongg() == null ? fragmentPlayRevArgs.getSongg() == null : getSongg().equals(fragmentPlayRevArgs.getSongg());
    }

    public final int hashCode() {
        // Unlike the action arguments, no action id is mixed in: a null song hashes to 31.
        return 31 + (getSongg() != null ? getSongg().hashCode() : 0);
    }

    public final String toString() {
        return "FragmentPlayRevArgs{songg=" + getSongg() + "}";
    }
}
