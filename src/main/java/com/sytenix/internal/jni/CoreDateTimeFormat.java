/*
 * Maps 18 date and time display formats to contiguous native codes 0 to 17, in declaration order.
 */
package com.sytenix.internal.jni;


public enum CoreDateTimeFormat {
  DAYSHORTMONTHYEAR(0),
  LONGDATE(1),
  LONGMONTHDAYYEAR(2),
  LONGMONTHYEAR(3),
  SHORTDATE(4),
  SHORTDATELE(5),
  SHORTDATELELONGTIME(6),
  SHORTDATELELONGTIME24(7),
  SHORTDATELESHORTTIME(8),
  SHORTDATELESHORTTIME24(9),
  SHORTDATELONGTIME(10),
  SHORTDATELONGTIME24(11),
  SHORTDATESHORTTIME(12),
  SHORTDATESHORTTIME24(13),
  SHORTMONTHYEAR(14),
  YEAR(15),
  LONGTIME(16),
  SHORTTIME(17);

  private final int mValue;

  CoreDateTimeFormat(int value) {
    mValue = value;
  }

  /**
   * The lookup matches each constant's stored code rather than its position, so reordering
   * constants keeps the mapping, but changing a number does not; for example 17 returns SHORTTIME
   * and 18 throws.
   */
  public static CoreDateTimeFormat fromValue(int value) {
    CoreDateTimeFormat result = null;
    for (CoreDateTimeFormat type : values()) {
      if (value == type.mValue) {
        result = type;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDateTimeFormat.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
