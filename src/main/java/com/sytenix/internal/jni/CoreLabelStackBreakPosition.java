package com.sytenix.internal.jni;

public enum CoreLabelStackBreakPosition {
	/** The break position is chosen automatically. */
	AUTOMATIC (0),
	/** Break after the separator. */
	AFTER (1),
	/** Break before the separator. */
	BEFORE (2);

  CoreLabelStackBreakPosition(int value) {
			mValue = value;
		}

  /**
   * AFTER is code 1 and BEFORE is code 2; codes outside 0 to 2 throw
   * UnsupportedOperationException.
   */
  public static CoreLabelStackBreakPosition fromValue(int value)
  {
      for(CoreLabelStackBreakPosition me : CoreLabelStackBreakPosition.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackBreakPosition.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
