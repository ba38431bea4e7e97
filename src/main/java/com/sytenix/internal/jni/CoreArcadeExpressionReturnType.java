package com.sytenix.internal.jni;


/**
 * The return type of an Arcade expression evaluation.
 */
public enum CoreArcadeExpressionReturnType {

    /**
     * The return type is determined automatically.
     */
    AUTOMATIC(0),

    /**
     * The expression evaluates to a number result.
     */
    NUMBER(1),

    /**
     * The expression evaluates to a string.
     */
    STRING(2),

    /**
     * The expression evaluates to a dictionary.
     */
    DICTIONARY(3),

    /**
     * The expression may evaluate to any type.
     */
    ANY(4),

    /**
     * The expression evaluates to a boolean result.
     */
    BOOLEAN(5);

    /**
     * Native codes 0 to 5, one per constant. They must stay in step with the native side.
     */
    private final int mValue;

    CoreArcadeExpressionReturnType(int value) { mValue = value; }

    /**
     * Returns the constant with the given native value; throws if none matches.
     */
    public static CoreArcadeExpressionReturnType fromValue(int value) {
        CoreArcadeExpressionReturnType ret = null;
        for( CoreArcadeExpressionReturnType temp : CoreArcadeExpressionReturnType.values() ) {
            if( value == temp.mValue ) {
                ret = temp;
                break;
            }
        }
        // A value outside 0 to 5, for example 6, throws instead of returning AUTOMATIC or ANY.
        if( ret == null ) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreArcadeExpressionReturnType.values()");
        }
        return ret;
    }

    public int getValue(){ return mValue; }

}
