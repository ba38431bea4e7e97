/*
 * Holds the saved state of OfflineWmaSyncService.syncCustomerWMA between suspensions. When
 * resumed, it calls that method again with itself as the continuation.
 */
package com.talderix.gooutdoors.services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CustomerWmaSyncContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final OfflineWmaSyncService this$0;

    public CustomerWmaSyncContinuation(OfflineWmaSyncService offlineWmaSyncService, Continuation<? super CustomerWmaSyncContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = offlineWmaSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label is the Kotlin coroutine flag that tells the method it is being
        // resumed rather than freshly called.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncCustomerWMA(null, this);
    }
}
