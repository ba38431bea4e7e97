package com.sytenix.internal.jni;

public enum CoreLabelLineConnection {
	/** Line connection is determined automatically. */
	AUTOMATIC (0),
	/** Connect lines so as to minimize the number of labels. */
	MINIMIZELABELS (1),
	/** Lines are not connected. */
	NONE (2),
	/** Connect lines so that labels stay unambiguous. */
	UNAMBIGUOUSLABELS (3);

  CoreLabelLineConnection(int value) {
			mValue = value;
		}

  /**
   * NONE is code 2, not 0; codes outside 0 to 3 throw UnsupportedOperationException rather than
   * defaulting to AUTOMATIC.
   */
  public static CoreLabelLineConnection fromValue(int value)
  {
      for(CoreLabelLineConnection me : CoreLabelLineConnection.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelLineConnection.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
