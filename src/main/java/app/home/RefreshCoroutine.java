/*
 * Runs DownloadFragment's page refresh as a coroutine body that callers launch in a scope. create
 * copies only the owner with the new continuation, and invoke builds a fresh instance and runs it
 * immediately.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that calls DownloadFragment.refreshPages(owner) once and completes with Unit. It
 * never returns the suspended marker.
 */
public final class RefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final DownloadFragment owner;

    public RefreshCoroutine(final DownloadFragment ownerArgument, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = ownerArgument;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored; the copy depends only on owner.
        return new RefreshCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        // Unit is passed as the resume value, so throwOnFailure in invokeSuspend finds nothing to
        // rethrow on this path.
        return ((RefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if a failure result is resumed into this body, before refreshPages is reached.
        kotlin.ResultKt.throwOnFailure(o);
        owner.refreshPages();
        return Unit.INSTANCE;
    }
}
