/*
 * A coroutine lambda that shows a short "Waypoint Added" toast, using the context of the captured
 * dialog builder, and returns Unit without suspending. invoke makes a copy bound to the caller's
 * continuation through create and runs it with Unit.
 */
package app.arcgis.offline;

import android.app.AlertDialog;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ShowWaypointAddedToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlertDialog.Builder builder;

    public ShowWaypointAddedToast(AlertDialog.Builder builder, Continuation continuation) {
        // Arity 2: the scope argument and the continuation.
        super(2, continuation);
        this.builder = builder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowWaypointAddedToast(builder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowWaypointAddedToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the toast is built.
        ResultKt.throwOnFailure(result);
        // 0 is Toast.LENGTH_SHORT. Android requires Toast.show to run on a thread with a Looper,
        // so this lambda must be dispatched to one, normally the main thread.
        Toast.makeText(builder.getContext(), "Waypoint Added", 0).show();
        return Unit.INSTANCE;
    }
}
