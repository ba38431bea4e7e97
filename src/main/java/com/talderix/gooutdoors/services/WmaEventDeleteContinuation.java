/*
 * Keeps the paused frame of the WMA event delete by CID: I$0 holds an int and L$0 an object across
 * a suspension, and invokeSuspend stores the resumed value and runs the delete again, with 0 as
 * its argument, on this object.
 */
package com.talderix.gooutdoors.services;

// Suspended state of RealmManager.deleteWMAEventsByCID.
public final class WmaEventDeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int I$0;
   Object L$0;
   Object result;
   int label;
   final RealmManager this$0;

   public WmaEventDeleteContinuation(RealmManager realmManager, kotlin.coroutines.Continuation<Object> continuation) {
      super(continuation);
      this.this$0 = realmManager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the next call as a resume of this frame, while the low bits
      // keep the step reached.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.deleteWMAEventsByCID$gooutdoors_app(0, this);
   }
}
