/*
 * Ranks barrier weights from NONE to HIGH with integer codes 0 to 3 that rise with the weight, and
 * fromValue and getValue convert between a code and its constant.
 */
package com.sytenix.internal.jni;

public enum CoreLabelBarrierWeight {
	/** No weight. */
	NONE (0),
	/** Low weight. */
	LOW (1),
	/** Medium weight. */
	MEDIUM (2),
	/** High weight. */
	HIGH (3);

  CoreLabelBarrierWeight(int value) {
			mValue = value;
		}

  public static CoreLabelBarrierWeight fromValue(int value)
  {
      for(CoreLabelBarrierWeight me : CoreLabelBarrierWeight.values())
      {
          if(value == me.getValue()) return me;
      }
      // Negative codes or codes above 3 throw here.
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelBarrierWeight.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
