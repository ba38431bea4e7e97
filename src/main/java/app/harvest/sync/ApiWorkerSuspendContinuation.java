package app.harvest.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import androidx.lifecycle.MutableLiveData;

import com.talderix.gooutdoors.workers.APIWorker;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Continuation for worker.map; its fields carry the call's state from one resumption to the
 * next.
 */
public final class ApiWorkerSuspendContinuation extends ContinuationImpl {

    public final APIWorker worker;

    public Object result;

    public int label;
    public List sourceList;

    public Collection targetCollection;
    public Collection sourceCollection;

    public Object state;
    public Iterator iterator;

    public ApiWorkerSuspendContinuation(APIWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        MutableLiveData v = APIWorker.Companion.getSentReportMessage();
        // Re-enters map with this continuation so the call resumes at the saved label.
        return worker.map(null, null, this);
    }
}
