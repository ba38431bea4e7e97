/*
 * Declares one no-argument callback, allCredentialsRemoved, for a listener to implement.
 */
package com.sytenix.internal.jni;

public interface CoreAllCredentialsRemovedCallbackListener {
  void allCredentialsRemoved();
}
