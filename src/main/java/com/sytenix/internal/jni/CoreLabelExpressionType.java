package com.sytenix.internal.jni;

/**
 * Codes start at 1, so each code is its ordinal plus one, and fromValue(0) throws
 * UnsupportedOperationException.
 */
public enum CoreLabelExpressionType {
	/** The expression uses Arcade script. */
	ARCADELABELEXPRESSION (1),
	/** The expression uses "Simple" format. */
	SIMPLELABELEXPRESSION (2),
	/** The expression uses web map format. */
	WEBMAPLABELEXPRESSION (3);

  CoreLabelExpressionType(int value) {
			mValue = value;
		}

  public static CoreLabelExpressionType fromValue(int value)
  {
      for(CoreLabelExpressionType me : CoreLabelExpressionType.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelExpressionType.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
