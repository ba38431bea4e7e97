package com.sytenix.internal.jni;

public enum CoreLabelMultipartStrategy {
	/** The strategy is chosen automatically. */
	AUTOMATIC (0),
	/** Label the largest part. */
	LABELLARGEST (1),
	/** One label per feature. */
	LABELPERFEATURE (2),
	/** One label per part. */
	LABELPERPART (3),
	/** One label per segment. */
	LABELPERSEGMENT (4);

  CoreLabelMultipartStrategy(int value) {
			mValue = value;
		}

  /**
   * Matches on getValue(); any code outside 0 to 4 throws UnsupportedOperationException rather
   * than returning AUTOMATIC.
   */
  public static CoreLabelMultipartStrategy fromValue(int value)
  {
      for(CoreLabelMultipartStrategy me : CoreLabelMultipartStrategy.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelMultipartStrategy.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
