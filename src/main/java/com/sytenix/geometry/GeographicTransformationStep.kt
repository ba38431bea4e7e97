package com.sytenix.geometry

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeographicTransformationStep
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A single step in a geographic transformation, for example:
 * NAD 1983 (wkid 4269) to WGS 1984 (wkid 4326) is a single datum, but may actually consist of multiple steps
 * in order to create the transform that is needed for a correct conversion.
 *
 * @param wkid integer value representing the registry well-known id defining this transform
 * @param wkText defines this transform in WKT format
 */
public class GeographicTransformationStep internal constructor(
  internal val coreGeographicTransformationStep: CoreGeographicTransformationStep
){
  /**
   * The step is defined by its registry well-known id.
   */
  public constructor(
    wkid: Int
  ) : this(CoreGeographicTransformationStep(wkid))

  /**
   * The step is defined by its WKT text instead of an id.
   */
  public constructor(
    wkText: String
  ) : this(CoreGeographicTransformationStep(wkText))

  /**
   * Determines if this step is equal to input object.
   *
   * @param other object to compare with current step
   * @return true, if this step is equal to input object; false, otherwise.
   */
  override fun equals(other: Any?): Boolean {
    // Null and any object that is not a step compare unequal.
    if (other !is GeographicTransformationStep) return false
    // Equality is decided by the core steps, not by wrapper identity, so two wrappers around equal
    // core steps are equal.
    return coreGeographicTransformationStep.equals(other.coreGeographicTransformationStep)
  }

  /**
   * The inverse of the current GeographicTransformationStep. Can be null if it is unable to calculate.
   */
  public val inverseOrNull: GeographicTransformationStep? get() = runCatching {
    // runCatching turns both a core failure and a null inverse, which makes the !! throw, into
    // null. The inverse is computed again on every read.
    Factory.convertToPublic(coreGeographicTransformationStep.getInverse())!!
  }.getOrNull()

  /**
   * Provides the list of optional projection engine database filenames required for this step to transform.
   */
  public val projectionEngineFilenames: List<String>
    get() = coreGeographicTransformationStep.getProjectionEngineFilenames().convertToPublic()

  /**
   * Defines this step in WKT format.
   */
  public val wkText: String
    get() = coreGeographicTransformationStep.getWKText()

  /**
   * Gets the integer id value that uniquely defines this transformation step in the registry.
   */
  public val wkid: Int get() = coreGeographicTransformationStep.getWKID()

  /**
   * The core hash is narrowed to Int. Equal core steps must produce equal core hashes for this to
   * agree with equals.
   */
  public override fun hashCode(): Int = (coreGeographicTransformationStep.getHash().toInt())

  /**
   * A value that indicates whether the transformation step is forward or reverse.
   */
  public val isInverse: Boolean get() = coreGeographicTransformationStep.getIsInverse()

  /**
   * Indicates if the supporting projection engine files for this geographic transformation step are available on the device.
   */
  public val isMissingProjectionEngineFiles: Boolean get() = coreGeographicTransformationStep.getIsMissingProjectionEngineFiles()

  /**
   * Wraps core steps returned from native calls, for example the inverse or the entries of a
   * transformation's steps.
   */
  internal object Factory : WrappingFactory<CoreGeographicTransformationStep, GeographicTransformationStep>(::GeographicTransformationStep)
}
