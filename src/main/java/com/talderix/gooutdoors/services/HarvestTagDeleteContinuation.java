/*
 * Keeps the paused frame of the harvest tag delete by CID: L$0 and result carry values across a
 * suspension, and invokeSuspend stores the resumed value and runs the delete again, with 0 as its
 * argument, on this object.
 */
package com.talderix.gooutdoors.services;

// Suspended state of RealmManager.deleteHarvestTagsByCID.
public final class HarvestTagDeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object L$0;
   Object result;
   int label;
   final RealmManager this$0;

   public HarvestTagDeleteContinuation(RealmManager realmManager, kotlin.coroutines.Continuation<Object> continuation) {
      super(continuation);
      this.this$0 = realmManager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the next call as a resume of this frame, while the low bits
      // keep the step reached.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.deleteHarvestTagsByCID$gooutdoors_app(0, this);
   }
}
