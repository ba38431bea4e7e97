/*
 * Stand-in for the native runtime core: the natives of CoreArrayBuilder, which collects elements
 * and moves them into a new array.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.NativeObjects.Element;
import stubs.runtimecore.NativeObjects.ElementList;

@Implements(className = "com.sytenix.internal.jni.CoreArrayBuilder")
public class ShadowCoreArrayBuilder {
  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static long nativeCreate(int valueType) { return NativeObjects.handleOf(new ElementList(valueType)); }
  @Implementation protected static void nativeAdd(long handle, long value) { ShadowCoreArray.list(handle).items.add(NativeObjects.<Element>get(value)); }
  @Implementation protected static long nativeGetSize(long handle) { return ShadowCoreArray.list(handle).items.size(); }

  /** The builder's items go to the new array, and the builder is left empty. */
  @Implementation protected static long nativeMoveToArray(long handle) {
    ElementList builder = ShadowCoreArray.list(handle);
    ElementList array = new ElementList(builder.valueType);
    array.items.addAll(builder.items);
    builder.items.clear();
    return NativeObjects.handleOf(array);
  }
}
