package com.sytenix.internal.jni;

public enum CoreKMLTourStatus {
	/** The KMLTour is not initialized. */
	NOTINITIALIZED (0),
	/** The KMLTour is in the process of initializing. */
	INITIALIZING (1),
	/** The KMLTour is initialized. */
	INITIALIZED (2),
	/** The KMLTour is currently playing. */
	PLAYING (3),
	/** Tour playback is paused. */
	PAUSED (4),
	/** Tour has played to completion. */
	COMPLETED (5);

  CoreKMLTourStatus(int value) {
			mValue = value;
		}

  /**
   * Matches on the code, not the ordinal; any code outside 0 to 5 throws
   * UnsupportedOperationException.
   */
  public static CoreKMLTourStatus fromValue(int value)
  {
      for(CoreKMLTourStatus me : CoreKMLTourStatus.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLTourStatus.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
