/*
 * Callback whose single method isStartedChanged receives one boolean value.
 */
package com.sytenix.internal.jni;

public interface CoreIsStartedChangedCallbackListener {
  void isStartedChanged(boolean arg0);
}
