/*
 * One-method callback, drawRequested, taking no arguments and returning nothing.
 */
package com.sytenix.internal.jni;

public interface CoreDrawRequestedCallbackListener {
  void drawRequested();
}
