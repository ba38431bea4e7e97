package com.sytenix.internal.jni;

/**
 * Receives the ensureOnlineMapHasRequestHandler callback of a native object.
 */
public interface CoreEnsureOnlineMapHasRequestHandlerCallbackListener {
  void ensureOnlineMapHasRequestHandler();
}
