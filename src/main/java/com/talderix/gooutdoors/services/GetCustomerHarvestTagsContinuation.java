/*
 * Carries DataManager.getCustomerHarvestTagsByCID across its suspension, saving no locals beyond
 * label and result, and re-enters it with this frame on resume.
 */
package com.talderix.gooutdoors.services;

public final class GetCustomerHarvestTagsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final DataManager this$0;

    public GetCustomerHarvestTagsContinuation(DataManager dataManager, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = dataManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the frame as resuming.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCustomerHarvestTagsByCID(0, this);
    }
}
