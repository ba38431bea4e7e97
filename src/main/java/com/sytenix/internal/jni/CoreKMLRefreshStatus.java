package com.sytenix.internal.jni;

public enum CoreKMLRefreshStatus {
	/** No refresh status. */
	NONE (0),
	/** The refresh operation is currently in progress. */
	INPROGRESS (1),
	/** The refresh operation has completed. */
	COMPLETED (2),
	/** The refresh operation has failed. */
	FAILED (3);

  CoreKMLRefreshStatus(int value) {
			mValue = value;
		}

  /**
   * Codes 0 to 3 map to constants; anything else, including negatives, throws, so NONE is never a
   * default.
   */
  public static CoreKMLRefreshStatus fromValue(int value)
  {
      for(CoreKMLRefreshStatus me : CoreKMLRefreshStatus.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLRefreshStatus.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
