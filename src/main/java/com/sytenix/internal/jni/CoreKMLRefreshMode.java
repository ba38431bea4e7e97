/*
 * Pairs each refresh mode with a fixed integer code, and fromValue turns a code back into its
 * constant while getValue returns it.
 */
package com.sytenix.internal.jni;

public enum CoreKMLRefreshMode {
	/** Refresh on change. */
	ONCHANGE (0),
	/** Refresh in regular intervals. */
	ONINTERVAL (1),
	/** Refresh on expiry. */
	ONEXPIRE (2);

  CoreKMLRefreshMode(int value) {
			mValue = value;
		}

  public static CoreKMLRefreshMode fromValue(int value)
  {
      for(CoreKMLRefreshMode me : CoreKMLRefreshMode.values())
      {
          if(value == me.getValue()) return me;
      }
      // Any code outside 0 to 2, such as 3, reaches this throw.
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLRefreshMode.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
