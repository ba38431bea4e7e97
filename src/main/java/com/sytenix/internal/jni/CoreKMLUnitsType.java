package com.sytenix.internal.jni;

public enum CoreKMLUnitsType {
	/** Units given as fractions. */
	FRACTION (0),
	/** Units given in pixels. */
	PIXELS (1),
	/** Units given as inset pixels. */
	INSETPIXELS (2);

  CoreKMLUnitsType(int value) {
			mValue = value;
		}

  /**
   * Only 0, 1 and 2 are accepted; any other code throws UnsupportedOperationException.
   */
  public static CoreKMLUnitsType fromValue(int value)
  {
      for(CoreKMLUnitsType me : CoreKMLUnitsType.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLUnitsType.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
