package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.CustomerLicense;

// Suspended state of DataManager.addOrUpdateCustomerLicenses.
public final class CustomerLicenseUpsertContinuation extends A7.c_2 {
   Object result;
   int label;
   final DataManager this$0;

   public CustomerLicenseUpsertContinuation(DataManager dataManager, y7.d_2<? super CustomerLicenseUpsertContinuation> continuation) {
      super(continuation);
      this.this$0 = dataManager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label and keeps the lower bits.
      this.label |= Integer.MIN_VALUE;
      // The cast ties the null argument to the CustomerLicense parameter type.
      return this.this$0.addOrUpdateCustomerLicenses((CustomerLicense)null, this);
   }
}
