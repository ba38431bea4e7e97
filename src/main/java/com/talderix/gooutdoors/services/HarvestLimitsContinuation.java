/*
 * Keeps the paused frame of the harvest limit fetch: L$0 and result carry values across a
 * suspension, and invokeSuspend stores the resumed value and runs getHarvestLimitsAsync again with
 * this object.
 */
package com.talderix.gooutdoors.services;

// Suspended state of GameCheckService.getHarvestLimitsAsync.
public final class HarvestLimitsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object L$0;
   Object result;
   int label;
   final GameCheckService this$0;

   public HarvestLimitsContinuation(GameCheckService gameCheckService, kotlin.coroutines.Continuation<Object> continuation) {
      super(continuation);
      this.this$0 = gameCheckService;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the next call as a resume of this frame, while the low bits
      // keep the step reached.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getHarvestLimitsAsync(this);
   }
}
