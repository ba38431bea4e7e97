/*
 * Carries DataManager.addOrUpdateJalroRen through its suspensions; each resume stores the incoming
 * value and calls the method again with this same frame.
 */
package com.talderix.gooutdoors.services;

/**
 * Resume frame for DataManager.addOrUpdateJalroRen. The L$ fields keep its locals alive
 * across suspension points.
 */
public final class AddOrUpdateJalroRenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final DataManager this$0;

    public AddOrUpdateJalroRenContinuation(DataManager dataManager, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = dataManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells addOrUpdateJalroRen to reuse this frame and continue from the
        // stored label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addOrUpdateJalroRen(null, null, this);
    }
}
