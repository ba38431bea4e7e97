/*
 * Adds only a from-handle factory to CoreKMLContainer, returning null for a zero handle.
 */
package com.sytenix.internal.jni;

public class CoreKMLDocument extends CoreKMLContainer {


  public CoreKMLDocument() {
  }

  public static CoreKMLDocument createCoreKMLDocumentFromHandle(final long handle) {
    CoreKMLDocument result = null;
    if (handle != 0) {
      result = new CoreKMLDocument();
      result.mHandle = handle;
    }
    return result;
  }

}
