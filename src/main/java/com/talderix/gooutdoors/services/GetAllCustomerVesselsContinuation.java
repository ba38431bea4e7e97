/*
 * Keeps CustomerLicenseService.getAllCustomerVessels suspended with one object local in L$0, then
 * on resume stores the value and re-enters the method with this frame.
 */
package com.talderix.gooutdoors.services;

public final class GetAllCustomerVesselsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final CustomerLicenseService this$0;

    public GetAllCustomerVesselsContinuation(CustomerLicenseService customerLicenseService, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = customerLicenseService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this frame as a resume, not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAllCustomerVessels(null, this);
    }
}
