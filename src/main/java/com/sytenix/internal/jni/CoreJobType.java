/*
 * Maps job kinds to int codes, UNKNOWN at -1 and the nine job kinds from GENERATEGEODATABASEJOB at
 * 0 to DOWNLOADPREPLANNEDOFFLINEMAPJOB at 8; getValue gives a code, and fromValue scans values()
 * to invert it.
 */
package com.sytenix.internal.jni;

/**
 * Job Type Enumerations
 */
public enum CoreJobType {
	UNKNOWN(-1),
	GENERATEGEODATABASEJOB(0),
	   SYNCGEODATABASEJOB(1),
	   EXPORTTILECACHEJOB(2),
	   ESTIMATETILECACHESIZEJOB(3),
	   GEOPROCESSINGJOB(4),
	   GENERATEOFFLINEMAPJOB(5),
	   EXPORTVECTORTILESJOB(6),
	   OFFLINEMAPSYNCJOB(7),
	   DOWNLOADPREPLANNEDOFFLINEMAPJOB(8),
	;

	private final int mValue;

	CoreJobType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue ;
	}

	/**
	 * fromValue(7) returns OFFLINEMAPSYNCJOB; a code such as 9 matches nothing and throws
	 * UnsupportedOperationException.
	 */
	public static CoreJobType fromValue(int value) {
		CoreJobType correctItem = null;
		for (CoreJobType item : CoreJobType.values()) {
			if (value == item.mValue) {
				correctItem = item;
				break;
			}
		}
		if (correctItem == null) {
			throw new UnsupportedOperationException("Value "+value+" not found in CoreJobType.values()");
		}
		return correctItem;
	}

}
