/*
 * Rebuilds the play-music screen's arguments from a Bundle. fromBundle checks that the "songg" key
 * is present, then copies its value into the arguments map. getSong reads it back from that same
 * map.
 */
package app.controls;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.sample.voicechanger.model.Songg;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments of {@code fragment_play_music}: the song MusicListToPlayArgs puts under
 * "songg".
 */
public final class FragmentPlayMusicArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static FragmentPlayMusicArgs fromBundle(Bundle bundle) {
        FragmentPlayMusicArgs args = new FragmentPlayMusicArgs();
        // The bundle's class loader is set to the app's so that the Songg stored in it can be read
        // back as that class.
        bundle.setClassLoader(FragmentPlayMusicArgs.class.getClassLoader());
        if (!bundle.containsKey("songg")) {
            throw new IllegalArgumentException("Required argument \"songg\" is missing and does not have an android:defaultValue");
        }
        // Songg implements Serializable, so this check passes for the Songg shown here.
        if (!Parcelable.class.isAssignableFrom(Songg.class) && !Serializable.class.isAssignableFrom(Songg.class)) {
            throw new UnsupportedOperationException(Songg.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // A key stored with a null value passes the presence check and is put as null, so getSong
        // then returns null.
        args.arguments.put("songg", (Songg) bundle.get("songg"));
        return args;
    }

    public final Songg getSong() {
        return (Songg) this.arguments.get("songg");
    }
}
