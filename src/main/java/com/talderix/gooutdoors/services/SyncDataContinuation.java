/*
 * Continuation for DataSyncService.syncData, with two Object fields and two boolean fields, Z$0
 * and Z$1, that this class never writes. invokeSuspend stores the result and calls syncData again
 * with itself.
 */
package com.talderix.gooutdoors.services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Kotlin suspend function continuation
public final class SyncDataContinuation extends ContinuationImpl {
  Object L$1;

  boolean Z$1;

  boolean Z$0;

  Object L$0;

  int label;

  Object result;

  final /* synthetic */ DataSyncService dataSyncService;

  public SyncDataContinuation(final /* synthetic */ DataSyncService dataSyncService,
      Continuation<? super SyncDataContinuation> continuation) {
    super((Continuation<Object>) continuation);
    this.dataSyncService = dataSyncService;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit only, so a label of 1 becomes 0x80000001.
    this.label |= 0x80000000;
    return dataSyncService.syncData(false, false, this);
  }
}
