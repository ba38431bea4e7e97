/*
 * Keeps the paused frame of the first-launch show check: L$0 and result carry values across a
 * suspension, and invokeSuspend stores the resumed value and runs shouldShowOnFirstLaunch again
 * with this object.
 */
package com.talderix.gooutdoors.models;

// Suspended state of OnboardingConfiguration.shouldShowOnFirstLaunch.
public final class FirstLaunchShowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object L$0;
   Object result;
   int label;
   final OnboardingConfiguration this$0;

   public FirstLaunchShowContinuation(OnboardingConfiguration configuration, kotlin.coroutines.Continuation<? super FirstLaunchShowContinuation> continuation) {
      super((kotlin.coroutines.Continuation) continuation);
      this.this$0 = configuration;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the next call as a resume of this frame rather than a fresh
      // call, while the low bits keep the step reached.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.shouldShowOnFirstLaunch(null, this);
   }
}
