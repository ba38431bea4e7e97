/*
 * Stand-in for the SDK's native runtime core (libruntimecore), which can't be had: under
 * Robolectric the Core* classes' native methods are routed to the shadows of this package, and
 * this class keeps the plain Java objects that their handles stand for.
 */
package stubs.runtimecore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The handle table. Like the native core's shared pointers, every handle given out is its own
 * reference: a getter hands out a new handle to the same object, and nativeDestroy drops only the
 * handle it is given.
 */
public final class NativeObjects {
  private static final Map<Long, Object> OBJECTS = new ConcurrentHashMap<>();
  private static final AtomicLong NEXT = new AtomicLong(1);

  private NativeObjects() {
  }

  /** A new handle for the object; null gives 0. */
  public static long handleOf(Object object) {
    if (object == null) {
      return 0;
    }
    long handle = NEXT.getAndIncrement();
    OBJECTS.put(handle, object);
    return handle;
  }

  @SuppressWarnings("unchecked")
  public static <T> T get(long handle) {
    return handle == 0 ? null : (T) OBJECTS.get(handle);
  }

  public static void destroy(long handle) {
    OBJECTS.remove(handle);
  }

  /** The unique id of the object behind a handle: the same for every handle of one object. */
  public static Long instanceId(long handle) {
    Object object = get(handle);
    return object == null ? 0L : (long) System.identityHashCode(object);
  }

  /**
   * The callbacks of one kind that the wrappers of one object set. The SDK's weak wrapper cache can
   * give an object a second wrapper while the first lives, so each callback is kept under a handle
   * of its own, all are called, and a destroy drops only the one whose handle it is given.
   */
  public static final class Callbacks {
    private final Map<Long, Object> kept = java.util.Collections.synchronizedMap(new LinkedHashMap<>());

    public long add(Object callback) {
      long handle = NEXT.getAndIncrement();
      kept.put(handle, callback);
      return handle;
    }

    public void remove(long handle) {
      kept.remove(handle);
    }

    /** The callbacks in the order they were set. */
    public List<Object> all() {
      synchronized (kept) {
        return new ArrayList<>(kept.values());
      }
    }
  }

  /** A variant element: its element type code and its value (a boxed primitive, a String or a stand-in). */
  public static final class Element {
    public final int type;
    public final Object value;

    public Element(int type, Object value) {
      this.type = type;
      this.value = value;
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof Element && ((Element) other).type == type
          && Objects.equals(((Element) other).value, value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(type, value);
    }
  }

  /** An array or vector: the element type and the items. */
  public static final class ElementList {
    public final int valueType;
    public final List<Element> items = new ArrayList<>();
    /** The Java wrapper whose onElementAdded/onElementRemoved get the changes, if one is set. */
    public Object addedListener;
    public Object removedListener;

    public ElementList(int valueType) {
      this.valueType = valueType;
    }
  }

  /** A dictionary: the key and value types and the entries in insertion order. */
  public static final class ElementMap {
    public final int keyType;
    public final int valueType;
    public final Map<Element, Element> entries = new LinkedHashMap<>();

    public ElementMap(int keyType, int valueType) {
      this.keyType = keyType;
      this.valueType = valueType;
    }
  }
}
