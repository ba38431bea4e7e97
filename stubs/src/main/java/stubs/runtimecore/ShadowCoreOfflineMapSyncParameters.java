/*
 * Stand-in for the native runtime core: the natives of CoreOfflineMapSyncParameters, a plain holder
 * of what callers set (SyncParams). A new one syncs both ways (bidirectional) and rolls back
 * nothing.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.sytenix.internal.jni.CoreOfflineMapSyncParameters")
public class ShadowCoreOfflineMapSyncParameters {
  // CoreSyncDirection code
  static final int BIDIRECTIONAL = 3;

  public static final class SyncParams {
    public boolean keepGeodatabaseDeltas;
    public boolean rollbackOnFailure;
    public int preplannedScheduledUpdatesOption;
    public int syncDirection = BIDIRECTIONAL;
  }

  static SyncParams params(long handle) {
    return NativeObjects.get(handle);
  }

  @Implementation protected static long nativeCreate() { return NativeObjects.handleOf(new SyncParams()); }
  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static boolean nativeGetKeepGeodatabaseDeltas(long handle) { return params(handle).keepGeodatabaseDeltas; }
  @Implementation protected static void nativeSetKeepGeodatabaseDeltas(long handle, boolean value) { params(handle).keepGeodatabaseDeltas = value; }
  @Implementation protected static boolean nativeGetRollbackOnFailure(long handle) { return params(handle).rollbackOnFailure; }
  @Implementation protected static void nativeSetRollbackOnFailure(long handle, boolean value) { params(handle).rollbackOnFailure = value; }
  @Implementation protected static int nativeGetPreplannedScheduledUpdatesOption(long handle) { return params(handle).preplannedScheduledUpdatesOption; }
  @Implementation protected static void nativeSetPreplannedScheduledUpdatesOption(long handle, int value) { params(handle).preplannedScheduledUpdatesOption = value; }
  @Implementation protected static int nativeGetSyncDirection(long handle) { return params(handle).syncDirection; }
  @Implementation protected static void nativeSetSyncDirection(long handle, int value) { params(handle).syncDirection = value; }
}
