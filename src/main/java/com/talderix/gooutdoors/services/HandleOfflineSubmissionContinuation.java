/*
 * Continuation for OfflineWmaSyncService.handleOfflineWMASubmission, with two Object fields, L$0
 * and L$1, that this class never writes. invokeSuspend records the resume result and calls that
 * method again with this object.
 */
package com.talderix.gooutdoors.services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Kotlin suspend function continuation
public final class HandleOfflineSubmissionContinuation extends ContinuationImpl {
  Object L$1;

  Object L$0;

  int label;

  Object result;

  final /* synthetic */ OfflineWmaSyncService offlineWmaSyncService;

  public HandleOfflineSubmissionContinuation(
      final /* synthetic */ OfflineWmaSyncService offlineWmaSyncService,
      Continuation<? super HandleOfflineSubmissionContinuation> continuation) {
    super((Continuation<Object>) continuation);
    this.offlineWmaSyncService = offlineWmaSyncService;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // ORs in 0x80000000 so the low bits are kept, and a label of 1 becomes 0x80000001.
    this.label |= 0x80000000;
    return offlineWmaSyncService.handleOfflineWMASubmission(null, this);
  }
}
