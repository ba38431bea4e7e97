package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreMapServiceImageFormat

/**
 * The image formats that can be requested from a map service.
 */
public sealed class MapServiceImageFormat(internal val coreMapServiceImageFormat: CoreMapServiceImageFormat) {

  /**
   * The default image format from the server is used.
   */
  object Default : MapServiceImageFormat(CoreMapServiceImageFormat.DEFAULT)

  /**
   * The image format is PNG.
   */
  object Png : MapServiceImageFormat(CoreMapServiceImageFormat.PNG)

  /**
   * The image format is PNG8.
   */
  object Png8 : MapServiceImageFormat(CoreMapServiceImageFormat.PNG8)

  /**
   * The image format is PNG24.
   */
  object Png24 : MapServiceImageFormat(CoreMapServiceImageFormat.PNG24)

  /**
   * The image format is PNG32.
   */
  object Png32 : MapServiceImageFormat(CoreMapServiceImageFormat.PNG32)

  /**
   * The image format is JPG.
   */
  object Jpg : MapServiceImageFormat(CoreMapServiceImageFormat.JPG)

  /**
   * The image format is JPGPNG.
   */
  object JpgPng : MapServiceImageFormat(CoreMapServiceImageFormat.JPGPNG)

  /**
   * The image format is BMP.
   */
  object Bmp : MapServiceImageFormat(CoreMapServiceImageFormat.BMP)

  /**
   * The image format is GIF.
   */
  object Gif : MapServiceImageFormat(CoreMapServiceImageFormat.GIF)

  /**
   * The image format is TIFF.
   */
  object Tiff : MapServiceImageFormat(CoreMapServiceImageFormat.TIFF)

  /**
   * The image format is unknown.
   */
  object Unknown : MapServiceImageFormat(CoreMapServiceImageFormat.UNKNOWN)

  /**
   * Maps core values back to the public singletons. Each core value has exactly one object, so
   * results can be compared by identity.
   */
  internal object Factory {

    /**
     * Creates a MapServiceImageFormat from a CoreMapServiceImageFormat.
     */
    fun convertToPublic(coreMapServiceImageFormat: CoreMapServiceImageFormat): MapServiceImageFormat {

      // No else branch: every core value needs its own case here, or this when no longer compiles.
      return when(coreMapServiceImageFormat) {
        CoreMapServiceImageFormat.DEFAULT -> Default
        CoreMapServiceImageFormat.PNG -> Png
        CoreMapServiceImageFormat.PNG8 -> Png8
        CoreMapServiceImageFormat.PNG24 -> Png24
        CoreMapServiceImageFormat.PNG32 -> Png32
        CoreMapServiceImageFormat.JPG -> Jpg
        // JPGPNG is its own core value and maps to JpgPng, not to Jpg or Png.
        CoreMapServiceImageFormat.JPGPNG -> JpgPng
        CoreMapServiceImageFormat.BMP -> Bmp
        CoreMapServiceImageFormat.GIF -> Gif
        CoreMapServiceImageFormat.TIFF -> Tiff
        // UNKNOWN maps to its own object rather than to Default.
        CoreMapServiceImageFormat.UNKNOWN -> Unknown
      }
    }
  }
}
