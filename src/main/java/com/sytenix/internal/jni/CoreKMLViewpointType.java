package com.sytenix.internal.jni;

public enum CoreKMLViewpointType {
	/** Unknown viewpoint type. */
	UNKNOWN (-1),
	/** The viewpoint is represented as a camera. */
	CAMERA (0),
	/** The viewpoint is represented as a LookAt. */
	LOOKAT (1);

  CoreKMLViewpointType(int value) {
			mValue = value;
		}

  /**
   * Returns UNKNOWN only for -1; a code such as 2 throws UnsupportedOperationException instead of
   * mapping to UNKNOWN.
   */
  public static CoreKMLViewpointType fromValue(int value)
  {
      for(CoreKMLViewpointType me : CoreKMLViewpointType.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLViewpointType.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
