package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreUSNGGridLabelUnit

/**
 * The possible labeling unit types for a [UsngGrid].
 *
 * @see UsngGrid.labelUnit
 */
public sealed class UsngGridLabelUnit(internal val coreUsngGridLabelUnit: CoreUSNGGridLabelUnit) {

  /** Labeled in kilometers or meters. */
  public object KilometersMeters : UsngGridLabelUnit(CoreUSNGGridLabelUnit.KILOMETERSMETERS)

  /** Labeled in meters. */
  public object Meters : UsngGridLabelUnit(CoreUSNGGridLabelUnit.METERS)

  internal object Factory {
    /**
     * The `when` is exhaustive with no else branch, so every core value maps to exactly one
     * singleton object.
     */
    public fun convertToPublic(coreUsngGridLabelUnit: CoreUSNGGridLabelUnit): UsngGridLabelUnit =
      when (coreUsngGridLabelUnit) {
        CoreUSNGGridLabelUnit.KILOMETERSMETERS -> KilometersMeters
        CoreUSNGGridLabelUnit.METERS -> Meters
      }
  }
}
