/*
 * Suspending lambda that finds the activity's SyncBarView, clears its transition flag and slides
 * it in with a SyncBarAction. It then calls setupSideMenu on the activity. Each invoke runs a
 * fresh instance made by create and returns Unit.
 */
package app.di;

import app.config.LazyInitializer;
import app.listeners.SyncBarAction;

import com.talderix.gooutdoors.MainActivity;
import com.talderix.gooutdoors.views.SyncBarView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


public final class SyncBarCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public SyncBarCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncBarCoroutine(this.activity, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SyncBarCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        // If the current layout has no view with this id, syncBarView is null and the next call
        // throws a NullPointerException.
        SyncBarView syncBarView = (SyncBarView) mainActivity.findViewById(2131428418);
        // The initializer goes to the slide-in action together with the view.
        LazyInitializer lazyInitializer = new LazyInitializer(7);
        // transitionRunning is cleared before slideIn is called.
        syncBarView.setTransitionRunning(false);
        // The action is built from the view, the initializer and 0.
        syncBarView.slideIn(new SyncBarAction(syncBarView, lazyInitializer, 0));
        // Side menu setup is called after slideIn returns, in the same pass of this body.
        mainActivity.setupSideMenu();
        return Unit.INSTANCE;
    }
}
