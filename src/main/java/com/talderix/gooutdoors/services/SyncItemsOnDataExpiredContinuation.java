/*
 * Continuation for DataSyncService.syncItemsOnDataExpired, with two Object fields and one boolean
 * field that this class never writes. On resume it records the result, sets the top bit of label
 * and calls the method again, passing itself.
 */
package com.talderix.gooutdoors.services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Kotlin suspend function continuation
public final class SyncItemsOnDataExpiredContinuation extends ContinuationImpl {
  Object L$1;

  Object L$0;

  boolean Z$0;

  int label;

  Object result;

  final /* synthetic */ DataSyncService dataSyncService;

  public SyncItemsOnDataExpiredContinuation(final /* synthetic */ DataSyncService dataSyncService,
      Continuation<? super SyncItemsOnDataExpiredContinuation> continuation) {
    super((Continuation<Object>) continuation);
    this.dataSyncService = dataSyncService;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // ORs in bit 31 and keeps the low bits, so a label of 3 becomes 0x80000003.
    this.label |= 0x80000000;
    return dataSyncService.syncItemsOnDataExpired(null, false, this);
  }
}
