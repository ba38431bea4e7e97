/*
 * Wraps a native symbol object, held as a long handle, in a Java object that can be closed or
 * finalized to free it. Instances come from factories that take a handle: createFromHandle asks
 * native code for the object type and hands off to the matching subclass factory, and fromJSON
 * parses text into a handle and goes through the same path. The other methods pass the handle to a
 * static native call and turn the result back into Java values, decoding UTF-8 bytes into strings
 * and wrapping returned handles as dictionaries or tasks. After dispose the handle is zero.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbol implements Closeable, CoreInstanceId, CoreJSONSerializable {

  static {
    // Runs the environment initialization when the class is first initialized, which the JVM does
    // before any constructor or static method here, native ones included, can run.
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero means no native object: the no-argument constructor leaves it zero, and disposeInner
   * resets it to zero after destroying the object.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached instance id, filled on first request; volatile so a value stored by one thread is seen
   * by others.
   */
  private volatile Long mInstanceId;

  public CoreSymbol() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSymbol createCoreSymbolFromHandle(final long handle) {
    CoreSymbol result = null;
    if (handle != 0) {
      result = new CoreSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null; a
   * type without its own subclass is wrapped as CoreSymbol.
   */
  public static CoreSymbol createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    // The type code is read from the bare handle before any wrapper exists, so no object of the
    // wrong class is built; a handle whose type maps to TEXTSYMBOL, for example, comes back as a
    // CoreTextSymbol.
    switch (CoreSymbolType.fromValue(nativeGetObjectType(handle))) {
      case SIMPLEFILLSYMBOL:
        return CoreSimpleFillSymbol.createCoreSimpleFillSymbolFromHandle(handle);
      case SIMPLELINESYMBOL:
        return CoreSimpleLineSymbol.createCoreSimpleLineSymbolFromHandle(handle);
      case SIMPLEMARKERSYMBOL:
        return CoreSimpleMarkerSymbol.createCoreSimpleMarkerSymbolFromHandle(handle);
      case PICTUREMARKERSYMBOL:
        return CorePictureMarkerSymbol.createCorePictureMarkerSymbolFromHandle(handle);
      case TEXTSYMBOL:
        return CoreTextSymbol.createCoreTextSymbolFromHandle(handle);
      case SIMPLEMARKERSCENESYMBOL:
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(handle);
      case MODELSCENESYMBOL:
        return CoreModelSceneSymbol.createCoreModelSceneSymbolFromHandle(handle);
      case DISTANCECOMPOSITESCENESYMBOL:
        return CoreDistanceCompositeSceneSymbol.createCoreDistanceCompositeSceneSymbolFromHandle(handle);
      case UNSUPPORTEDSYMBOL:
        return CoreUnsupportedSymbol.createCoreUnsupportedSymbolFromHandle(handle);
      case COMPOSITESYMBOL:
        return CoreCompositeSymbol.createCoreCompositeSymbolFromHandle(handle);
      case PICTUREFILLSYMBOL:
        return CorePictureFillSymbol.createCorePictureFillSymbolFromHandle(handle);
      case MULTILAYERPOINTSYMBOL:
        return CoreMultilayerPointSymbol.createCoreMultilayerPointSymbolFromHandle(handle);
      case MULTILAYERPOLYLINESYMBOL:
        return CoreMultilayerPolylineSymbol.createCoreMultilayerPolylineSymbolFromHandle(handle);
      case MULTILAYERPOLYGONSYMBOL:
        return CoreMultilayerPolygonSymbol.createCoreMultilayerPolygonSymbolFromHandle(handle);
      default:
        return createCoreSymbolFromHandle(handle);
    }
  }

  public CoreSymbolType getObjectType() {
    return CoreSymbolType.fromValue(nativeGetObjectType(getHandle()));
  }

  /**
   * Two threads may both see null and both call the native lookup before one stores the result;
   * after that, calls return the cached Long without going to native code.
   */
  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public String toJSON() {
    // Native code hands back UTF-8 bytes; a null array becomes a null string rather than an empty
    // one.
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    // A zero handle from native code becomes a null dictionary through the factory's zero check.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public static CoreSymbol fromJSON(String json) {
    // Parsing goes through createFromHandle, so the result is already the subclass matching the
    // parsed type, and a zero handle from the parser gives null.
    return CoreSymbol.createFromHandle(nativeFromJSON(json));
  }

  public CoreTask createSwatchAsync(CoreColor color, float screenScale) {
    // A null color is sent as handle zero; the returned task wraps the handle native code returns
    // and is null if that handle is zero.
    return CoreTask.createCoreTaskFromHandle(nativeCreateSwatchAsync(getHandle(), (color != null ? color.getHandle() : 0), screenScale));
  }

  public CoreTask createSwatchWithGeometryAsync(float width, float height, float screenScale, CoreColor color, CoreGeometry geometry) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateSwatchWithGeometryAsync(getHandle(), width, height, screenScale, (color != null ? color.getHandle() : 0), (geometry != null ? geometry.getHandle() : 0)));
  }

  public CoreTask createSwatchWithImageSizeAsync(float width, float height, float screenScale, CoreColor color) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateSwatchWithImageSizeAsync(getHandle(), width, height, screenScale, (color != null ? color.getHandle() : 0)));
  }

  public long getHash() {
    return nativeGetHash(getHandle());
  }

  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native long nativeFromJSON(String json);
  private static native long nativeCreateSwatchAsync(long handle, long color, float screenScale);
  private static native long nativeCreateSwatchWithGeometryAsync(long handle, float width, float height, float screenScale, long color, long geometry);
  private static native long nativeCreateSwatchWithImageSizeAsync(long handle, float width, float height, float screenScale, long color);
  private static native long nativeGetHash(long handle);
  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    // Lets try-with-resources free the native object; it shares the once-only guard with dispose
    // and finalize.
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      // A wrapper made with the no-argument constructor and never given a handle has nothing to
      // destroy.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getHandle calls return zero instead of the freed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from disposal are printed rather than thrown, and super.finalize runs in any case
    // through the finally block.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSymbol.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
