/*
 * Continuation for VersionUpdateService.getCurrentVersion. invokeSuspend records the result it is
 * resumed with and calls getCurrentVersion again, passing itself as the continuation.
 */
package com.talderix.gooutdoors.services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Kotlin suspend function continuation
public final class GetCurrentVersionContinuation extends ContinuationImpl {
  Object L$0;

  int label;

  Object result;

  final /* synthetic */ VersionUpdateService versionUpdateService;

  public GetCurrentVersionContinuation(final /* synthetic */ VersionUpdateService versionUpdateService,
      Continuation<? super GetCurrentVersionContinuation> continuation) {
    super((Continuation<Object>) continuation);
    this.versionUpdateService = versionUpdateService;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the top bit while keeping the low bits, so a label of 2 becomes 0x80000002 and masking
    // off bit 31 still gives 2.
    this.label |= 0x80000000;
    return versionUpdateService.getCurrentVersion(this);
  }
}
