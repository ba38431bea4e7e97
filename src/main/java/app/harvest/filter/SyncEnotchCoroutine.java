/*
 * Coroutine body that reads the selected customer id from the fragment's view model and, if config
 * and game check settings are present, asks the data sync service to sync items for that one
 * customer. It has no suspension points, so one invokeSuspend call runs it to completion.
 */
package app.harvest.filter;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import com.talderix.gooutdoors.models.Config;
import com.talderix.gooutdoors.models.GoOutdoorsGameCheckSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * Coroutine body that requests an item sync for the fragment's game check settings, for the view
 * model's selected customer.
 */
public final class SyncEnotchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The fragment whose view model, config and sync service the body reads.
     */
    public final ENotchFragment worker;

    public SyncEnotchCoroutine(ENotchFragment eNotchFragment, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) arguments taken by invoke.
        super(2, continuation);
        this.worker = eNotchFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncEnotchCoroutine(this.worker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create, then runs the body with Unit as its
        // input.
        return ((SyncEnotchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        ENotchFragment worker = this.worker;
        Number number = worker.getViewModel().getSelectedCustomerId();
        // Nothing is synced if the customer id, config or settings is null. The result is Unit on
        // every path.
        if (number != null) {
            int iIntValue = number.intValue();
            Config config = worker.getConfig();
            if (config != null) {
                GoOutdoorsGameCheckSettings goOutdoorsGameCheckSettings = config.getGoOutdoorsGameCheckSettings();
                if (goOutdoorsGameCheckSettings != null) {
                    // The customer id goes in a one-element list; the boolean and the tag string
                    // are passed to syncItemsOnRequest unchanged.
                    worker.getDataSyncService().syncItemsOnRequest(goOutdoorsGameCheckSettings, java.util.Collections.singletonList(iIntValue), true, "APIWorker_EnotchSync");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
