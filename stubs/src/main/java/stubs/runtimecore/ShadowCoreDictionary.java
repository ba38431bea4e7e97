/*
 * Stand-in for the native runtime core: the natives of CoreDictionary, which holds its entries
 * (element to element) in insertion order.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.NativeObjects.Element;
import stubs.runtimecore.NativeObjects.ElementList;
import stubs.runtimecore.NativeObjects.ElementMap;

@Implements(className = "com.sytenix.internal.jni.CoreDictionary")
public class ShadowCoreDictionary {

  static ElementMap map(long handle) {
    return NativeObjects.get(handle);
  }

  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static long nativeCreate(int keyType, int valueType) { return NativeObjects.handleOf(new ElementMap(keyType, valueType)); }
  @Implementation protected static long nativeAt(long handle, long key) { return NativeObjects.handleOf(map(handle).entries.get(NativeObjects.<Element>get(key))); }
  @Implementation protected static boolean nativeContains(long handle, long key) { return map(handle).entries.containsKey(NativeObjects.<Element>get(key)); }

  /** insert adds a new entry and leaves an existing one as it is; replace overwrites it. */
  @Implementation protected static void nativeInsert(long handle, long key, long value) { map(handle).entries.putIfAbsent(NativeObjects.get(key), NativeObjects.get(value)); }
  @Implementation protected static void nativeReplace(long handle, long key, long value) { map(handle).entries.put(NativeObjects.get(key), NativeObjects.get(value)); }
  @Implementation protected static boolean nativeRemove(long handle, long key) { return map(handle).entries.remove(NativeObjects.<Element>get(key)) != null; }
  @Implementation protected static void nativeRemoveAll(long handle) { map(handle).entries.clear(); }
  @Implementation protected static long nativeGetSize(long handle) { return map(handle).entries.size(); }
  @Implementation protected static boolean nativeIsEmpty(long handle) { return map(handle).entries.isEmpty(); }

  @Implementation protected static long nativeGetKeys(long handle) {
    ElementMap map = map(handle);
    ElementList keys = new ElementList(map.keyType);
    keys.items.addAll(map.entries.keySet());
    return NativeObjects.handleOf(keys);
  }

  @Implementation protected static int nativeGetKeyType(long handle) { return map(handle).keyType; }
  @Implementation protected static int nativeGetValueType(long handle) { return map(handle).valueType; }
  @Implementation protected static Long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
}
