/*
 * A one-step suspend block that shows a short "Nothing Found" toast in the fragment's context.
 * create copies the fragment into a fresh instance with the given completion. invoke builds one
 * and runs it immediately with Unit, and it returns Unit with no suspension point.
 */
package app.arcgis.offline;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NothingFoundToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OfflineMapFragment fragment;

    public NothingFoundToastCoroutine(OfflineMapFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NothingFoundToastCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NothingFoundToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // requireContext throws if the fragment is not attached to a context, so this must run
        // while the fragment is attached. A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.requireContext(), "Nothing Found", 0).show();
        return Unit.INSTANCE;
    }
}
