/*
 * Carries DataManager.saveRemoteAppKeys across suspension with only label and result, and
 * re-enters it with this frame when the awaited value arrives.
 */
package com.talderix.gooutdoors.services;

public final class SaveRemoteAppKeysContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final DataManager this$0;

    public SaveRemoteAppKeysContinuation(DataManager dataManager, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = dataManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the frame as resuming.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveRemoteAppKeys(null, this);
    }
}
