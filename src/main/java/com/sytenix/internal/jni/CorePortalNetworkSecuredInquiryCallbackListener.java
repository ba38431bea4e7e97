/*
 * Receives an inquiry, which is answered by calling respond on it.
 */
package com.sytenix.internal.jni;

public interface CorePortalNetworkSecuredInquiryCallbackListener {
  void portalNetworkSecuredInquiry(CorePortalNetworkSecuredInquiry inquiry);
}
