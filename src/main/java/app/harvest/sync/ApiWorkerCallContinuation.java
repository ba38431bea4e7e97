package app.harvest.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.talderix.gooutdoors.workers.APIWorker;

/**
 * Continuation for worker.doWork, carrying its state from one suspension to the next.
 */
public final class ApiWorkerCallContinuation extends ContinuationImpl {

    public final APIWorker worker;

    public APIWorker savedWorker;

    public Object result;

    public int label;

    public Object state;

    public Object data;

    public ApiWorkerCallContinuation(APIWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters doWork with this continuation so the call resumes at the saved label.
        return worker.doWork(this);
    }
}
