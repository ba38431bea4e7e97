/*
 * Wraps a native KML container node through the handle inherited from CoreKMLNode. Each
 * child-node, open-state, partial-visibility and list-item-type method forwards that handle to a
 * static native method. Enum values cross the boundary as ints, converted with fromValue on the
 * way out and getValue on the way in.
 */
package com.sytenix.internal.jni;

public class CoreKMLContainer extends CoreKMLNode {


  public CoreKMLContainer() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLContainer createCoreKMLContainerFromHandle(final long handle) {
    CoreKMLContainer result = null;
    if (handle != 0) {
      result = new CoreKMLContainer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreVector getChildNodes() {
    // Each call wraps the handle that native code returns in a new CoreVector.
    return CoreVector.createCoreVectorFromHandle(nativeGetChildNodes(getHandle()));
  }

  public boolean isOpen() {
    return nativeIsOpen(getHandle());
  }

  public void setOpen(boolean open) {
    nativeSetOpen(getHandle(), open);
  }

  public boolean isPartiallyVisible() {
    return nativeIsPartiallyVisible(getHandle());
  }

  public CoreKMLListItemType getListItemType() {
    return CoreKMLListItemType.fromValue(nativeGetListItemType(getHandle()));
  }

  public void setListItemType(CoreKMLListItemType listItemType) {
    // A null listItemType throws NullPointerException at getValue, so the native setter is never
    // reached.
    nativeSetListItemType(getHandle(), listItemType.getValue());
  }

  private static native long nativeGetChildNodes(long handle);
  private static native boolean nativeIsOpen(long handle);
  private static native void nativeSetOpen(long handle, boolean open);
  private static native boolean nativeIsPartiallyVisible(long handle);
  private static native int nativeGetListItemType(long handle);
  private static native void nativeSetListItemType(long handle, int listItemType);
}
