/*
 * Only a from-handle factory on top of CoreKMLContainer; a zero handle gives null.
 */
package com.sytenix.internal.jni;

public class CoreKMLFolder extends CoreKMLContainer {


  public CoreKMLFolder() {
  }

  public static CoreKMLFolder createCoreKMLFolderFromHandle(final long handle) {
    CoreKMLFolder result = null;
    if (handle != 0) {
      result = new CoreKMLFolder();
      result.mHandle = handle;
    }
    return result;
  }

}
