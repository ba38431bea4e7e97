/*
 * Continuation that lets VersionUpdateService.getUpdateInfo resume after suspending. invokeSuspend
 * saves the incoming result and calls getUpdateInfo again with itself.
 */
package com.talderix.gooutdoors.services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Kotlin suspend function continuation
public final class GetUpdateInfoContinuation extends ContinuationImpl {
  Object L$0;

  int label;

  Object result;

  final /* synthetic */ VersionUpdateService versionUpdateService;

  public GetUpdateInfoContinuation(final /* synthetic */ VersionUpdateService versionUpdateService,
      Continuation<? super GetUpdateInfoContinuation> continuation) {
    super((Continuation<Object>) continuation);
    this.versionUpdateService = versionUpdateService;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting bit 31 leaves the low bits intact, so a label of 3 becomes 0x80000003.
    this.label |= 0x80000000;
    return versionUpdateService.getUpdateInfo(false, this);
  }
}
