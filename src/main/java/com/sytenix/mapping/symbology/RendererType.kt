package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreRendererType

/**
 * The supported renderer types.
 */
public sealed class RendererType(
  internal val coreRendererType: CoreRendererType
) {
  /**
   * A class breaks renderer type.
   */
  public object ClassBreaksRenderer : RendererType(CoreRendererType.CLASSBREAKSRENDERER)

  /**
   * A dictionary renderer type.
   */
  public object DictionaryRenderer : RendererType(CoreRendererType.DICTIONARYRENDERER)

  /**
   * A simple renderer type.
   */
  public object SimpleRenderer : RendererType(CoreRendererType.SIMPLERENDERER)

  /**
   * A unique value renderer type.
   */
  public object UniqueValueRenderer : RendererType(CoreRendererType.UNIQUEVALUERENDERER)

  /**
   * An unsupported renderer type.
   */
  public object UnsupportedRenderer : RendererType(CoreRendererType.UNSUPPORTEDRENDERER)

  /**
   * A heat map renderer type.
   */
  public object HeatmapRenderer : RendererType(CoreRendererType.HEATMAPRENDERER)

  /**
   * An unknown renderer type.
   */
  public object Unknown : RendererType(CoreRendererType.UNKNOWN)

  /**
   * @exclude
   */
  public object Factory {
    /**
     * Used by Renderer.objectType to report the concrete kind. Unsupported and unknown are
     * separate core values and map to separate objects. The when has no else, so a new core type
     * needs its own branch here.
     */
    public fun convertToPublic(coreRendererType: CoreRendererType): RendererType =
      when (coreRendererType) {
        CoreRendererType.CLASSBREAKSRENDERER -> ClassBreaksRenderer
        CoreRendererType.DICTIONARYRENDERER -> DictionaryRenderer
        CoreRendererType.SIMPLERENDERER -> SimpleRenderer
        CoreRendererType.UNIQUEVALUERENDERER -> UniqueValueRenderer
        CoreRendererType.UNSUPPORTEDRENDERER -> UnsupportedRenderer
        CoreRendererType.HEATMAPRENDERER -> HeatmapRenderer
        CoreRendererType.UNKNOWN -> Unknown
      }
  }
}
