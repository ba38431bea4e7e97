/*
 * Stand-in for the native runtime core: the natives of CoreDateTime. A date-time is held as its
 * milliseconds since the Unix epoch.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.sytenix.internal.jni.CoreDateTime")
public class ShadowCoreDateTime {
  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static long nativeFromUnixMilliseconds(long milliseconds) { return NativeObjects.handleOf(milliseconds); }
  @Implementation protected static long nativeToUnixMilliseconds(long handle) { Long millis = NativeObjects.get(handle); return millis == null ? 0 : millis; }
  @Implementation protected static boolean nativeEquals(long handle, long other) { Object a = NativeObjects.get(handle); return a != null && a.equals(NativeObjects.get(other)); }
}
