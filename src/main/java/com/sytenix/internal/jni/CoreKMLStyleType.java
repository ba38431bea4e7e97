/*
 * Pairs each style kind with an integer code from -1 to 3, with UNKNOWN holding -1, and fromValue
 * and getValue convert between a code and its constant.
 */
package com.sytenix.internal.jni;

public enum CoreKMLStyleType {
	/** Unknown Style type. */
	UNKNOWN (-1),
	/** Line style. */
	KMLLINESTYLE (0),
	/** Icon style. */
	KMLICONSTYLE (1),
	/** Polygon style. */
	KMLPOLYGONSTYLE (2),
	/** Label style. */
	KMLLABELSTYLE (3);

  CoreKMLStyleType(int value) {
			mValue = value;
		}

  public static CoreKMLStyleType fromValue(int value)
  {
      for(CoreKMLStyleType me : CoreKMLStyleType.values())
      {
          // The scan runs over values() in declared order, so code 2 returns KMLPOLYGONSTYLE.
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLStyleType.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
