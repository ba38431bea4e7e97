package com.sytenix.internal.jni;

/**
 * Each constant's code is its ordinal minus one; for example, KMLTOUR has code 7 at ordinal 8.
 */
public enum CoreKMLNodeType {
	/** Unknown KML node type. */
	UNKNOWN (-1),
	/** A container for KML document content. */
	KMLDOCUMENT (0),
	/** Container with other features and nested folders. */
	KMLFOLDER (1),
	/** A container for other KML documents via a URL. */
	KMLNETWORKLINK (2),
	/** A KML placemark. */
	KMLPLACEMARK (3),
	/** A photo overlay. */
	KMLPHOTOOVERLAY (4),
	/** A ground overlay. */
	KMLGROUNDOVERLAY (5),
	/** A screen overlay. */
	KMLSCREENOVERLAY (6),
	/** A KML tour. */
	KMLTOUR (7);

  CoreKMLNodeType(int value) {
			mValue = value;
		}

  /**
   * Codes above 7 or below -1 throw UnsupportedOperationException rather than returning UNKNOWN.
   */
  public static CoreKMLNodeType fromValue(int value)
  {
      for(CoreKMLNodeType me : CoreKMLNodeType.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLNodeType.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
