/*
 * Wraps a native KML network-link node behind a Java object that holds only the native handle. It
 * adds link-specific properties (URI, open state, refresh and view-refresh settings, child nodes)
 * to the node properties and disposal it inherits from CoreKMLNode. Every accessor passes
 * getHandle() to a static native method and converts the result: UTF-8 bytes become a String, int
 * codes become enum constants, and returned handles become new wrappers.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreKMLNetworkLink extends CoreKMLNode {


  public CoreKMLNetworkLink() {
  }

  /**
   * Creates a new native network link from the source string and stores its handle. The
   * no-argument constructor instead leaves the handle at zero for the factory below to fill in.
   */
  public CoreKMLNetworkLink(String source) {
    mHandle = nativeCreate(source);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLNetworkLink createCoreKMLNetworkLinkFromHandle(final long handle) {
    CoreKMLNetworkLink result = null;
    if (handle != 0) {
      result = new CoreKMLNetworkLink();
      result.mHandle = handle;
    }
    return result;
  }

  public boolean getIsOpen() {
    return nativeGetIsOpen(getHandle());
  }

  public String getURI() {
    byte[] bytes = nativeGetURI(getHandle());
    // The native side returns the URI as UTF-8 bytes; a null array stays null rather than becoming
    // an empty string.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void refresh() {
    nativeRefresh(getHandle());
  }

  public void setCanFlyToNode(boolean canFlyToNode) {
    nativeSetCanFlyToNode(getHandle(), canFlyToNode);
  }

  public void setHasRefreshVisibility(boolean hasRefreshVisibility) {
    nativeSetHasRefreshVisibility(getHandle(), hasRefreshVisibility);
  }

  public void setIsOpen(boolean isOpen) {
    nativeSetIsOpen(getHandle(), isOpen);
  }

  public void setListItemType(CoreKMLListItemType listItemType) {
    // getValue() runs before the native call, so a null list item type throws NullPointerException
    // in Java and nothing is changed natively; the same holds for setRefreshMode and
    // setViewRefreshMode.
    nativeSetListItemType(getHandle(), listItemType.getValue());
  }

  public void setRefreshInterval(long refreshInterval) {
    // The interval is forwarded unchanged as a long; no range check is done here.
    nativeSetRefreshInterval(getHandle(), refreshInterval);
  }

  public void setRefreshMode(CoreKMLRefreshMode refreshMode) {
    nativeSetRefreshMode(getHandle(), refreshMode.getValue());
  }

  public void setURI(String uri) {
    nativeSetURI(getHandle(), uri);
  }

  public void setViewRefreshMode(CoreKMLViewRefreshMode viewRefreshMode) {
    nativeSetViewRefreshMode(getHandle(), viewRefreshMode.getValue());
  }

  public void setViewRefreshTime(long viewRefreshTime) {
    // Like the refresh interval, this long is forwarded unchanged.
    nativeSetViewRefreshTime(getHandle(), viewRefreshTime);
  }

  public boolean getCanFlyToNode() {
    return nativeGetCanFlyToNode(getHandle());
  }

  public CoreArray getChildNodes() {
    // Each call builds a fresh CoreArray wrapper from the child-node handle the native side
    // reports.
    return CoreArray.createCoreArrayFromHandle(nativeGetChildNodes(getHandle()));
  }

  public boolean getHasRefreshVisibility() {
    return nativeGetHasRefreshVisibility(getHandle());
  }

  public boolean isPartiallyVisible() {
    return nativeIsPartiallyVisible(getHandle());
  }

  public CoreKMLListItemType getListItemType() {
    // The stored int code is mapped back to its enum constant through fromValue, the reverse of
    // the getValue() code that setListItemType writes.
    return CoreKMLListItemType.fromValue(nativeGetListItemType(getHandle()));
  }

  public long getRefreshInterval() {
    return nativeGetRefreshInterval(getHandle());
  }

  public CoreKMLRefreshMode getRefreshMode() {
    return CoreKMLRefreshMode.fromValue(nativeGetRefreshMode(getHandle()));
  }

  public CoreKMLViewRefreshMode getViewRefreshMode() {
    return CoreKMLViewRefreshMode.fromValue(nativeGetViewRefreshMode(getHandle()));
  }

  public long getViewRefreshTime() {
    return nativeGetViewRefreshTime(getHandle());
  }

  private static native long nativeCreate(String source);
  private static native boolean nativeGetIsOpen(long handle);
  private static native byte[] nativeGetURI(long handle);
  private static native void nativeRefresh(long handle);
  private static native void nativeSetCanFlyToNode(long handle, boolean canFlyToNode);
  private static native void nativeSetHasRefreshVisibility(long handle, boolean hasRefreshVisibility);
  private static native void nativeSetIsOpen(long handle, boolean isOpen);
  private static native void nativeSetListItemType(long handle, int listItemType);
  private static native void nativeSetRefreshInterval(long handle, long refreshInterval);
  private static native void nativeSetRefreshMode(long handle, int refreshMode);
  private static native void nativeSetURI(long handle, String uri);
  private static native void nativeSetViewRefreshMode(long handle, int viewRefreshMode);
  private static native void nativeSetViewRefreshTime(long handle, long viewRefreshTime);
  private static native boolean nativeGetCanFlyToNode(long handle);
  private static native long nativeGetChildNodes(long handle);
  private static native boolean nativeGetHasRefreshVisibility(long handle);
  private static native boolean nativeIsPartiallyVisible(long handle);
  private static native int nativeGetListItemType(long handle);
  private static native long nativeGetRefreshInterval(long handle);
  private static native int nativeGetRefreshMode(long handle);
  private static native int nativeGetViewRefreshMode(long handle);
  private static native long nativeGetViewRefreshTime(long handle);
}
