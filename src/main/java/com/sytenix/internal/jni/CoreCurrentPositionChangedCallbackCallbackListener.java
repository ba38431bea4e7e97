/*
 * Single callback that receives one double value and returns nothing.
 */
package com.sytenix.internal.jni;

public interface CoreCurrentPositionChangedCallbackCallbackListener {
  void currentPositionChangedCallback(double arg0);
}
