package app.harvest.sync;

import com.talderix.gooutdoors.workers.APIWorker;

/**
 * Continuation for worker.syncData, carrying its state from one suspension to the next.
 */
public final class ApiWorkerCallContinuation extends A7.c_2 {

    public final APIWorker worker;

    public APIWorker savedWorker;

    public Object result;

    public int label;

    public Object state;

    public Object data;

    public ApiWorkerCallContinuation(APIWorker worker, y7.d_2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters syncData with this continuation so the call resumes at the saved label.
        return worker.syncData(this);
    }
}
