/*
 * Wraps a native KML node: the object holds a native handle, forwards each property get and set to
 * a static native method, and frees the native object once, through close, dispose or the
 * finalizer. createFromHandle reads the native node type to pick the matching subclass wrapper,
 * and getParentNode builds its result that way. Two native events, icon updates and refresh-status
 * changes, are registered with this object as the receiver; native code calls onIconUpdate or
 * onRefreshStatusChangedEvent, which forward to listeners held only weakly. Each registration is
 * kept as a native callback handle, and disposeInner destroys these before the node itself.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLNode implements Closeable, CoreInstanceId {

  static {
    // Runs once when the class is first initialized, which also happens before any subclass such
    // as CoreKMLNetworkLink is used, so the environment is set up before the first native method
    // here is called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero means no native object: it is zero after the no-argument constructor and again after
   * disposal, and the factories assign it directly.
   */
  protected long mHandle;
  /**
   * Once true, later dispose, close or finalize calls do nothing.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Filled on first read by getInstanceId; volatile so a value cached by one thread is visible to
   * others.
   */
  private volatile Long mInstanceId;
  /**
   * Native handle of the icon-update registration, zero when none is registered;
   * disposeIconUpdateCallback uses zero to decide whether there is anything to destroy.
   */
  private long mIconUpdateCallbackHandle;
  /**
   * Held weakly so registering a listener does not keep it alive; if the caller drops its own
   * reference, events stop reaching it without any error.
   */
  private WeakReference<CoreIconUpdatedCallbackCallbackListener> mIconUpdateCallbackListener;
  /**
   * Same role as the icon-update handle and listener, for refresh-status events.
   */
  private long mRefreshStatusChangedEventCallbackHandle;
  private WeakReference<CoreRefreshStatusChangedCallbackCallbackListener> mRefreshStatusChangedEventCallbackListener;

  public CoreKMLNode() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLNode createCoreKMLNodeFromHandle(final long handle) {
    CoreKMLNode result = null;
    if (handle != 0) {
      result = new CoreKMLNode();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null; a
   * type without its own subclass is wrapped as CoreKMLNode.
   */
  public static CoreKMLNode createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    // The native type code is mapped to an enum and each listed type gets its own subclass
    // wrapper, so a folder handle, for example, yields a CoreKMLFolder that callers can downcast.
    switch (CoreKMLNodeType.fromValue(nativeGetObjectType(handle))) {
      case KMLDOCUMENT:
        return CoreKMLDocument.createCoreKMLDocumentFromHandle(handle);
      case KMLFOLDER:
        return CoreKMLFolder.createCoreKMLFolderFromHandle(handle);
      case KMLNETWORKLINK:
        return CoreKMLNetworkLink.createCoreKMLNetworkLinkFromHandle(handle);
      case KMLPLACEMARK:
        return CoreKMLPlacemark.createCoreKMLPlacemarkFromHandle(handle);
      case KMLPHOTOOVERLAY:
        return CoreKMLPhotoOverlay.createCoreKMLPhotoOverlayFromHandle(handle);
      case KMLGROUNDOVERLAY:
        return CoreKMLGroundOverlay.createCoreKMLGroundOverlayFromHandle(handle);
      case KMLSCREENOVERLAY:
        return CoreKMLScreenOverlay.createCoreKMLScreenOverlayFromHandle(handle);
      case KMLTOUR:
        return CoreKMLTour.createCoreKMLTourFromHandle(handle);
      default:
        return createCoreKMLNodeFromHandle(handle);
    }
  }

  public CoreKMLNodeType getObjectType() {
    return CoreKMLNodeType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public Long getInstanceId() {
    // After the first read the id is cached, so later calls return the same value without a native
    // call, even after dispose has set the handle to zero; two threads racing here may both call
    // native code and each store a result.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreTask saveAsAsync(String filePath) {
    // Returns a CoreTask wrapper around the task handle the native side creates for saving to
    // filePath.
    return CoreTask.createCoreTaskFromHandle(nativeSaveAsAsync(getHandle(), filePath));
  }

  public void setAddress(String address) {
    nativeSetAddress(getHandle(), address);
  }

  public void setDescription(String description) {
    nativeSetDescription(getHandle(), description);
  }

  public void setHighlightStyle(CoreKMLStyle highlightStyle) {
    // A null style is sent as handle 0, the convention every object-typed setter in this class
    // follows.
    nativeSetHighlightStyle(getHandle(), (highlightStyle != null ? highlightStyle.getHandle() : 0));
  }

  public void setIconUpdateCallback(CoreIconUpdatedCallbackCallbackListener iconUpdateCallback) {
    // Any earlier registration is destroyed first, so at most one icon callback is active, and
    // passing null only unregisters.
    disposeIconUpdateCallback();
    if (iconUpdateCallback != null) {
      mIconUpdateCallbackListener = new WeakReference<>(iconUpdateCallback);
      // The native side is given this node as the callback receiver, so it calls onIconUpdate on
      // this object; the returned registration handle is kept for later destruction.
      mIconUpdateCallbackHandle = nativeSetIconUpdateCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onIconUpdate() {
    CoreIconUpdatedCallbackCallbackListener l = mIconUpdateCallbackListener != null ? mIconUpdateCallbackListener.get() : null;
    if (l != null) {
      l.iconUpdatedCallback();
    }
  }

  public void setId(String id) {
    nativeSetId(getHandle(), id);
  }

  public void setRefreshStatusChangedEventCallback(CoreRefreshStatusChangedCallbackCallbackListener refreshStatusChangedEventCallback) {
    // Same replace-then-register order as setIconUpdateCallback: the old registration goes first,
    // null only unregisters, and this object becomes the receiver of onRefreshStatusChangedEvent.
    disposeRefreshStatusChangedEventCallback();
    if (refreshStatusChangedEventCallback != null) {
      mRefreshStatusChangedEventCallbackListener = new WeakReference<>(refreshStatusChangedEventCallback);
      mRefreshStatusChangedEventCallbackHandle = nativeSetRefreshStatusChangedEventCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onRefreshStatusChangedEvent() {
    CoreRefreshStatusChangedCallbackCallbackListener l = mRefreshStatusChangedEventCallbackListener != null ? mRefreshStatusChangedEventCallbackListener.get() : null;
    if (l != null) {
      l.refreshStatusChangedCallback();
    }
  }

  public void setSnippet(String snippet) {
    nativeSetSnippet(getHandle(), snippet);
  }

  public void setSnippetMaxLines(int snippetMaxLines) {
    nativeSetSnippetMaxLines(getHandle(), snippetMaxLines);
  }

  public void setStyle(CoreKMLStyle style) {
    nativeSetStyle(getHandle(), (style != null ? style.getHandle() : 0));
  }

  public void setTimeExtent(CoreTimeExtent timeExtent) {
    nativeSetTimeExtent(getHandle(), (timeExtent != null ? timeExtent.getHandle() : 0));
  }

  public void setViewpoint(CoreKMLViewpoint viewpoint) {
    nativeSetViewpoint(getHandle(), (viewpoint != null ? viewpoint.getHandle() : 0));
  }

  public String getAddress() {
    byte[] bytes = nativeGetAddress(getHandle());
    // Every text getter here decodes the UTF-8 bytes from native code and passes a null array
    // through as null.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreColor getBalloonBackgroundColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetBalloonBackgroundColor(getHandle()));
  }

  public String getBalloonContent() {
    byte[] bytes = nativeGetBalloonContent(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  public CoreKMLStyle getHighlightStyle() {
    return CoreKMLStyle.createCoreKMLStyleFromHandle(nativeGetHighlightStyle(getHandle()));
  }

  public String getId() {
    byte[] bytes = nativeGetId(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public boolean isHighlighted() {
    return nativeIsHighlighted(getHandle());
  }

  public void setHighlighted(boolean highlighted) {
    nativeSetHighlighted(getHandle(), highlighted);
  }

  public boolean isVisible() {
    return nativeIsVisible(getHandle());
  }

  public void setVisible(boolean visible) {
    nativeSetVisible(getHandle(), visible);
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setName(String name) {
    nativeSetName(getHandle(), name);
  }

  public CoreKMLNode getParentNode() {
    // Uses the type-dispatching factory, so the parent comes back as its concrete subclass; a zero
    // parent handle gives null.
    return CoreKMLNode.createFromHandle(nativeGetParentNode(getHandle()));
  }

  public CoreError getRefreshError() {
    return CoreError.createCoreErrorFromHandle(nativeGetRefreshError(getHandle()));
  }

  public CoreKMLRefreshStatus getRefreshStatus() {
    // The int status code becomes an enum through fromValue, the same way getObjectType converts
    // the node type.
    return CoreKMLRefreshStatus.fromValue(nativeGetRefreshStatus(getHandle()));
  }

  public String getSnippet() {
    byte[] bytes = nativeGetSnippet(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public int getSnippetMaxLines() {
    return nativeGetSnippetMaxLines(getHandle());
  }

  public CoreKMLStyle getStyle() {
    // Each call builds a separate CoreKMLStyle wrapper that owns the returned handle and destroys
    // it when disposed; a zero handle gives null.
    return CoreKMLStyle.createCoreKMLStyleFromHandle(nativeGetStyle(getHandle()));
  }

  public CoreTimeExtent getTimeExtent() {
    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
  }

  public CoreImage getUxIcon() {
    return CoreImage.createCoreImageFromHandle(nativeGetUxIcon(getHandle()));
  }

  public CoreColor getUxIconColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetUxIconColor(getHandle()));
  }

  public int getUxIconId() {
    return nativeGetUxIconId(getHandle());
  }

  public CoreKMLViewpoint getViewpoint() {
    return CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeGetViewpoint(getHandle()));
  }

  private void disposeIconUpdateCallback() {
    // Zero means nothing is registered, so calling this twice, or before any registration, does
    // nothing.
    if (mIconUpdateCallbackHandle != 0) {
      // Needs the node handle to be still valid, which is why disposeInner calls this before
      // destroying the node.
      nativeDestroyKMLNodeIconUpdateCallback(mHandle, mIconUpdateCallbackHandle);
      mIconUpdateCallbackHandle = 0;
      // Clearing the listener as well keeps onIconUpdate from reaching it after unregistration.
      mIconUpdateCallbackListener = null;
    }
  }

  private void disposeRefreshStatusChangedEventCallback() {
    if (mRefreshStatusChangedEventCallbackHandle != 0) {
      nativeDestroyKMLNodeRefreshStatusChangedEventCallback(mHandle, mRefreshStatusChangedEventCallbackHandle);
      mRefreshStatusChangedEventCallbackHandle = 0;
      mRefreshStatusChangedEventCallbackListener = null;
    }
  }

  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeSaveAsAsync(long handle, String filePath);
  private static native void nativeSetAddress(long handle, String address);
  private static native void nativeSetDescription(long handle, String description);
  private static native void nativeSetHighlightStyle(long handle, long highlightStyle);
  private static native long nativeSetIconUpdateCallback(long handle, Object callback);
  private static native void nativeDestroyKMLNodeIconUpdateCallback(long handle, long callbackHandle);
  private static native void nativeSetId(long handle, String id);
  private static native long nativeSetRefreshStatusChangedEventCallback(long handle, Object callback);
  private static native void nativeDestroyKMLNodeRefreshStatusChangedEventCallback(long handle, long callbackHandle);
  private static native void nativeSetSnippet(long handle, String snippet);
  private static native void nativeSetSnippetMaxLines(long handle, int snippetMaxLines);
  private static native void nativeSetStyle(long handle, long style);
  private static native void nativeSetTimeExtent(long handle, long timeExtent);
  private static native void nativeSetViewpoint(long handle, long viewpoint);
  private static native byte[] nativeGetAddress(long handle);
  private static native long nativeGetBalloonBackgroundColor(long handle);
  private static native byte[] nativeGetBalloonContent(long handle);
  private static native byte[] nativeGetDescription(long handle);
  private static native long nativeGetExtent(long handle);
  private static native long nativeGetHighlightStyle(long handle);
  private static native byte[] nativeGetId(long handle);
  private static native boolean nativeIsHighlighted(long handle);
  private static native void nativeSetHighlighted(long handle, boolean highlighted);
  private static native boolean nativeIsVisible(long handle);
  private static native void nativeSetVisible(long handle, boolean visible);
  private static native byte[] nativeGetName(long handle);
  private static native void nativeSetName(long handle, String name);
  private static native long nativeGetParentNode(long handle);
  private static native long nativeGetRefreshError(long handle);
  private static native int nativeGetRefreshStatus(long handle);
  private static native byte[] nativeGetSnippet(long handle);
  private static native int nativeGetSnippetMaxLines(long handle);
  private static native long nativeGetStyle(long handle);
  private static native long nativeGetTimeExtent(long handle);
  private static native long nativeGetUxIcon(long handle);
  private static native long nativeGetUxIconColor(long handle);
  private static native int nativeGetUxIconId(long handle);
  private static native long nativeGetViewpoint(long handle);
  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    // Lets the node be used in try-with-resources, with the same effect as dispose.
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      // Both callback registrations are torn down while mHandle still names a live node, before
      // nativeDestroy frees it.
      disposeIconUpdateCallback();
      disposeRefreshStatusChangedEventCallback();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // From here on getHandle returns 0.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Frees the native object if the caller never called close or dispose; otherwise the flag
      // makes this a no-op.
      disposeInner();
    } catch (Exception e) {
      // The failure is printed rather than thrown, so the finally block still reaches
      // super.finalize.
      System.err.println("Error - exception thrown in finalizer of CoreKMLNode.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
