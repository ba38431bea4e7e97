/*
 * Keeps DataManager.saveOfflineWMASubmissions suspended with two object locals, then stores the
 * awaited value and re-enters the method with this frame.
 */
package com.talderix.gooutdoors.services;

public final class SaveOfflineWmaSubmissionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final DataManager this$0;

    public SaveOfflineWmaSubmissionsContinuation(DataManager dataManager, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = dataManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the method to reuse this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveOfflineWMASubmissions(null, this);
    }
}
