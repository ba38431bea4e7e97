/*
 * Stand-in for the native runtime core: the callback natives of CoreArrayObservable. Its items
 * are those of ShadowCoreArray; changes are reported as ShadowCoreVector reports them.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.sytenix.internal.jni.CoreArrayObservable")
public class ShadowCoreArrayObservable {
  @Implementation protected static long nativeSetElementAddedCallback(long handle, Object callback) { ShadowCoreArray.list(handle).addedListener = callback; return handle; }
  @Implementation protected static void nativeDestroyArrayObservableElementAddedCallback(long handle, long callbackHandle) { ShadowCoreArray.list(handle).addedListener = null; }
  @Implementation protected static long nativeSetElementRemovedCallback(long handle, Object callback) { ShadowCoreArray.list(handle).removedListener = callback; return handle; }
  @Implementation protected static void nativeDestroyArrayObservableElementRemovedCallback(long handle, long callbackHandle) { ShadowCoreArray.list(handle).removedListener = null; }
}
