package com.sytenix.geometry

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGeographicTransformation
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A specific type of datum transformation which may contain one or multiple steps (also datum transformation itself) to transform between two geographic coordinate systems.
 */
public class GeographicTransformation internal constructor(
  internal val coreGeographicTransformation: CoreGeographicTransformation
): DatumTransformation(coreGeographicTransformation) {
  /**
   * Creates a compound geographic transformation from the input [steps].
   *
   * @param steps actual list of individual transformation(s) to go from input to output geographic coordinate system
   */
  public constructor(
    steps: Iterable<GeographicTransformationStep>
  ) : this(
    CoreGeographicTransformation(steps.createCoreArray(CoreElementType.GEOGRAPHICTRANSFORMATIONSTEP))
  )

  /**
   * Creates a simple geographic transformation from the input step.
   *
   * @param step actual individual transformation to go from input to output geographic coordinate system
   */
  public constructor(
    step: GeographicTransformationStep
  ) : this(CoreGeographicTransformation(step.coreGeographicTransformationStep))

  /**
   * Returns list of individual transformation(s) comprising this geographic transformation in the order
   * they will be applied from input to output geographic coordinate system
   */
  public val steps: List<GeographicTransformationStep> get() = coreGeographicTransformation.steps.convertToPublic()

  /**
   * Wraps a core transformation from native calls. Steps are not cached: every read of steps
   * builds a new public list from the core array. The list order is the order in which the steps
   * are applied, from input to output system.
   */
  internal object Factory : WrappingFactory<CoreGeographicTransformation, GeographicTransformation>(::GeographicTransformation)
}
