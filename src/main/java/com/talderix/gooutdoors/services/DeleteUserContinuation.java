/*
 * Holds DataManager.deleteUser between suspensions, with I$0 for an int local and L$0 to L$4 for
 * object locals, and calls deleteUser again with this frame on resume.
 */
package com.talderix.gooutdoors.services;

public final class DeleteUserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final DataManager this$0;

    public DeleteUserContinuation(DataManager dataManager, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = dataManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the frame as resuming.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteUser(0, null, this);
    }
}
