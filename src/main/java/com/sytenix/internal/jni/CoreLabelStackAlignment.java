package com.sytenix.internal.jni;

public enum CoreLabelStackAlignment {
	/** Stack alignment is chosen automatically. */
	AUTOMATIC (0),
	/** Stack alignment is dynamic. */
	DYNAMIC (1),
	/** Stack alignment follows the text symbol. */
	TEXTSYMBOL (2);

  CoreLabelStackAlignment(int value) {
			mValue = value;
		}

  /**
   * Accepts codes 0 to 2 only; any other code throws UnsupportedOperationException instead of
   * defaulting to AUTOMATIC.
   */
  public static CoreLabelStackAlignment fromValue(int value)
  {
      for(CoreLabelStackAlignment me : CoreLabelStackAlignment.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackAlignment.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
