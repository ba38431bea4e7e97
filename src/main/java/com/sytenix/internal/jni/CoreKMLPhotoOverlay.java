/*
 * Adds only a from-handle factory to CoreKMLNode; a zero handle yields null rather than a wrapper.
 */
package com.sytenix.internal.jni;

public class CoreKMLPhotoOverlay extends CoreKMLNode {


  public CoreKMLPhotoOverlay() {
  }

  public static CoreKMLPhotoOverlay createCoreKMLPhotoOverlayFromHandle(final long handle) {
    CoreKMLPhotoOverlay result = null;
    if (handle != 0) {
      result = new CoreKMLPhotoOverlay();
      result.mHandle = handle;
    }
    return result;
  }

}
