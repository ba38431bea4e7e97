/*
 * Suspending lambda that launches flipModeCoroutine for the activity and returns the launched Job.
 * create copies the activity and forceRefresh into a fresh instance, and invoke runs that
 * instance's body with Unit. The launch does not use the scope this lambda receives, so the flip
 * runs on apart from the lambda itself.
 */
package app.di;

import androidx.lifecycle.LifecycleOwnerKt;

import com.talderix.gooutdoors.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;


public final class MapInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * Handed unchanged to flipModeCoroutine.
     */
    public final boolean forceRefresh;

    public MapInitCoroutine(MainActivity mainActivity, Continuation continuation, boolean z) {
        super(2, continuation);
        this.activity = mainActivity;
        this.forceRefresh = z;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new MapInitCoroutine(this.activity, continuation, this.forceRefresh);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create, so one lambda can be invoked more than
        // once. The scope argument is cast but not stored.
        return ((MapInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown here before any work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        // Takes the scope from the activity, not from the scope passed to invoke. The body returns
        // the Job from launch at once, without waiting for the flip.
        androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(mainActivity);
        // Launched in the activity's lifecycle scope on the main dispatcher, so it is cancelled
        // when that lifecycle is destroyed. The start mode is the default.
        return BuildersKt.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> FlipModeCoroutineKt.flipModeCoroutine(mainActivity, this.forceRefresh, (Continuation) continuation));
    }
}
