/*
 * Keeps the suspended state of DataManager.clearDataBetweenModes, with three object slots for its
 * locals, and re-enters that method with this frame when the coroutine resumes.
 */
package com.talderix.gooutdoors.services;

public final class ClearDataBetweenModesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final DataManager this$0;

    public ClearDataBetweenModesContinuation(DataManager dataManager, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = dataManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resuming rather than new.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clearDataBetweenModes(this);
    }
}
