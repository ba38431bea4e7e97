package com.sytenix.internal.jni;

/**
 * Receives the transactionStatusChanged callback of a native object.
 */
public interface CoreTransactionStatusChangedCallbackListener {
  void transactionStatusChanged(boolean value);
}
