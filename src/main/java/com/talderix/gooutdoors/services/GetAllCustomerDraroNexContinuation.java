/*
 * On resume, invokeSuspend saves the awaited value and calls getAllCustomerDraroNex again with
 * this frame so it continues at the stored label.
 */
package com.talderix.gooutdoors.services;

/**
 * Resume frame for CustomerLicenseService.getAllCustomerDraroNex. It holds only label and result
 * across its suspension.
 */
public final class GetAllCustomerDraroNexContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final CustomerLicenseService this$0;

    public GetAllCustomerDraroNexContinuation(CustomerLicenseService customerLicenseService, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = customerLicenseService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the method to reuse this frame instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAllCustomerDraroNex(null, this);
    }
}
