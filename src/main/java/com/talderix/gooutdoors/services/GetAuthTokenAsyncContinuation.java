/*
 * Holds the suspended state of RackspaceService.getAuthTokenAsync. When resumed, invokeSuspend
 * stores the awaited result and re-enters that method with this object as its continuation.
 */
package com.talderix.gooutdoors.services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Kotlin suspend function continuation
public final class GetAuthTokenAsyncContinuation extends ContinuationImpl {
  Object L$0;

  int label;

  Object result;

  final /* synthetic */ RackspaceService rackspaceService;

  public GetAuthTokenAsyncContinuation(final /* synthetic */ RackspaceService rackspaceService,
      Continuation<? super GetAuthTokenAsyncContinuation> continuation) {
    super((Continuation<Object>) continuation);
    this.rackspaceService = rackspaceService;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // ORs in the sign bit and keeps the low bits, so a label of 1 becomes 0x80000001.
    this.label |= 0x80000000;
    return rackspaceService.getAuthTokenAsync(this);
  }
}
