/*
 * Holds the saved state of OfflineWmaSyncService.syncWMAEvents between suspensions, using two
 * saved object slots. On resume it calls that method again with itself as the continuation.
 */
package com.talderix.gooutdoors.services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WmaEventsSyncContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final OfflineWmaSyncService this$0;

    public WmaEventsSyncContinuation(OfflineWmaSyncService offlineWmaSyncService, Continuation<? super WmaEventsSyncContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = offlineWmaSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label is the Kotlin coroutine resume flag that the method reads.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncWMAEvents(this);
    }
}
