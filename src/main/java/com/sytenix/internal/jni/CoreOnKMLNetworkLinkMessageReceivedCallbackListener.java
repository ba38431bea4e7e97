/*
 * Callback that receives a KML network link together with a String message.
 */
package com.sytenix.internal.jni;

public interface CoreOnKMLNetworkLinkMessageReceivedCallbackListener {
  void onKMLNetworkLinkMessageReceived(CoreKMLNetworkLink kmlNetworkLink, String arg1);
}
