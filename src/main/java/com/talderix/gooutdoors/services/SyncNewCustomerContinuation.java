/*
 * Continuation for DataSyncService.syncNewCustomer, with three Object fields and a boolean that
 * this class never writes. invokeSuspend stores the resumed result and re-enters syncNewCustomer
 * with this object.
 */
package com.talderix.gooutdoors.services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Kotlin suspend function continuation
public final class SyncNewCustomerContinuation extends ContinuationImpl {
  Object L$2;

  Object L$1;

  Object L$0;

  boolean Z$0;

  int label;

  Object result;

  final /* synthetic */ DataSyncService dataSyncService;

  public SyncNewCustomerContinuation(final /* synthetic */ DataSyncService dataSyncService,
      Continuation<? super SyncNewCustomerContinuation> continuation) {
    super((Continuation<Object>) continuation);
    this.dataSyncService = dataSyncService;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // The value or failure of the awaited call is stored unchecked before the re-entry.
    this.result = result;
    this.label |= 0x80000000;
    return dataSyncService.syncNewCustomer(null, false, null, this);
  }
}
