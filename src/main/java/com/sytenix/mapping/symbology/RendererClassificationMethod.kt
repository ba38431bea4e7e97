/*
 * Pairs each native classification method constant with one public singleton object, which keeps
 * the native value in coreRendererClassificationMethod for passing back to native code.
 * Factory.convertToPublic goes the other way, so a round trip returns the same object, and because
 * each method is a singleton, converted values can be checked with == or in a when.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreRendererClassificationMethod

/**
 * Classification method used to generate class breaks.
 */
public sealed class RendererClassificationMethod(
  internal val coreRendererClassificationMethod: CoreRendererClassificationMethod
) {
  /**
   * Defined interval.
   */
  public object DefinedInterval :
    RendererClassificationMethod(CoreRendererClassificationMethod.DEFINEDINTERVAL)

  /**
   * Equal interval.
   */
  public object EqualInterval :
    RendererClassificationMethod(CoreRendererClassificationMethod.EQUALINTERVAL)

  /**
   * Geometrical interval.
   */
  public object GeometricalInterval :
    RendererClassificationMethod(CoreRendererClassificationMethod.GEOMETRICALINTERVAL)

  /**
   * Natural breaks.
   */
  public object NaturalBreaks :
    RendererClassificationMethod(CoreRendererClassificationMethod.NATURALBREAKS)

  /**
   * Quantile.
   */
  public object Quantile : RendererClassificationMethod(CoreRendererClassificationMethod.QUANTILE)

  /**
   * Standard deviation.
   */
  public object StandardDeviation :
    RendererClassificationMethod(CoreRendererClassificationMethod.STANDARDDEVIATION)

  /**
   * Manual.
   */
  public object Manual : RendererClassificationMethod(
    com.sytenix.internal.jni.CoreRendererClassificationMethod.MANUAL
  )

  /**
   * @exclude
   */
  public object Factory {
    /**
     * The when has no else branch, so it must cover every native constant; a constant added
     * natively without a branch here stops this from compiling.
     */
    public fun convertToPublic(
      coreRendererClassificationMethod: CoreRendererClassificationMethod
    ): RendererClassificationMethod = when (coreRendererClassificationMethod) {
      // For example, DEFINEDINTERVAL yields DefinedInterval, whose
      // coreRendererClassificationMethod is DEFINEDINTERVAL again.
      CoreRendererClassificationMethod.DEFINEDINTERVAL -> DefinedInterval
      CoreRendererClassificationMethod.EQUALINTERVAL -> EqualInterval
      CoreRendererClassificationMethod.GEOMETRICALINTERVAL -> GeometricalInterval
      CoreRendererClassificationMethod.NATURALBREAKS -> NaturalBreaks
      CoreRendererClassificationMethod.QUANTILE -> Quantile
      CoreRendererClassificationMethod.STANDARDDEVIATION -> StandardDeviation
      CoreRendererClassificationMethod.MANUAL -> Manual
    }
  }
}
