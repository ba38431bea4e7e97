/*
 * Continuation for VersionUpdateService.getUpdateInformation. On resume it stores the result, sets
 * the top bit of label and calls back into that method with this object.
 */
package com.talderix.gooutdoors.services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Kotlin suspend function continuation
public final class GetUpdateInformationContinuation extends ContinuationImpl {
  Object L$0;

  int label;

  Object result;

  final /* synthetic */ VersionUpdateService versionUpdateService;

  public GetUpdateInformationContinuation(final /* synthetic */ VersionUpdateService versionUpdateService,
      Continuation<? super GetUpdateInformationContinuation> continuation) {
    super((Continuation<Object>) continuation);
    this.versionUpdateService = versionUpdateService;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Receives the value or failure of the awaited step and stores it unchecked before re-entering
    // getUpdateInformation.
    this.result = result;
    this.label |= 0x80000000;
    return versionUpdateService.getUpdateInformation(null, this);
  }
}
