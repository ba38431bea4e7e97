/*
 * Suspending lambda that fans out startup jobs into the scope it receives. UpdateCheckTask runs in
 * the scope's own context and OfflineSyncTask runs on the IO dispatcher. WmaSubmissionTask runs
 * only when the loaded config enables offline sign-in, and OfflineGeoDatabaseSyncTask runs on IO.
 * The body then returns Unit without waiting for any of them. create stores the scope on a fresh
 * instance, and invokeSuspend reads it back.
 */
package app.di;

import com.talderix.gooutdoors.MainActivity;
import com.talderix.gooutdoors.models.WMAEventsSettings;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;


public final class StartupRunnerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and cast to CoroutineScope in invokeSuspend; every child job is launched in
     * it.
     */
    public Object scope;
    public final MainActivity activity;

    public StartupRunnerCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        StartupRunnerCoroutine startupRunnerCoroutine = new StartupRunnerCoroutine(this.activity, continuation);
        // The scope must be stored here, because invokeSuspend reads it. A frame built by the
        // constructor alone has a null scope.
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
        // Default context and start, so this inherits the scope's dispatcher.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateCheckTask(mainActivity));
        // Both sync tasks share the IO dispatcher; the other launches inherit the scope's
        // dispatcher.
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        BuildersKt.launch(coroutineScope, ioDispatcher, CoroutineStart.DEFAULT, new OfflineSyncTask(mainActivity));
        // WmaSubmissionTask is launched only when these settings exist and offline sign-in is on.
        // Null settings skip it.
        WMAEventsSettings wmaEventsSettings = mainActivity.getLoadedConfig().getWmaEventsSettings();
        if (wmaEventsSettings != null && wmaEventsSettings.getOfflineSignInEnabled()) {
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WmaSubmissionTask(mainActivity));
        }
        BuildersKt.launch(coroutineScope, ioDispatcher, CoroutineStart.DEFAULT, new OfflineGeoDatabaseSyncTask(mainActivity));
        // Returns once the three or four launches are made; it does not wait for them.
        return Unit.INSTANCE;
    }
}
