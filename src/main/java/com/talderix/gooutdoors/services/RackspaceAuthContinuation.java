/*
 * Keeps the paused frame of the authentication check: only result and label are stored, and
 * invokeSuspend records the resumed value and runs isRackSpaceAuthenticated again with this
 * object.
 */
package com.talderix.gooutdoors.services;

// Suspended state of ConfigService.isRackSpaceAuthenticated.
public final class RackspaceAuthContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object result;
   int label;
   final ConfigService this$0;

   public RackspaceAuthContinuation(ConfigService configService, kotlin.coroutines.Continuation<Object> continuation) {
      super(continuation);
      this.this$0 = configService;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the next call as a resume of this frame, while the low bits
      // keep the step reached.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.isRackSpaceAuthenticated(this);
   }
}
