package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CorePercentClipStretchParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Stretch parameters where the values are/will be calculated based on the
 * specific percents of both ends of the image histogram that are clipped off.
 */
public class PercentClipStretchParameters internal constructor(
  internal val corePercentClipStretchParameters: CorePercentClipStretchParameters
) : StretchParameters(coreStretchParameters = corePercentClipStretchParameters) {

  /**
   * Creates percent clip stretch parameters.
   *
   * @param min the percent of the histogram of the image to clip off at
   * the lower end (low values for the stretch). Valid values are between 0 and 100.
   * @param max the percent of the histogram of the image to clip off at
   * the upper end (high values for the stretch). Valid values are between 0 and 100.
   */
  public constructor(
    min: Double,
    max: Double
  ) : this(CorePercentClipStretchParameters(min, max))

  /**
   * The percent of the histogram of the image to clip off at
   * the lower end (low values for the stretch).
   * Valid values are between 0 and 100.
   */
  public val min: Double get() = corePercentClipStretchParameters.min

  /**
   * The percent of the histogram of the image to clip off at
   * the upper end (high values for the stretch).
   * Valid values are between 0 and 100.
   */
  public val max: Double get() = corePercentClipStretchParameters.max

  /**
   * Wraps an existing core object through the internal constructor. min and max are read from the
   * core object on each access and never cached. This class does no range check of its own, so it
   * reports whatever the core object holds, even outside 0 to 100.
   */
  internal object Factory : WrappingFactory<CorePercentClipStretchParameters, PercentClipStretchParameters>(
    creator = ::PercentClipStretchParameters
  )
}
