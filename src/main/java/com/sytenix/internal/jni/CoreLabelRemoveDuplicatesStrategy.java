package com.sytenix.internal.jni;

public enum CoreLabelRemoveDuplicatesStrategy {
	/** Duplicates are removed automatically. */
	AUTOMATIC (0),
	/** All duplicate labels will be removed. */
	ALL (1),
	/** Duplicates are removed per feature type. */
	FEATURETYPE (2),
	/** Duplicates are removed per label class. */
	LABELCLASS (3),
	/** Duplicate labels are allowed. */
	NONE (4);

  CoreLabelRemoveDuplicatesStrategy(int value) {
			mValue = value;
		}

  /**
   * NONE comes last with code 4, unlike most other label enums, where NONE has a lower code; codes
   * outside 0 to 4 throw.
   */
  public static CoreLabelRemoveDuplicatesStrategy fromValue(int value)
  {
      for(CoreLabelRemoveDuplicatesStrategy me : CoreLabelRemoveDuplicatesStrategy.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelRemoveDuplicatesStrategy.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
