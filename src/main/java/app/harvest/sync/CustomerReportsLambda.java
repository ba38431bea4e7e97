/*
 * Implements a two-argument suspend lambda that takes a CustomerReportRequest and returns whatever
 * the worker's API service gives back from getCustomerReportsAsync for that request. create binds
 * the request to a fresh instance sharing the same worker, invoke casts its arguments and runs
 * that instance's body at once, and invokeSuspend makes the call directly without suspending
 * itself.
 */
package app.harvest.sync;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import com.talderix.gooutdoors.models.CustomerReportRequest;
import com.talderix.gooutdoors.workers.APIWorker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomerReportsLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final APIWorker worker;

    /**
     * Holds the request set by create; invokeSuspend reads it back as a CustomerReportRequest, so
     * any other type fails with a cast error.
     */
    public Object report;

    public CustomerReportsLambda(APIWorker worker, Continuation completion) {
        super(2, completion);
        this.worker = worker;
    }

    @Override
    public final Continuation create(Object report, Continuation completion) {
        CustomerReportsLambda customerReportsLambda = new CustomerReportsLambda(worker, completion);
        customerReportsLambda.report = report;
        return customerReportsLambda;
    }

    @Override
    public final Object invoke(Object report, Object completion) {
        return ((CustomerReportsLambda) create((CustomerReportRequest) report, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CustomerReportRequest report = (CustomerReportRequest) this.report;
        return worker.apiService().getCustomerReportsAsync(report);
    }

}
