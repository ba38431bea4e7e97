/*
 * Wraps a native object, identified by a long handle, and reads its access token and expiration
 * date through static native methods that take that handle. The static block runs environment
 * initialization before any native call. Whichever of close, dispose or the finalizer runs first
 * destroys the handle, and it sets the handle to 0 afterwards.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>Native interface to an instance of an OAuthApplicationTokenInfo.
 * 
*/
public class CoreOAuthApplicationTokenInfo implements Closeable {
  
    static {
       ArcGISEnvironment.initialize();
    }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  /**
   * A zero handle yields null. The class declares no constructor, so mHandle starts at 0 and the
   * destroy check is skipped; the new object then takes ownership of the given handle.
   */
  public static CoreOAuthApplicationTokenInfo createCoreOAuthApplicationTokenInfoFromHandle(long handle) {
    if (0 != handle)
    {
      CoreOAuthApplicationTokenInfo result = new CoreOAuthApplicationTokenInfo();
      if (0 != result.getHandle())
        nativeDestroy(result.getHandle());
      result.mHandle = handle;
      return result;
    }
    else
      return null;
  }
  
  @Override
  public void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
        System.err.println("Error - exception thrown in finalizer of CoreOAuthApplicationTokenInfo.\n" + e.getMessage());
        e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  public void dispose()
  {
    disposeInner();  
  }

  private void disposeInner() {
    // compareAndSet lets only the first caller destroy the handle, so closing and later finalizing
    // does not destroy it twice.
    if(mDisposed.compareAndSet(false, true)) {      
      if (0 != getHandle())
        nativeDestroy(getHandle());
      mHandle = 0;
    }
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeGetExpirationDate(long handle);
  private static native byte[] nativeGetAccessToken(long handle);

  private static native long nativeHash(long handle);
  private static native boolean nativeEquals(long handle, long rhs);

  @Override
  public void close() {
    this.dispose();
  }

  public long hash() {
    return nativeHash(getHandle());
  }

  /**
   * A null rhs is passed to the native comparison as handle 0.
   */
  public boolean equals(CoreOAuthApplicationTokenInfo rhs) {
    return nativeEquals(getHandle(), null != rhs ? rhs.getHandle() : 0L);
  }

  public CoreDateTime getExpirationDate() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetExpirationDate(getHandle()));
  }

  public String getAccessToken() {
    byte[] val = nativeGetAccessToken(getHandle());
    // The bytes are decoded as UTF-8, and a null array gives a null string.
    return null != val ? new String(val, StandardCharsets.UTF_8) : null;
  }

  public long getHandle() { return mHandle; }
}
