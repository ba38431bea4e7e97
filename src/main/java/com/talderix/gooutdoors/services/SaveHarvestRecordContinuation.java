/*
 * Keeps GameCheckService.saveHarvestRecordAsync suspended with three object locals in L$0 to L$2,
 * and on resume stores the value and calls the method again with this frame.
 */
package com.talderix.gooutdoors.services;

public final class SaveHarvestRecordContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final GameCheckService this$0;

    public SaveHarvestRecordContinuation(GameCheckService gameCheckService, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = gameCheckService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the frame as resuming.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveHarvestRecordAsync(null, null, false, this);
    }
}
