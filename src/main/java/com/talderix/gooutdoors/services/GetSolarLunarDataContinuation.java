/*
 * Carries SolarLunarService.getSolarLunarDataAsync across suspension, saving only label and
 * result, and re-enters it with this frame when the awaited value arrives.
 */
package com.talderix.gooutdoors.services;

public final class GetSolarLunarDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final SolarLunarService this$0;

    public GetSolarLunarDataContinuation(SolarLunarService solarLunarService, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = solarLunarService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resuming so it is reused.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getSolarLunarDataAsync(null, null, null, null, null, null, this);
    }
}
