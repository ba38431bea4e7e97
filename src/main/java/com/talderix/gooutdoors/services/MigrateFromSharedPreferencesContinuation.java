/*
 * Continuation for DataSyncService.migrateFromSharedPreferences, with Object fields L$0 and L$1
 * that this class never writes. On resume it stores the result and re-invokes the method, passing
 * itself as the continuation.
 */
package com.talderix.gooutdoors.services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Kotlin suspend function continuation
public final class MigrateFromSharedPreferencesContinuation extends ContinuationImpl {
  Object L$1;

  Object L$0;

  int label;

  Object result;

  final /* synthetic */ DataSyncService dataSyncService;

  public MigrateFromSharedPreferencesContinuation(final /* synthetic */ DataSyncService dataSyncService,
      Continuation<? super MigrateFromSharedPreferencesContinuation> continuation) {
    super((Continuation<Object>) continuation);
    this.dataSyncService = dataSyncService;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // The incoming value may be a failure, and it is stored as received without being checked
    // here.
    this.result = result;
    this.label |= 0x80000000;
    return dataSyncService.migrateFromSharedPreferences(this);
  }
}
