package com.sytenix.internal.jni;

public enum CoreLabelOverrunStrategy {
	/** Choose automatically if label overruns are allowed or not. */
	AUTOMATIC (0),
	/** No label overruns are allowed. */
	NONE (1),
	/** Label overruns are allowed. */
	ALLOW (2);

  CoreLabelOverrunStrategy(int value) {
			mValue = value;
		}

  /**
   * Here NONE is code 1 and ALLOW is code 2; codes outside 0 to 2 throw
   * UnsupportedOperationException.
   */
  public static CoreLabelOverrunStrategy fromValue(int value)
  {
      for(CoreLabelOverrunStrategy me : CoreLabelOverrunStrategy.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelOverrunStrategy.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
