/*
 * Keeps DataManager.setDefaultHardCardCustomer suspended with an int local in I$0 and two object
 * locals, and calls it again with this frame on resume.
 */
package com.talderix.gooutdoors.services;

public final class SetDefaultHardCardCustomerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final DataManager this$0;

    public SetDefaultHardCardCustomerContinuation(DataManager dataManager, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = dataManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the frame as resuming so it is reused.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setDefaultHardCardCustomer(0, this);
    }
}
