/*
 * Continuation for OfflineWmaSyncService.performOfflineCheckIn$gooutdoors_app, with three Object
 * fields from L$0 to L$2, plus label and result. invokeSuspend re-enters that method with this
 * object.
 */
package com.talderix.gooutdoors.services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Kotlin suspend function continuation
public final class PerformOfflineCheckInContinuation extends ContinuationImpl {
  Object L$2;

  Object L$1;

  Object L$0;

  int label;

  Object result;

  final /* synthetic */ OfflineWmaSyncService offlineWmaSyncService;

  public PerformOfflineCheckInContinuation(final /* synthetic */ OfflineWmaSyncService offlineWmaSyncService,
      Continuation<? super PerformOfflineCheckInContinuation> continuation) {
    super((Continuation<Object>) continuation);
    this.offlineWmaSyncService = offlineWmaSyncService;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Only bit 31 is added, so a label of 2 reads as 0x80000002 and its low bits still give 2.
    this.label |= 0x80000000;
    return offlineWmaSyncService.performOfflineCheckIn$gooutdoors_app(null, null, null, this);
  }
}
