package com.sytenix.internal.jni;

public enum CoreLabelOverlapStrategy {
	/** Choose automatically if overlaps are allowed or not. */
	AUTOMATIC (0),
	/** Overlaps are allowed. */
	ALLOW (1),
	/** Overlaps are avoided. */
	AVOID (2),
	/** Overlaps are excluded. */
	EXCLUDE (3);

  CoreLabelOverlapStrategy(int value) {
			mValue = value;
		}

  /**
   * Codes 0 to 3 map to constants; other codes throw UnsupportedOperationException instead of
   * falling back to AUTOMATIC.
   */
  public static CoreLabelOverlapStrategy fromValue(int value)
  {
      for(CoreLabelOverlapStrategy me : CoreLabelOverlapStrategy.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelOverlapStrategy.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
