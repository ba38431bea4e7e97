/*
 * Stand-in for the native runtime core: the natives of CoreIdentifyLayerResult. A result names its
 * layer and the features found in it (ShadowCoreFeatures); it has no pop-ups, sublayer results or
 * error.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.NativeObjects.Element;
import stubs.runtimecore.NativeObjects.ElementList;

/**
 * A ResultState given only a layer gets an empty geo-element list, and each layer-content call
 * wraps the layer in a new Element.
 */
@Implements(className = "com.sytenix.internal.jni.CoreIdentifyLayerResult")
public class ShadowCoreIdentifyLayerResult {
  static final int GEOELEMENT = 123, LAYER = 70, POPUP = 85;

  /** One result: the layer it is for. */
  public static final class ResultState {
    public final Object layer;
    public final ElementList geoElements;

    public ResultState(Object layer) {
      this(layer, new ElementList(GEOELEMENT));
    }

    public ResultState(Object layer, ElementList geoElements) {
      this.layer = layer;
      this.geoElements = geoElements;
    }
  }

  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
  @Implementation protected static long nativeGetError(long handle) { return 0; }
  @Implementation protected static long nativeGetGeoElements(long handle) { return NativeObjects.handleOf(NativeObjects.<ResultState>get(handle).geoElements); }
  @Implementation protected static boolean nativeIsTransferLimitExceeded(long handle) { return false; }
  @Implementation protected static long nativeGetPopups(long handle) { return NativeObjects.handleOf(new ElementList(POPUP)); }
  @Implementation protected static long nativeGetSublayerResults(long handle) { return NativeObjects.handleOf(new ElementList(ShadowCoreGeoView.IDENTIFYLAYERRESULT)); }

  @Implementation
  protected static long nativeGetLayerContent(long handle) {
    ResultState result = NativeObjects.get(handle);
    return NativeObjects.handleOf(new Element(LAYER, result.layer));
  }
}
