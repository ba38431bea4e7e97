/*
 * Keeps the paused frame of the on-update show check: L$0, L$1 and result carry values across a
 * suspension, and invokeSuspend stores the resumed value and runs shouldShowOnLaunchUpdate again
 * with this object.
 */
package com.talderix.gooutdoors.models;

// Suspended state of OnboardingConfiguration.shouldShowOnLaunchUpdate.
public final class UpdateShowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object L$0;
   Object L$1;
   Object result;
   int label;
   final OnboardingConfiguration this$0;

   public UpdateShowContinuation(OnboardingConfiguration configuration, kotlin.coroutines.Continuation<? super UpdateShowContinuation> continuation) {
      super((kotlin.coroutines.Continuation) continuation);
      this.this$0 = configuration;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the next call as a resume of this frame rather than a fresh
      // call, while the low bits keep the step reached.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.shouldShowOnLaunchUpdate(null, this);
   }
}
