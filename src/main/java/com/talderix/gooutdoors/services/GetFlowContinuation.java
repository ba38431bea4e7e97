/*
 * Continuation for DataSyncService.getFlow, with an int label, an Object field L$0 that this class
 * never writes, and the last result passed to invokeSuspend.
 */
package com.talderix.gooutdoors.services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Kotlin suspend function continuation
public final class GetFlowContinuation extends ContinuationImpl {
  Object L$0;

  int label;

  Object result;

  final /* synthetic */ DataSyncService dataSyncService;

  public GetFlowContinuation(final /* synthetic */ DataSyncService dataSyncService,
      Continuation<? super GetFlowContinuation> continuation) {
    super((Continuation<Object>) continuation);
    this.dataSyncService = dataSyncService;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // result may hold a failure rather than a value, and it is stored unchanged without being
    // checked here.
    this.result = result;
    this.label |= 0x80000000;
    return dataSyncService.getFlow(null, null, this);
  }
}
