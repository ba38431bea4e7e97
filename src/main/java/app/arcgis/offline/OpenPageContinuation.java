/*
 * A coroutine lambda that asks the host activity to show the captured page, without suspending. It
 * reads the popup fragment's activity and acts only when that activity is a MainActivity. A
 * fragment with no activity, or one hosted by another activity, makes it a no-op that still
 * returns Unit. invoke binds a fresh copy to the caller's continuation through create before
 * running the body.
 */
package app.arcgis.offline;

import androidx.fragment.app.FragmentActivity;

import com.talderix.gooutdoors.MainActivity;
import com.talderix.gooutdoors.models.Page;
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class OpenPageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PopUpFragment fragment;
    public final Page page;

    public OpenPageContinuation(PopUpFragment fragment, Page page, Continuation continuation) {
        // Arity 2: the scope argument and the continuation.
        super(2, continuation);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenPageContinuation(fragment, page, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenPageContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before any navigation is attempted.
        ResultKt.throwOnFailure(result);
        FragmentActivity activity = fragment.getActivity();
        // instanceof is false for null, so a fragment not yet attached, or already detached, falls
        // into the null branch here.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            MainActivity.changeFragmentByPage(mainActivity, page, null, 30);
        }
        return Unit.INSTANCE;
    }
}
