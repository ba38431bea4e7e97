package com.sytenix.geometry

import com.sytenix.internal.jni.CoreUnit

/**
 * Both angular and linear units may be specified through a geographic coordinate system or
 * projected coordinate system. Units can also be defined through the
 * [MeasurementUnit.fromWkid] factory. This class is hierarchical and extended by
 * [AngularUnit], [AreaUnit] and [LinearUnit].
 */
public sealed class MeasurementUnit(
  internal val coreUnit: CoreUnit
) {

  /** Two units are equal if they have the same [wkid]. */
  override fun equals(other: Any?): Boolean =
    other is MeasurementUnit && (wkid == other.wkid)

  /** An abbreviation for the ArcGIS Unit. */
  val abbreviation: String
    get() = coreUnit.abbreviation

  /** The display name of the ArcGIS unit. */
  val displayName: String
    get() = coreUnit.displayName

  /** The name of the ArcGIS Unit. */
  val name: String
    get() = coreUnit.name

  /**
   *  The type of the ArcGIS Unit, this has three permissible values could be an AngularUnit, LinearUnit and AreaUnit.
   */
  internal val objectType: UnitType
    get() = UnitType.Factory.convertToPublic(coreUnit.objectType)

  /** A plural display name of the ArcGIS unit. */
  val pluralDisplayName: String
    get() = coreUnit.pluralDisplayName

  /**
   *  The well-known ID (WKID) is an identification value assigned to a unit.
   *  WKIDs are used to identify the Unit for many resources published using ArcGIS.
   */
  val wkid: Int
    get() = coreUnit.getWKID()

  /**
   * Hashes only wkid, to match equals. If either one changes, change the other too, or equal units
   * will end up in different hash buckets. Because equals checks only for MeasurementUnit, units
   * of different subclasses with the same wkid also compare equal.
   */
  override fun hashCode(): Int = wkid.hashCode()

  /**
   * fromWkid throws if CoreUnit.fromWKID fails, or if the conversion yields null (through !!).
   * fromWkidOrNull catches any such failure with runCatching and returns null instead.
   */
  public companion object {

    /** Factory to create an instance of [MeasurementUnit] from well known unit ID.
     *
     * @param wkid An identification value assigned to a unit
     */
    @Throws
    public fun fromWkid(wkid: Int): MeasurementUnit =
      Factory.convertToPublic(CoreUnit.fromWKID(wkid))!!

    /** Factory to create an instance of [MeasurementUnit] from well known unit id.
     *
     * @param wkid An identification value assigned to a unit
     */
    public fun fromWkidOrNull(wkid: Int): MeasurementUnit? =
      runCatching { Factory.convertToPublic(CoreUnit.fromWKID(wkid)) }.getOrNull()
  }

  public object Factory : MeasurementUnitFactory()
}
