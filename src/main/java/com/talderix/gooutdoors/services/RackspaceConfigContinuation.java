/*
 * Holds the saved state of RackspaceService.getRackspaceConfigAsync$gooutdoors_app between
 * suspensions. When resumed, it calls that method again with itself as the continuation.
 */
package com.talderix.gooutdoors.services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RackspaceConfigContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final RackspaceService this$0;

    public RackspaceConfigContinuation(RackspaceService rackspaceService, Continuation<? super RackspaceConfigContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = rackspaceService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the Kotlin coroutine flag that marks this call as a
        // resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRackspaceConfigAsync$gooutdoors_app(null, null, this);
    }
}
