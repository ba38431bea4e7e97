/*
 * Maps basemap styles to native integer codes in two runs, 0 to 33 and 101 to 112.
 */
package com.sytenix.internal.jni;


public enum CoreBasemapStyle {
  ARCGISIMAGERY(0),
  ARCGISIMAGERYSTANDARD(1),
  ARCGISIMAGERYLABELS(2),
  ARCGISLIGHTGRAY(3),
  ARCGISLIGHTGRAYBASE(4),
  ARCGISLIGHTGRAYLABELS(5),
  ARCGISDARKGRAY(6),
  ARCGISDARKGRAYBASE(7),
  ARCGISDARKGRAYLABELS(8),
  ARCGISNAVIGATION(9),
  ARCGISNAVIGATIONNIGHT(10),
  ARCGISSTREETS(11),
  ARCGISSTREETSNIGHT(12),
  ARCGISSTREETSRELIEF(13),
  ARCGISTOPOGRAPHIC(14),
  ARCGISOCEANS(15),
  ARCGISOCEANSBASE(16),
  ARCGISOCEANSLABELS(17),
  ARCGISTERRAIN(18),
  ARCGISTERRAINBASE(19),
  ARCGISTERRAINDETAIL(20),
  ARCGISCOMMUNITY(21),
  ARCGISCHARTEDTERRITORY(22),
  ARCGISCOLOREDPENCIL(23),
  ARCGISNOVA(24),
  ARCGISMODERNANTIQUE(25),
  ARCGISMIDCENTURY(26),
  ARCGISNEWSPAPER(27),
  ARCGISHILLSHADELIGHT(28),
  ARCGISHILLSHADEDARK(29),
  ARCGISSTREETSRELIEFBASE(30),
  ARCGISTOPOGRAPHICBASE(31),
  ARCGISCHARTEDTERRITORYBASE(32),
  ARCGISMODERNANTIQUEBASE(33),
  OSMSTANDARD(101),
  OSMSTANDARDRELIEF(102),
  OSMSTANDARDRELIEFBASE(103),
  OSMSTREETS(104),
  OSMSTREETSRELIEF(105),
  OSMLIGHTGRAY(106),
  OSMLIGHTGRAYBASE(107),
  OSMLIGHTGRAYLABELS(108),
  OSMDARKGRAY(109),
  OSMDARKGRAYBASE(110),
  OSMDARKGRAYLABELS(111),
  OSMSTREETSRELIEFBASE(112);

  private final int mValue;

  CoreBasemapStyle(int value) {
    mValue = value;
  }

  /**
   * Because the codes have a gap, the lookup matches the stored code instead of indexing values()
   * by position; for example 101 returns OSMSTANDARD, while 34 or 100 throws
   * UnsupportedOperationException.
   */
  public static CoreBasemapStyle fromValue(int value) {
    CoreBasemapStyle result = null;
    for (CoreBasemapStyle type : values()) {
      if (value == type.mValue) {
        result = type;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreBasemapStyle.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
