package app.harvest.sync;

import com.talderix.gooutdoors.models.CustomerReportRequest;
import com.talderix.gooutdoors.workers.APIWorker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that requests customer reports for one CustomerReportRequest.
 */
public final class CustomerReportsLambda extends A7.j_2 implements Function2 {

    public final APIWorker worker;

    public Object report;

    public CustomerReportsLambda(APIWorker worker, y7.d_2 completion) {
        super(2, completion);
        this.worker = worker;
    }

    @Override
    public final y7.d_2 create(Object report, y7.d_2 completion) {
        CustomerReportsLambda customerReportsLambda = new CustomerReportsLambda(worker, completion);
        customerReportsLambda.report = report;
        return customerReportsLambda;
    }

    @Override
    public final Object invoke(Object report, Object completion) {
        // The first argument must be a CustomerReportRequest, or the cast throws
        // ClassCastException.
        return ((CustomerReportsLambda) create((CustomerReportRequest) report, (y7.d_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        z7.a_2 coroutineSuspended = z7.a_2.COROUTINE_SUSPENDED;
        s4.a_2.D(result);
        CustomerReportRequest report = (CustomerReportRequest) this.report;
        // The async call's result is returned as is and is not awaited here.
        return worker.getApiService().getCustomerReportsAsync(report);
    }

}
