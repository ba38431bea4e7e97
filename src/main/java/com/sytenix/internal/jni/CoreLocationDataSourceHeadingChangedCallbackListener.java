/*
 * Callback interface through which a new heading value is delivered as a double.
 */
package com.sytenix.internal.jni;

public interface CoreLocationDataSourceHeadingChangedCallbackListener {
  void headingChanged(double heading);
}
