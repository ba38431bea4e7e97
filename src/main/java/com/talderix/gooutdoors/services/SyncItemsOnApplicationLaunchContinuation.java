/*
 * Continuation for DataSyncService.syncItemsOnApplicationLaunch, holding four Object fields from
 * L$0 to L$3, a boolean Z$0, the label and the last result. invokeSuspend re-enters the method
 * with this object.
 */
package com.talderix.gooutdoors.services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Kotlin suspend function continuation
public final class SyncItemsOnApplicationLaunchContinuation extends ContinuationImpl {
  Object L$3;

  Object L$2;

  Object L$1;

  Object L$0;

  boolean Z$0;

  int label;

  Object result;

  final /* synthetic */ DataSyncService dataSyncService;

  public SyncItemsOnApplicationLaunchContinuation(final /* synthetic */ DataSyncService dataSyncService,
      Continuation<? super SyncItemsOnApplicationLaunchContinuation> continuation) {
    super((Continuation<Object>) continuation);
    this.dataSyncService = dataSyncService;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // The result is stored as received, so a failure passes through without being checked.
    this.result = result;
    this.label |= 0x80000000;
    return dataSyncService.syncItemsOnApplicationLaunch(false, this);
  }
}
