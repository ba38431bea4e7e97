/*
 * Stand-in for the native runtime core: the natives of CoreVector, a mutable list of elements that
 * reports added and removed elements to the wrapper that set the callbacks (onElementAdded /
 * onElementRemoved, as the native core calls them).
 */
package stubs.runtimecore;

import java.lang.reflect.Method;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.NativeObjects.Element;
import stubs.runtimecore.NativeObjects.ElementList;

@Implements(className = "com.sytenix.internal.jni.CoreVector")
public class ShadowCoreVector {

  static ElementList list(long handle) {
    return NativeObjects.get(handle);
  }

  /** Calls owner.method(index, elementHandle) as the native core does; a null owner is skipped. */
  static void notify(Object owner, String method, long index, Element element) {
    if (owner == null) {
      return;
    }
    try {
      Method callback = owner.getClass().getMethod(method, long.class, long.class);
      callback.invoke(owner, index, NativeObjects.handleOf(element));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  static void insert(ElementList list, long position, Element element) {
    list.items.add((int) position, element);
    notify(list.addedListener, "onElementAdded", position, element);
  }

  static void remove(ElementList list, long position) {
    Element element = list.items.remove((int) position);
    notify(list.removedListener, "onElementRemoved", position, element);
  }

  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static long nativeCreate(int valueType) { return NativeObjects.handleOf(new ElementList(valueType)); }

  @Implementation protected static long nativeAdd(long handle, long value) {
    ElementList list = list(handle);
    long position = list.items.size();
    insert(list, position, NativeObjects.get(value));
    return position;
  }

  @Implementation protected static long nativeAddArray(long handle, long values) {
    ElementList list = list(handle);
    for (Element element : ShadowCoreArray.list(values).items) {
      insert(list, list.items.size(), element);
    }
    return list.items.size();
  }

  @Implementation protected static void nativeInsert(long handle, long position, long value) { insert(list(handle), position, NativeObjects.get(value)); }
  @Implementation protected static void nativeRemove(long handle, long position) { remove(list(handle), position); }

  @Implementation protected static void nativeRemoveAll(long handle) {
    ElementList list = list(handle);
    while (!list.items.isEmpty()) {
      remove(list, list.items.size() - 1);
    }
  }

  @Implementation protected static long nativeAt(long handle, long position) { return ShadowCoreArray.at(list(handle), position); }
  @Implementation protected static long nativeGetSize(long handle) { return list(handle).items.size(); }
  @Implementation protected static boolean nativeIsEmpty(long handle) { return list(handle).items.isEmpty(); }
  @Implementation protected static long nativeIndexOf(long handle, long value) { return list(handle).items.indexOf(NativeObjects.<Element>get(value)); }
  @Implementation protected static boolean nativeContains(long handle, long value) { return list(handle).items.contains(NativeObjects.<Element>get(value)); }
  @Implementation protected static int nativeGetValueType(long handle) { return list(handle).valueType; }
  @Implementation protected static Long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }

  @Implementation protected static long nativeSetElementAddedCallback(long handle, Object callback) { list(handle).addedListener = callback; return handle; }
  @Implementation protected static void nativeDestroyVectorElementAddedCallback(long handle, long callbackHandle) { list(handle).addedListener = null; }
  @Implementation protected static long nativeSetElementRemovedCallback(long handle, Object callback) { list(handle).removedListener = callback; return handle; }
  @Implementation protected static void nativeDestroyVectorElementRemovedCallback(long handle, long callbackHandle) { list(handle).removedListener = null; }
}
