/*
 * Wraps a native portal item on top of the item base class, whose handle it reads through
 * getHandle. It adds portal metadata accessors, loading, JSON export and load callbacks. Strings
 * cross the native boundary as UTF-8 byte arrays in both directions, and null is passed or
 * returned as null. Enum properties travel as ints, converted by each enum's getValue and
 * fromValue. Load completion and status changes arrive from native code in onDoneLoading and
 * onLoadStatusChanged and are forwarded to weakly held listeners; dispose removes both native
 * callback registrations before handing over to the base class.
 */
package com.sytenix.internal.jni;


import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

/**
 * An item of a portal.
 */
public class CorePortalItem extends CoreItem implements CoreLoadable, CoreJSONSerializable {

  // The handle to the native PortalItemDoneLoadingCallback object; 0 when none is set.
  private long mDoneLoadingCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  // The handle to the native PortalItemLoadStatusChangedCallback object; 0 when none is set.
  private long mLoadStatusChangedCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CorePortalItem() {
  }

  public CorePortalItem(final String url) {
    // The URL is encoded as UTF-8; a null URL is passed as a null array.
    mHandle = nativeCreate((url != null ? url.getBytes(StandardCharsets.UTF_8) : null));
  }

  public CorePortalItem(final CorePortal portal, final String itemId) {
    // A null portal is sent as handle zero, and a null item id as a null array.
    mHandle = nativeCreate2((portal != null ? portal.getHandle() : 0), (itemId != null ? itemId.getBytes(StandardCharsets.UTF_8) : null));
  }

  public CorePortalItem(final CorePortal portal, final CorePortalItemType type) {
    // getValue is called on type, so a null type throws NullPointerException before any native
    // object is created.
    mHandle = nativeCreate3((portal != null ? portal.getHandle() : 0), type.getValue());
  }

  public CorePortalItem(final String json, final CorePortal portal) {
    // The JSON comes first in the native signature and the portal handle second, the reverse of
    // the other portal-based constructors.
    mHandle = nativeCreate4((json != null ? json.getBytes(StandardCharsets.UTF_8) : null), (portal != null ? portal.getHandle() : 0));
  }

  public CorePortalAccess getAccess() {
    return CorePortalAccess.fromValue(nativeGetAccess(getHandle()));
  }

  public void setAccess(final CorePortalAccess access) {
    // access must be non-null, since getValue is called on it before the native call.
    nativeSetAccess(getHandle(), access.getValue());
  }

  public float getAverageRating() {
    return nativeGetAverageRating(getHandle());
  }

  public void setAverageRating(final float averageRating) {
    nativeSetAverageRating(getHandle(), averageRating);
  }

  public int getCommentCount() {
    return nativeGetCommentCount(getHandle());
  }

  public void setCommentCount(final int commentCount) {
    nativeSetCommentCount(getHandle(), commentCount);
  }

  public boolean getCommentsEnabled() {
    return nativeGetCommentsEnabled(getHandle());
  }

