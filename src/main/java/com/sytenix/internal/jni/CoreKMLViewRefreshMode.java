package com.sytenix.internal.jni;

public enum CoreKMLViewRefreshMode {
	/** Never refresh on view changes. */
	NEVER (0),
	/** Refresh when the view stops. */
	ONSTOP (1),
	/** Refresh only on request. */
	ONREQUEST (2),
	/** Refresh when a region becomes active. */
	ONREGION (3);

  CoreKMLViewRefreshMode(int value) {
			mValue = value;
		}

  /**
   * NEVER is code 0, not a fallback; codes outside 0 to 3 throw UnsupportedOperationException.
   */
  public static CoreKMLViewRefreshMode fromValue(int value)
  {
      for(CoreKMLViewRefreshMode me : CoreKMLViewRefreshMode.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLViewRefreshMode.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
