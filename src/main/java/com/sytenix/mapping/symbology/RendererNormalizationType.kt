/*
 * Wraps the four native normalization constants in public singleton objects, each holding its
 * native value in coreRendererNormalizationType, while Factory.convertToPublic maps a native value
 * back to the matching object.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreRendererNormalizationType

/**
 * The type of data normalization to perform.
 */
public sealed class RendererNormalizationType(
  internal val coreRendererNormalizationType: CoreRendererNormalizationType
) {
  /**
   * Normalize by field.
   */
  public object ByField : RendererNormalizationType(
    com.sytenix.internal.jni.CoreRendererNormalizationType.BYFIELD
  )

  /**
   * Normalize by log.
   */
  public object ByLog : RendererNormalizationType(
    com.sytenix.internal.jni.CoreRendererNormalizationType.BYLOG
  )

  /**
   * Normalize by percent of total.
   */
  public object ByPercentOfTotal : RendererNormalizationType(
    com.sytenix.internal.jni.CoreRendererNormalizationType.BYPERCENTOFTOTAL
  )

  /**
   * No normalization.
   */
  public object None : RendererNormalizationType(
    com.sytenix.internal.jni.CoreRendererNormalizationType.NONE
  )

  /**
   * @exclude
   */
  public object Factory {
    /**
     * The when has no else branch, so every native constant needs a branch here; converting an
     * object's own core value returns that same object.
     */
    public fun convertToPublic(
      coreRendererNormalizationType: CoreRendererNormalizationType
    ): RendererNormalizationType = when (
      coreRendererNormalizationType
    ) {
      CoreRendererNormalizationType.BYFIELD -> ByField
      CoreRendererNormalizationType.BYLOG -> ByLog
      CoreRendererNormalizationType.BYPERCENTOFTOTAL -> ByPercentOfTotal
      // NONE returns None, a distinct object rather than null, so callers always get a non-null
      // result.
      CoreRendererNormalizationType.NONE -> None
    }
  }
}
