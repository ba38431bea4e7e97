/*
 * Receives a newly created portal wrapper through portalCreated.
 */
package com.sytenix.internal.jni;

public interface CorePortalCreatedCallbackListener {
  void portalCreated(CorePortal portal);
}
