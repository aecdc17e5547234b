/*
 * Runs FragmentMusicListRev.loadSongs as a coroutine body, so the reload can be launched on a
 * coroutine scope. The body has no suspension point, so one invokeSuspend call finishes it.
 */
package app.effects.click;

import com.sample.voicechanger.FragmentMusicListRev;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that reloads the fragment's song list. create builds a fresh instance for each
 * continuation, and invoke runs that instance to completion.
 */
public final class MusicListRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The same fragment is passed to every copy that create makes.
     */
    public final FragmentMusicListRev fragment;

    public MusicListRefreshCoroutine(FragmentMusicListRev fragmentMusicListRev, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape of a coroutine block.
        super(2, continuation);
        this.fragment = fragmentMusicListRev;
    }

    @Override // SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new MusicListRefreshCoroutine(this.fragment, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object completion) {
        // The scope is cast but not used by the body.
        return ((MusicListRefreshCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine is resumed with a failure, before any song loading.
        ResultKt.throwOnFailure(result);
        // Runs on whatever dispatcher the launching scope uses, so loadSongs must suit that
        // thread.
        this.fragment.loadSongs();
        return Unit.INSTANCE;
    }
}
