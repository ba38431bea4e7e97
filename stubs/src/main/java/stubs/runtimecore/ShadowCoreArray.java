/*
 * Stand-in for the native runtime core: the natives of CoreArray, a read-only list of elements
 * (an NativeObjects.ElementList), and of CoreArrayBuilder, which fills one.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.NativeObjects.Element;
import stubs.runtimecore.NativeObjects.ElementList;

@Implements(className = "com.sytenix.internal.jni.CoreArray")
public class ShadowCoreArray {
  static final int ARRAY = 0;

  static ElementList list(long handle) {
    return NativeObjects.get(handle);
  }

  /** A new handle to the item, or 0 past the end. */
  static long at(ElementList list, long position) {
    return position < 0 || position >= list.items.size() ? 0 : NativeObjects.handleOf(list.items.get((int) position));
  }

  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static int nativeGetObjectType(long handle) { return ARRAY; }
  @Implementation protected static long nativeCreateBuilder(int valueType) { return NativeObjects.handleOf(new ElementList(valueType)); }
  @Implementation protected static long nativeAt(long handle, long position) { return at(list(handle), position); }
  @Implementation protected static long nativeGetSize(long handle) { return list(handle).items.size(); }
  @Implementation protected static boolean nativeIsEmpty(long handle) { return list(handle).items.isEmpty(); }
  @Implementation protected static int nativeGetValueType(long handle) { return list(handle).valueType; }
  @Implementation protected static long nativeIndexOf(long handle, long value) { return list(handle).items.indexOf(NativeObjects.<Element>get(value)); }
  @Implementation protected static boolean nativeContains(long handle, long value) { return list(handle).items.contains(NativeObjects.<Element>get(value)); }
  @Implementation protected static boolean nativeEquals(long handle, long other) { ElementList o = list(other); return o != null && list(handle).items.equals(o.items); }
  @Implementation protected static Long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
}
