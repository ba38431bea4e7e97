/*
 * Lets callers read and set a refresh interval stored as a long.
 */
package com.sytenix.internal.jni;

public interface CoreRefreshable {

  long getRefreshInterval();

  void setRefreshInterval(long refreshInterval);
}
