package com.sytenix.internal.jni;

public enum CoreLabelRepeatStrategy {
	/** Choose automatically if labels should repeat. */
	AUTOMATIC (0),
	/** Labels will appear only once. */
	NONE (1),
	/** Labels will repeat. */
	REPEAT (2);

  CoreLabelRepeatStrategy(int value) {
			mValue = value;
		}

  /**
   * NONE is code 1; codes outside 0 to 2 throw UnsupportedOperationException rather than returning
   * AUTOMATIC.
   */
  public static CoreLabelRepeatStrategy fromValue(int value)
  {
      for(CoreLabelRepeatStrategy me : CoreLabelRepeatStrategy.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelRepeatStrategy.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
