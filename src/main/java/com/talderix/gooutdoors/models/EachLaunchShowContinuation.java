package com.talderix.gooutdoors.models;

// Suspended state of OnboardingConfiguration.shouldShowOnEveryLaunch.
public final class EachLaunchShowContinuation extends A7.c_2 {
   Object L$0;
   Object L$1;
   Object result;
   int label;
   final OnboardingConfiguration this$0;

   public EachLaunchShowContinuation(OnboardingConfiguration configuration, y7.d_2<? super EachLaunchShowContinuation> continuation) {
      super(continuation);
      this.this$0 = configuration;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label and keeps the lower bits, then re-enters shouldShowOnEveryLaunch
      // with this object.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.shouldShowOnEveryLaunch(null, this);
   }
}
