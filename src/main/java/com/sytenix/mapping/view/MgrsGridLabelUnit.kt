package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreMGRSGridLabelUnit

/**
 * Defines which units are used on a MGRS grid label.
 */
public sealed class MgrsGridLabelUnit(internal val coreMgrsGridLabelUnit: CoreMGRSGridLabelUnit) {

  /**
   * Displays both kilometers and meters.
   */
  public object KilometersMeters : MgrsGridLabelUnit(CoreMGRSGridLabelUnit.KILOMETERSMETERS)

  /**
   * Displays only meters.
   */
  public object Meters : MgrsGridLabelUnit(CoreMGRSGridLabelUnit.METERS)

  public object Factory {
    /**
     * The when has no else branch, so it must cover every core constant to compile. Each result is
     * a shared singleton, so identity comparison works.
     */
    public fun convertToPublic(coreMgrsGridLabelUnit: CoreMGRSGridLabelUnit): MgrsGridLabelUnit =
      when (coreMgrsGridLabelUnit) {
        CoreMGRSGridLabelUnit.KILOMETERSMETERS -> KilometersMeters
        CoreMGRSGridLabelUnit.METERS -> Meters
      }
  }
}
