/*
 * Exposes each core Arcade return-type value as a singleton subclass of a sealed class, keeping
 * the core value in coreArcadeExpressionReturnType for internal use. Factory maps the other way,
 * turning a core value back into its matching singleton.
 */
package com.sytenix.arcade

import com.sytenix.internal.jni.CoreArcadeExpressionReturnType

/**
 * The return type of Arcade expressions.
 */
public sealed class ArcadeExpressionReturnType(
    internal val coreArcadeExpressionReturnType: CoreArcadeExpressionReturnType
) {
    /** The expression type is determined automatically. */
    public object Automatic : ArcadeExpressionReturnType(CoreArcadeExpressionReturnType.AUTOMATIC)

    /** A number value. */
    public object Number : ArcadeExpressionReturnType(CoreArcadeExpressionReturnType.NUMBER)

    /** A string value. */
    public object String : ArcadeExpressionReturnType(CoreArcadeExpressionReturnType.STRING)

    /** A dictionary expression. */
    public object Dictionary : ArcadeExpressionReturnType(CoreArcadeExpressionReturnType.DICTIONARY)

    /** An expression of any type. */
    public object Any : ArcadeExpressionReturnType(CoreArcadeExpressionReturnType.ANY)

    /** A Boolean value. */
    public object Boolean : ArcadeExpressionReturnType(CoreArcadeExpressionReturnType.BOOLEAN)

    public object Factory {
        /**
         * This when has no else branch, so it compiles only while it covers every
         * CoreArcadeExpressionReturnType value; a new core value needs a branch here and a
         * matching object above.
         */
        public fun convertToPublic(coreArcadeExpressionReturnType: CoreArcadeExpressionReturnType): ArcadeExpressionReturnType =
            when (coreArcadeExpressionReturnType) {
                // For example, AUTOMATIC always yields the same Automatic object, so callers can
                // compare results by identity.
                CoreArcadeExpressionReturnType.AUTOMATIC -> Automatic
                CoreArcadeExpressionReturnType.NUMBER -> Number
                CoreArcadeExpressionReturnType.STRING -> String
                CoreArcadeExpressionReturnType.DICTIONARY -> Dictionary
                CoreArcadeExpressionReturnType.ANY -> Any
                CoreArcadeExpressionReturnType.BOOLEAN -> Boolean
            }
    }
}
