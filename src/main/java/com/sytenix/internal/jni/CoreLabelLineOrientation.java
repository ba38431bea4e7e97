package com.sytenix.internal.jni;

public enum CoreLabelLineOrientation {
	/** The text follows the line's direction. */
	DIRECTION (0),
	/** The text is oriented to the screen. */
	SCREEN (1),
	/** The text orientation is not constrained. */
	UNCONSTRAINED (2);

  CoreLabelLineOrientation(int value) {
			mValue = value;
		}

  /**
   * Accepts codes 0 to 2 only; any other code throws UnsupportedOperationException, with the code
   * in the message.
   */
  public static CoreLabelLineOrientation fromValue(int value)
  {
      for(CoreLabelLineOrientation me : CoreLabelLineOrientation.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelLineOrientation.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
