/*
 * A read-only view of a native statistic record reached through mHandle. It exposes a group
 * dictionary and a statistics dictionary, each wrapped as a CoreDictionary from the handle native
 * code returns. No constructor here creates a native object, so usable instances come from
 * createCoreStatisticRecordFromHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native statistic record through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreStatisticRecord implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreStatisticRecord() {
  }

  public static CoreStatisticRecord createCoreStatisticRecordFromHandle(long handle) {
    // A zero handle gives null; otherwise the wrapper takes the handle and destroys it on
    // disposal.
    CoreStatisticRecord result = null;
    if (handle != 0) {
      result = new CoreStatisticRecord();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreDictionary getGroup() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetGroup(getHandle()));
  }

  public CoreDictionary getStatistics() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetStatistics(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed so that accessors called after disposal pass handle zero.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreStatisticRecord.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetGroup(long handle);
  private static native long nativeGetStatistics(long handle);
  private static native void nativeDestroy(long handle);
}
