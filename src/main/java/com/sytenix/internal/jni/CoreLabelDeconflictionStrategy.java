package com.sytenix.internal.jni;

/**
 * NONE is code 2, between DYNAMIC and STATIC, so code order does not rank deconfliction strength.
 */
public enum CoreLabelDeconflictionStrategy {
	/** Choose automatically if label deconfliction is needed or not. */
	AUTOMATIC (0),
	/** Deconflict labels dynamically. */
	DYNAMIC (1),
	/** No deconfliction is performed. */
	NONE (2),
	/** Deconflict labels statically. */
	STATIC (3),
	/** Deconflict labels dynamically without removing them. */
	DYNAMICNEVERREMOVE (4);

  CoreLabelDeconflictionStrategy(int value) {
			mValue = value;
		}

  /**
   * Any code outside 0 to 4 throws UnsupportedOperationException; there is no default fallback.
   */
  public static CoreLabelDeconflictionStrategy fromValue(int value)
  {
      for(CoreLabelDeconflictionStrategy me : CoreLabelDeconflictionStrategy.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelDeconflictionStrategy.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
