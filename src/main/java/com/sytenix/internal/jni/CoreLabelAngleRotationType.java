package com.sytenix.internal.jni;

public enum CoreLabelAngleRotationType {
	/** The rotation is determined automatically. */
	AUTOMATIC (0),
	/** The angle is interpreted arithmetically. */
	ARITHMETIC (1),
	/** The angle is interpreted geographically. */
	GEOGRAPHIC (2);

  CoreLabelAngleRotationType(int value) {
			mValue = value;
		}

  /**
   * Each call scans values(), which returns a fresh array copy; codes outside 0 to 2 throw
   * UnsupportedOperationException.
   */
  public static CoreLabelAngleRotationType fromValue(int value)
  {
      for(CoreLabelAngleRotationType me : CoreLabelAngleRotationType.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelAngleRotationType.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
