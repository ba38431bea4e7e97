/*
 * A one-step suspend block that returns a PopUpFragment to its idle state. It clears the loading
 * flag in the shared ArcGIS fragment view model, then sets the pop-up view model's selected
 * element to null. create copies the fragment reference into a fresh instance for each launch, and
 * invoke builds one and runs it at once with Unit.
 */
package app.arcgis.offline;

import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PopUpResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PopUpFragment fragment;

    public PopUpResetCoroutine(PopUpFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PopUpResetCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PopUpResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the incoming result is rethrown before either value is touched, so neither
        // the loading flag nor the selection changes when the launch failed.
        ResultKt.throwOnFailure(result);

        PopUpFragment popUpFragment = this.fragment;
        popUpFragment.getArcGISFragmentViewModel().isLoading.setValue(false);
        // Null stands for no selected element. It is set after the loading flag, so observers see
        // loading end before the selection clears.
        popUpFragment.getViewModel().getSelectedElement().setValue(null);
        return Unit.INSTANCE;
    }
}
