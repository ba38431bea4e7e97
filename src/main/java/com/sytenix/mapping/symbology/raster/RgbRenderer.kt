package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreRGBRenderer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.raster.Raster

/**
 * A renderer to render a raster with red, green, and blue channels.
 *
 * If the raster has more than three bands,
 * the [bandIndexes] property can be set to define
 * which three bands of the input source raster must be used
 * as red, green, and blue.
 *
 * You can pansharpen a raster using the [pansharpenType] setting.
 * A pansharpen type must be set at the same time as a panchromatic raster.
 * See [PansharpenType] for more details.
 */
public class RgbRenderer internal constructor(
  internal val coreRgbRenderer: CoreRGBRenderer
) : BaseStretchRenderer(coreRgbRenderer) {

  /**
   * A renderer to render a raster with red, green, and blue channels.
   *
   * If the raster has more than three bands,
   * the [bandIndexes] property can be set to define
   * which three bands of the input source raster must be used
   * as red, green, and blue.
   *
   * @param stretchParameters A [StretchParameters] to stretch the raster data.
   * @param bandIndexes Set a list of three integers indicating which band of the dataset is to be
   * mapped as the red, green, and blue, respectively.
   * @param gammas The gamma values correcting the lightness or darkness of all three bands.
   * @param estimateStatistics A boolean indicating whether raster statistics should be estimated
   * or retrieved if the raster does not provide statistics.
   */
  public constructor(
    stretchParameters: StretchParameters?,
    bandIndexes: Iterable<Int>,
    gammas: Iterable<Double>,
    estimateStatistics: Boolean,
  ) : this(
    coreRgbRenderer = CoreRGBRenderer(
      stretchParameters?.coreStretchParameters,
      createCoreVector(
        iterable = bandIndexes,
        coreElementType = CoreElementType.INT32
      ),
      createCoreVector(
        iterable = gammas,
        coreElementType = CoreElementType.FLOAT64
      ),
      estimateStatistics,
    )
  ) {
    // Keeps the caller's StretchParameters object in the inherited field, because the core
    // renderer was given only its core counterpart. A null argument leaves the field null.
    _stretchParameters = stretchParameters
  }

  /**
   * A renderer to render a raster with red, green, and blue channels.
   *
   * You can pansharpen a raster using the [pansharpenType] setting.
   * A pansharpen type must be set at the same time as a panchromatic raster.
   * See [PansharpenType] for more details.
   *
   * @param stretchParameters A [StretchParameters] to stretch the raster data.
   * @param bandIndexes Set a list of three integers indicating which band of the dataset is to be
   * mapped as the red, green, and blue, respectively.
   * @param gammas The gamma values correcting the lightness or darkness of all three bands.
   * @param estimateStatistics A boolean indicating whether raster statistics should be estimated
   * or retrieved if the raster does not provide statistics.
   * @param pansharpenType The [PansharpenType] to colorize a panchromatic layer with RGB data from a second layer.
   * @param panchromaticRaster The [Raster] Sets the panchromatic raster to be used
   * for colorizing a panchromatic layer using RGB data from a second layer.
   * @param weights Specify the spectral weights values used by the renderer.
   * Any number of the values are acceptable and they are automatically normalized.
   * Can be empty. Empty weights will result in 1.0 normalized for each band,
   * which will result in the mean of all bands to be used for the panchrome layer.
   */
  public constructor(
    stretchParameters: StretchParameters?,
    bandIndexes: Iterable<Int>,
    gammas: Iterable<Double>,
    estimateStatistics: Boolean,
    pansharpenType: PansharpenType,
    panchromaticRaster: Raster?,
    weights: Iterable<Double>,
  ) : this(
    coreRgbRenderer = CoreRGBRenderer(
      stretchParameters?.coreStretchParameters,
      createCoreVector(
        iterable = bandIndexes,
        coreElementType = CoreElementType.INT32
      ),
      createCoreVector(
        iterable = gammas,
        coreElementType = CoreElementType.FLOAT64
      ),
      estimateStatistics,
      pansharpenType.corePansharpenType,
      panchromaticRaster?.coreRaster,
      createCoreVector(
        iterable = weights,
        coreElementType = CoreElementType.FLOAT64
      ),
    )
  ) {
    // Same for the stretch parameters as in the shorter constructor. Caching the raster means
    // panchromaticRaster returns the very Raster object the caller passed, with no core lookup.
    _stretchParameters = stretchParameters
    _panchromaticRaster = panchromaticRaster
  }

  /**
   * A list of zero-based band indexes indicating which band of the dataset is to be
   * associated with the red, green, and blue channels.
   */
  public val bandIndexes: List<Int>
    get() = coreRgbRenderer.getBandIndexes().convertToPublic()

  /**
   * Cache for the public Raster wrapper. Null means nothing was passed or resolved yet, and the
   * getter then asks the core renderer.
   */
  private var _panchromaticRaster: Raster? = null
  /**
   * The [Raster] used for colorizing a panchromatic layer using RGB data from a second layer.
   */
  public val panchromaticRaster: Raster?
    get() {
      // The cached object comes first. Otherwise the core raster is wrapped and stored, so later
      // reads return the same wrapper. A null result leaves the cache empty, so the next read asks
      // the core again.
      return _panchromaticRaster
        ?: Raster.Factory.convertToPublic(coreRgbRenderer.getPanchromaticRaster())
          .also { _panchromaticRaster = it }
    }

  /**
   * The weights that control the relative influence of the red, green and blue bands
   * on the panchromatic band.
   */
  public val weights: List<Double>
    get() = coreRgbRenderer.getWeights().convertToPublic()

  /**
   * The [PansharpenType] used for colorizing a panchromatic layer using RGB data from a second layer.
   */
  public val pansharpenType: PansharpenType
    get() {
      // Not cached, unlike panchromaticRaster. Each read converts the core value, and the result
      // is always one of the shared PansharpenType singletons.
      return PansharpenType.Factory.convertToPublic(coreRgbRenderer.getPansharpenType())
    }

  /**
   * Wraps core RGB renderers created elsewhere. Instances built this way start with empty caches,
   * so panchromaticRaster is resolved from the core object on its first read.
   */
  internal object Factory : WrappingFactory<CoreRGBRenderer, RgbRenderer>(
    creator = ::RgbRenderer
  )
}
