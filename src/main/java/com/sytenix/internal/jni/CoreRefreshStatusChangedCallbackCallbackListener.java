/*
 * No-argument listener for refresh status changes; it passes no status value.
 */
package com.sytenix.internal.jni;

public interface CoreRefreshStatusChangedCallbackCallbackListener {
  void refreshStatusChangedCallback();
}
