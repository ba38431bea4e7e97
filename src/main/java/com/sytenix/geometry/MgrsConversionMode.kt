package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMGRSConversionMode

/**
 * The conversion mode to indicate exactly how to
 * convert point locations to/from Military Grid Reference System (MGRS) strings.
 * To start with, MGRS can represent points at the poles and points at latitudes greater than or
 * equal to 84° North or less than or equal to -80° South using Universal Polar Stereographic
 * (UPS) coordinates. This enumerated type's conversion mode applies to these coordinates.
 *
 * MGRS can also represent points at other latitudes using Universal Transverse Mercator (UTM)
 * coordinates. This topic lists some considerations regarding usage of the
 * [MgrsConversionMode.Automatic] and [MgrsConversionMode.New180InZone01] modes:
 *
 * Estimating points - A military user sent in found dirt road junctions locations. The
 * mode you should use depends on the intended precision of the points. If you are estimating
 * points and are not worried about having absolute precision, either mode will get you very
 * close to the intended location. For example, the user used a map to estimate the location of the
 * points he sent in. Therefore, he might have 0.25 mile or more of error. Because he was not
 * worried about absolute precision in this case, AUTOMATIC mode was fine.
 *
 * Points at +180° and -180° longitude - There is one common place where you can expect very
 * different results between the two modes---the points on the +180° and -180° longitude line.
 * NEW_180_IN_ZONE_01 centers these points in zone 01 as the international standard dictates.
 * AUTOMATIC places them in zone 60. This is more convenient in areas like Uruguay and Chile,
 * where the entire landmass falls into zone 60. Placing the points in zone 60 keeps all the Chile
 * and Uruguay locations near the same zone and still only an inch or so of error from the same
 * point using zone 01. Use AUTOMATIC when converting from a point to an MGRS string, and
 * one of the NEW or OLD 180_IN_ZONE_60 modes when converting an MGRS string that includes the 32
 * 60 designation to a point.
 *
 * Literal translation between modes - If you want to use an MGRS string literally, without any
 * regard for actual coordinates on the ground, all four modes guarantee that an MGRS string
 * usually translates to the exact same MGRS string in that mode. However, to guarantee this for
 * points on the +180° and -180° longitude line, you must convert AUTOMATIC points to NEW_180_IN_ZONE_01 and
 * vice versa, convert OLD_180_IN_ZONE_01 points to AUTOMATIC, and convert OLD_180_IN_ZONE_60
 * points to NEW_180_IN_ZONE_60. The 180° NEW and OLD modes may produce the exact same MGRS
 * strings from the same point if the point on the -180° / +180° longitude line is in a zone that
 * uses a one-degree-wide zone, but the OLD mode guarantees an MGRS string in the 01 zone, whereas
 * the NEW mode may translate to a different MGRS string.
 */
public sealed class MgrsConversionMode(
  internal val coreMgrsConversionMode: CoreMGRSConversionMode
) {
  /**
   * The mode in which the point on the +180° and -180° longitude line depends on the nearest 6
   * degree zone. The default mode.
   */
  public object Automatic : MgrsConversionMode(CoreMGRSConversionMode.AUTOMATIC)

  /** The mode in which points on the +180° and -180° longitude line are centered in
   * zone 01, as the international standard dictates.
   */
  public object New180InZone01 : MgrsConversionMode(CoreMGRSConversionMode.NEW180INZONE01)

  /** The mode in which points on the +180° and -180° longitude line are centered in the nearest
   * six-degree-wide zone to that line. The principal difference between
   * OLD_180_IN_ZONE_60 and the AUTOMATIC mode is that the OLD_180_IN_ZONE_60 mode is centered
   * on longitude -180° in all latitude bands.
   */
  public object Old180InZone60 : MgrsConversionMode(CoreMGRSConversionMode.OLD180INZONE60)

  /** The mode in which points on the +180° and -180° longitude line are centered in the
   * nearest one-degree-wide zone in latitude bands X and Y and in the nearest six-degree-wide zone
   * in the other latitude bands. This mode is similar to the AUTOMATIC mode for converting from
   * points to strings and the NEW_180_IN_ZONE_01 mode for converting from strings to
   * points, with the exception that for latitude bands X and Y, NEW_180_IN_ZONE_60 keeps strings
   * near their respective latitude bands, whereas NEW_180_IN_ZONE_01 converts both latitude bands
   * to zone 01. Use one of the NEW_180_IN_ZONE_60 or OLD_180_IN_ZONE_60 modes, rather
   * than AUTOMATIC mode, when translating MGRS coordinates that fall on the -180 / +180 longitude
   * line.
   */
  public object New180InZone60 : MgrsConversionMode(CoreMGRSConversionMode.NEW180INZONE60)

  /** The mode that centers points on the +180° and -180° longitude
   * line in one-degree-wide zones for the latitude bands X and Y and in six-degree-wide zones for
   * all other latitude bands. This mode is the same as the AUTOMATIC mode for converting from
   * points to strings and the NEW_180_IN_ZONE_01 mode for converting from strings to points, as
   * it treats the X and Y bands as if they were 01 and 60 zones like everything else.
   */
  public object Old180InZone01 : MgrsConversionMode(CoreMGRSConversionMode.OLD180INZONE01)

  /**
   * Maps each of the five core modes one-to-one to a singleton object. A mode converted to its
   * coreMgrsConversionMode and back returns the same instance, so === comparison is reliable.
   */
  public object Factory {
    /**
     * The when has no else branch. If a mode is added to CoreMGRSConversionMode, this fails to
     * compile until the new mode is mapped here. The branch order has no effect, because each
     * branch matches exactly one constant.
     */
    public fun convertToPublic(coreMgrsConversionMode: CoreMGRSConversionMode): MgrsConversionMode =
      when (coreMgrsConversionMode) {
        // Automatic is the documented default. According to the class description, it places
        // points on the ±180° line in zone 60 when converting from a point. Strings that contain
        // the 60 designation should be read back with one of the 180_IN_ZONE_60 modes.
        CoreMGRSConversionMode.AUTOMATIC -> Automatic
        // New180InZone01 centers points on the ±180° line in zone 01, as the international
        // standard dictates. To keep a literal string round trip exact on that line, the class
        // description pairs this mode with Automatic.
        CoreMGRSConversionMode.NEW180INZONE01 -> New180InZone01
        // New180InZone60 keeps bands X and Y in one-degree-wide zones near their own band.
        // New180InZone01 instead sends both bands to zone 01.
        CoreMGRSConversionMode.NEW180INZONE60 -> New180InZone60
        // Old180InZone01 matches Automatic for point-to-string and New180InZone01 for
        // string-to-point. To keep strings on the ±180° line literal, its points are converted to
        // Automatic.
        CoreMGRSConversionMode.OLD180INZONE01 -> Old180InZone01
        // Old180InZone60 is centered on -180° in all latitude bands. For a literal round trip of
        // strings on the ±180° line, its points are converted to New180InZone60.
        CoreMGRSConversionMode.OLD180INZONE60 -> Old180InZone60
      }
  }
}
