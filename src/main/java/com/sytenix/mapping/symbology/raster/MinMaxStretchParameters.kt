package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreMinMaxStretchParameters
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Stretch parameters that use minimum and maximum values from the raster
 * or from extents of the minimum and maximum values of the raster.
 * Requires the raster minimum and maximum values to exist.
 */
public class MinMaxStretchParameters internal constructor(
  internal val coreMinMaxStretchParameters: CoreMinMaxStretchParameters
) : StretchParameters(coreStretchParameters = coreMinMaxStretchParameters) {

  /**
   * Creates stretch parameters from lists of min and max values.
   *
   * @param minValues The list of min values.<br>
   * If only one min value is specified in a list, the same value will be used for all bands.
   * @param maxValues The list of max values.<br>
   * If only one max value is specified in a list, the same value will be used for all bands.
   */
  public constructor(
    minValues: Iterable<Double>,
    maxValues: Iterable<Double>
  ) : this(
    CoreMinMaxStretchParameters(
      createCoreVector(
        iterable = minValues,
        coreElementType = CoreElementType.FLOAT64
      ),
      createCoreVector(
        iterable = maxValues,
        coreElementType = CoreElementType.FLOAT64
      )
    )
  )

  /**
   * The list of min values.
   * If only one min value is specified in a list, the same value will be used for all bands.
   */
  public val minValues: List<Double> get() = coreMinMaxStretchParameters.minValues.convertToPublic()

  /**
   * The list of max values.
   * If only one max value is specified in a list, the same value will be used for all bands.
   */
  public val maxValues: List<Double> get() = coreMinMaxStretchParameters.maxValues.convertToPublic()

  /**
   * Builds the public wrapper around an existing core object through the internal primary
   * constructor. No values are kept on this side: minValues and maxValues convert the core vectors
   * again on every read. A wrapper made here therefore reports whatever the core object holds,
   * including a single value meant for all bands.
   */
  internal object Factory : WrappingFactory<CoreMinMaxStretchParameters, MinMaxStretchParameters>(
    creator = ::MinMaxStretchParameters
  )
}
