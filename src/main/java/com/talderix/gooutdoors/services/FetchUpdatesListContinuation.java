/*
 * Keeps DataSyncService.fetchUpdatesList suspended with four object locals in L$0 to L$3, and on
 * resume records the result and calls the method again with this frame.
 */
package com.talderix.gooutdoors.services;

public final class FetchUpdatesListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final DataSyncService this$0;

    public FetchUpdatesListContinuation(DataSyncService dataSyncService, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = dataSyncService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the frame as resuming.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchUpdatesList(null, null, this);
    }
}
