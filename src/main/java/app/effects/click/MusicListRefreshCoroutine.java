package app.effects.click;

import com.sample.voicechanger.FragmentMusicListRev;

import k8.x_2;

import n6.b0_2;

/**
 * Coroutine body that reloads the fragment's song list. d builds a fresh instance for each
 * continuation, and i runs that instance to completion.
 */
public final class MusicListRefreshCoroutine extends w7.g_2 implements a8.p_2 {
    public final FragmentMusicListRev fragment;

    public MusicListRefreshCoroutine(FragmentMusicListRev fragmentMusicListRev, u7.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragmentMusicListRev;
    }

    @Override // w7.g_2
    public final u7.e_2 d(Object obj, u7.e_2 continuation) {
        return new MusicListRefreshCoroutine(this.fragment, continuation);
    }

    @Override // a8.p_2
    public final Object i(Object obj, Object obj2) {
        return ((MusicListRefreshCoroutine) d((x_2) obj, (u7.e_2) obj2)).n(s7.j_2.a);
    }

    @Override // w7.g_2
    public final Object n(Object obj) {
        b0_2.W(obj);
        int state = FragmentMusicListRev.DEFAULT_STATE;
        // The reload runs on whatever dispatcher launched this coroutine.
        this.fragment.loadSongs();
        return s7.j_2.a;
    }
}
