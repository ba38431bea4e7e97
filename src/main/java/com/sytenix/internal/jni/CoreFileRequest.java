package com.sytenix.internal.jni;


import java.nio.charset.StandardCharsets;

/**
 * A request whose response is saved to a file.
 */
public class CoreFileRequest extends CoreRequest {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreFileRequest() {
  }

  public String getFilePath() {
    byte[] bytes = nativeGetSaveFilePath(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  /** The size of the download, as the response reports it; -1 when unknown. */
  public void setTotalBytesToReceive(long totalBytesToReceive) {
    nativeSetTotalBytesToReceive(getHandle(), totalBytesToReceive);
  }

  /** The number of bytes written to the file so far. */
  public void setCurrentBytesReceived(long currentBytesReceived) {
    nativeSetCurrentBytesReceived(getHandle(), currentBytesReceived);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreFileRequest createCoreFileRequestFromHandle(final long handle) {
    CoreFileRequest result = null;
    if (handle != 0) {
      result = new CoreFileRequest();
      result.mHandle = handle;
    }
    return result;
  }

  private static native byte[] nativeGetSaveFilePath(long handle);
  private static native void nativeSetTotalBytesToReceive(long handle, long totalBytesToReceive);
  private static native void nativeSetCurrentBytesReceived(long handle, long currentBytesReceived);
}
