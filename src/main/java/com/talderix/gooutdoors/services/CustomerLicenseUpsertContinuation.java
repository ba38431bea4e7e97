/*
 * Keeps the paused frame of the customer license add-or-update: only result and label are stored,
 * and invokeSuspend records the resumed value and runs addOrUpdateCustomerLicenses again with this
 * object.
 */
package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.CustomerLicense;

// Suspended state of DataManager.addOrUpdateCustomerLicenses.
public final class CustomerLicenseUpsertContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object result;
   int label;
   final DataManager this$0;

   public CustomerLicenseUpsertContinuation(DataManager dataManager, kotlin.coroutines.Continuation<Object> continuation) {
      super(continuation);
      this.this$0 = dataManager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the next call as a resume of this frame, while the low bits
      // keep the step reached.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.addOrUpdateCustomerLicenses((CustomerLicense)null, this);
   }
}