  public String getCulture() {
    byte[] bytes = nativeGetCulture(getHandle());
    // Native code returns UTF-8 bytes; a null array becomes a null string rather than an empty
    // one.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getFolderId() {
    byte[] bytes = nativeGetFolderId(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setFolderId(final String folderId) {
    nativeSetFolderId(getHandle(), (folderId != null ? folderId.getBytes(StandardCharsets.UTF_8) : null));
  }

  public String getOwner() {
    byte[] bytes = nativeGetOwner(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setOwner(final String owner) {
    nativeSetOwner(getHandle(), (owner != null ? owner.getBytes(StandardCharsets.UTF_8) : null));
  }

  public CorePortal getPortal() {
    // For a non-zero handle, each call builds a new CorePortal wrapper, which then owns that
    // handle and destroys it when disposed or finalized.
    return CorePortal.createCorePortalFromHandle(nativeGetPortal(getHandle()));
  }

  public int getRatingCount() {
    return nativeGetRatingCount(getHandle());
  }

  public void setRatingCount(final int ratingCount) {
    nativeSetRatingCount(getHandle(), ratingCount);
  }

  public String getServiceURL() {
    byte[] bytes = nativeGetServiceURL(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public long getSize() {
    return nativeGetSize(getHandle());
  }

  public CoreLoadableImage getThumbnail() {
    return CoreLoadableImage.createCoreLoadableImageFromHandle(nativeGetThumbnail(getHandle()));
  }

  public CorePortalItemType getType() {
    // The native int is mapped to the enum by CorePortalItemType.fromValue.
    return CorePortalItemType.fromValue(nativeGetType(getHandle()));
  }

  public void setType(final CorePortalItemType type) {
    // type must be non-null, since getValue is called on it.
    nativeSetType(getHandle(), type.getValue());
  }

  public String getTypeName() {
    byte[] bytes = nativeGetTypeName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getURL() {
    byte[] bytes = nativeGetURL(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public int getViewCount() {
    return nativeGetViewCount(getHandle());
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public void setDoneLoadingCallback(final CoreDoneLoadingCallbackListener callback) {
    // The earlier registration is destroyed first, so a new listener or a null one leaves at most
    // one native registration.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Native code receives this wrapper, not the listener, and calls onDoneLoading on it.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  public void onDoneLoading(long error) {
    // The error is wrapped before the listener check, so that with no live listener it can still
    // be disposed below; with a listener it is passed on undisposed and the listener decides its
    // lifetime.
    CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(errorValue);
    } else {
      if (errorValue != null) errorValue.dispose();
    }
  }

  public void setLoadStatusChangedCallback(final CoreLoadStatusChangedCallbackListener callback) {
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  public void onLoadStatusChanged(int loadStatus) {
    // If the weak listener is unset or collected, the status change is dropped.
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
    }
  }

  @Override
  public String toJSON() {
    // The JSON text arrives as UTF-8 bytes; a null array gives a null string.
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePortalItem createCorePortalItemFromHandle(final long handle) {
    CorePortalItem result = null;
    if (handle != 0) {
      // The protected constructor creates no native object, so the wrapper simply adopts the given
      // handle.
      result = new CorePortalItem();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public void dispose() {
    // The callback registrations are destroyed before super.dispose because their destroy calls
    // take mHandle while it still names this item; on a repeated dispose both callback handles are
    // already zero, so this step does nothing.
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    super.dispose();
  }

  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      // Takes the item handle and the callback handle; clearing the listener with them leaves no
      // stale listener for a later registration.
      nativeDestroyPortalItemDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyPortalItemLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private static native long nativeCreate(byte[] url);
  private static native long nativeCreate2(long portal, byte[] itemId);
  private static native long nativeCreate3(long portal, int type);
  private static native long nativeCreate4(byte[] json, long portal);
  private static native int nativeGetAccess(long handle);
  private static native void nativeSetAccess(long handle, int access);
  private static native float nativeGetAverageRating(long handle);
  private static native void nativeSetAverageRating(long handle, float averageRating);
  private static native int nativeGetCommentCount(long handle);
  private static native void nativeSetCommentCount(long handle, int commentCount);
  private static native boolean nativeGetCommentsEnabled(long handle);
  private static native byte[] nativeGetCulture(long handle);
  private static native byte[] nativeGetFolderId(long handle);
  private static native void nativeSetFolderId(long handle, byte[] folderId);
  private static native byte[] nativeGetOwner(long handle);
  private static native void nativeSetOwner(long handle, byte[] owner);
  private static native long nativeGetPortal(long handle);
  private static native int nativeGetRatingCount(long handle);
  private static native void nativeSetRatingCount(long handle, int ratingCount);
  private static native byte[] nativeGetServiceURL(long handle);
  private static native long nativeGetSize(long handle);
  private static native long nativeGetThumbnail(long handle);
  private static native int nativeGetType(long handle);
  private static native void nativeSetType(long handle, int type);
  private static native byte[] nativeGetTypeName(long handle);
  private static native byte[] nativeGetURL(long handle);
  private static native int nativeGetViewCount(long handle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  private static native void nativeDestroyPortalItemDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyPortalItemLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
}
