package app.harvest.filter;

import com.talderix.gooutdoors.models.Config;
import com.talderix.gooutdoors.models.GoOutdoorsGameCheckSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.CoroutineUtils;

/**
 * Coroutine body that requests an item sync for the fragment's game check settings, using the view
 * model's sync interval.
 */
public final class SyncEnotchCoroutine extends A7.j_2 implements Function2 {
    public final ENotchFragment worker;

    public SyncEnotchCoroutine(ENotchFragment eNotchFragment, y7.d_2 continuation) {
        super(2, continuation);
        this.worker = eNotchFragment;
    }

    @Override
    public final y7.d_2 create(Object obj, y7.d_2 continuation) {
        // Each run gets a fresh instance bound to the same fragment.
        return new SyncEnotchCoroutine(this.worker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncEnotchCoroutine) create((a9.B_2) obj, (y7.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z7.a_2 coroutineSingletons = z7.a_2.COROUTINE_SUSPENDED;
        // Runs before any work, so a failed resume value stops the body here.
        CoroutineUtils.throwOnFailure(obj);
        ENotchFragment worker = this.worker;
        Number number = worker.getViewModel().syncInterval;
        // Nothing is synced if the interval, config or settings is null. The result is Unit on
        // every path.
        if (number != null) {
            // intValue() truncates, so an interval of 2.9 would be passed as 2.
            int iIntValue = number.intValue();
            Config config = worker.getConfig();
            if (config != null) {
                GoOutdoorsGameCheckSettings goOutdoorsGameCheckSettings = config.getGoOutdoorsGameCheckSettings();
                if (goOutdoorsGameCheckSettings != null) {
                    worker.getDataSyncService().syncItemsOnRequest(goOutdoorsGameCheckSettings, iIntValue, true, "APIWorker_EnotchSync");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
