package com.talderix.gooutdoors.services;

/**
 * Resume frame for DataManager.saveOfflineWMASubmissions. The two L$ fields hold its locals
 * between suspensions.
 */
public final class SaveOfflineWmaSubmissionsContinuation extends A7.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final DataManager this$0;

    public SaveOfflineWmaSubmissionsContinuation(DataManager dataManager, y7.d_2<? super SaveOfflineWmaSubmissionsContinuation> continuation) {
        super(continuation);
        this.this$0 = dataManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, so the method continues at label with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveOfflineWMASubmissions(null, this);
    }
}
