package app.di;

import com.talderix.gooutdoors.MainActivity;
import com.talderix.gooutdoors.models.WMAEventsSettings;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;


/**
 * Starts the startup background jobs as children of the given scope and returns without waiting
 * for any of them.
 */
public final class StartupRunnerCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final MainActivity activity;

    public StartupRunnerCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        StartupRunnerCoroutine startupRunnerCoroutine = new StartupRunnerCoroutine(this.activity, continuation);
        // The scope is kept so every job launched below becomes its child and is cancelled with
        // it.
        startupRunnerCoroutine.scope = obj;
        return startupRunnerCoroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((StartupRunnerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MainActivity mainActivity = this.activity;
        // Mask 3 leaves both context and start at their defaults, so this inherits the scope's
        // dispatcher.
        BuildersKt.launch$default(coroutineScope, (CoroutineContext) null, (CoroutineStart) null, new UpdateCheckTask(mainActivity), 3);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // Runs on the IO dispatcher. Launch order does not set completion order; the jobs run
        // concurrently.
        BuildersKt.launch$default(coroutineScope, ioDispatcher, (CoroutineStart) null, new OfflineSyncTask(mainActivity), 2);
        WMAEventsSettings wmaEventsSettings = mainActivity.getConfig2().getWmaEventsSettings();
        // Launched only when WMA event settings exist and offline sign-in is enabled. A null
        // setting skips it.
        if (wmaEventsSettings != null && wmaEventsSettings.getOfflineSignInEnabled()) {
            BuildersKt.launch$default(coroutineScope, (CoroutineContext) null, (CoroutineStart) null, new WmaSubmissionTask(mainActivity), 3);
        }
        // Also runs on IO, independent of the other jobs.
        BuildersKt.launch$default(coroutineScope, ioDispatcher, (CoroutineStart) null, new OfflineMapSyncTask2(mainActivity), 2);
        return Unit.INSTANCE;
    }
}
