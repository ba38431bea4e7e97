/*
 * A one-method callback interface; startCallback takes no arguments and returns nothing.
 */
package com.sytenix.internal.jni;

public interface CoreStartCallbackCallbackListener {
  void startCallback();
}
