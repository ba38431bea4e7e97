package com.sytenix.internal.jni;

public enum CoreKMLListItemType {
	/** Unknown list item type. */
	UNKNOWN (-1),
	/** Items in the list can be individually checked or unchecked. */
	CHECK (0),
	/** Only one item in the list can be selected (checked) at a time. */
	RADIOFOLDER (1),
	/** Items can be checked or unchecked, with the children hidden. */
	CHECKHIDECHILDREN (2),
	/** Items can only be checked off. */
	CHECKOFFONLY (3);

  CoreKMLListItemType(int value) {
			mValue = value;
		}

  /**
   * Scans values() in order; a code outside -1 to 3 throws UnsupportedOperationException and does
   * not fall back to UNKNOWN.
   */
  public static CoreKMLListItemType fromValue(int value)
  {
      for(CoreKMLListItemType me : CoreKMLListItemType.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLListItemType.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
