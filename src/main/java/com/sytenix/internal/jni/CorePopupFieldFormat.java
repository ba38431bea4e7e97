/*
 * Wraps a native field format handle that holds date format, decimal places and thousands
 * separator settings, each read and written through native calls keyed by the handle. The date
 * format crosses the boundary as an int converted by CorePopupDateFormat. Decimal places travel as
 * a Java long. dispose, close and finalization share one release path that destroys the native
 * object at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupFieldFormat implements Closeable, CoreInstanceId {

  static {
    // Runs at class initialization, before any native method here can be invoked.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CorePopupFieldFormat() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePopupFieldFormat createCorePopupFieldFormatFromHandle(final long handle) {
    CorePopupFieldFormat result = null;
    if (handle != 0) {
      result = new CorePopupFieldFormat();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Caches the id after the first native lookup.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CorePopupDateFormat getDateFormat() {
    // fromValue maps the int from native code back to an enum constant.
    return CorePopupDateFormat.fromValue(nativeGetDateFormat(getHandle()));
  }

  public void setDateFormat(CorePopupDateFormat dateFormat) {
    // dateFormat must not be null, because getValue() is called on it before the native call.
    nativeSetDateFormat(getHandle(), dateFormat.getValue());
  }

  public long getDecimalPlaces() {
    // Neither this getter nor setDecimalPlaces checks the range on the Java side, so any long,
    // including a negative one, reaches native code as given.
    return nativeGetDecimalPlaces(getHandle());
  }

  public void setDecimalPlaces(long decimalPlaces) {
    nativeSetDecimalPlaces(getHandle(), decimalPlaces);
  }

  public boolean getUseThousandsSeparator() {
    return nativeGetUseThousandsSeparator(getHandle());
  }

  public void setUseThousandsSeparator(boolean useThousandsSeparator) {
    nativeSetUseThousandsSeparator(getHandle(), useThousandsSeparator);
  }

  private static native long nativeGetInstanceId(long handle);
  private static native int nativeGetDateFormat(long handle);
  private static native void nativeSetDateFormat(long handle, int dateFormat);
  private static native long nativeGetDecimalPlaces(long handle);
  private static native void nativeSetDecimalPlaces(long handle, long decimalPlaces);
  private static native boolean nativeGetUseThousandsSeparator(long handle);
  private static native void nativeSetUseThousandsSeparator(long handle, boolean useThousandsSeparator);
  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes getHandle report 0 once the native object is gone.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Errors during disposal are printed to standard error, and super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupFieldFormat.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
