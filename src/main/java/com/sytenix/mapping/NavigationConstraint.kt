/*
 * Maps each core navigation constraint onto one of two singleton objects, each carrying its core
 * value back to the core layer through coreNavigationConstraint.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreNavigationConstraint

/**
 * Used to constrain navigation.
 */
public sealed class NavigationConstraint(
    internal val coreNavigationConstraint: CoreNavigationConstraint
) {

    /**
     * No navigation constraint is applied.
     */
    public object None : NavigationConstraint(CoreNavigationConstraint.NONE)

    /**
     * Navigation is constrained to stay above.
     */
    public object StayAbove : NavigationConstraint(CoreNavigationConstraint.STAYABOVE)

    internal object Factory {

        fun convertToPublic(
            coreNavigationConstraint: CoreNavigationConstraint
        ): NavigationConstraint {
            // This when has no else branch, so it compiles only while these two branches cover
            // every core value; adding a core value needs a matching branch here.
            return when (coreNavigationConstraint) {
                CoreNavigationConstraint.NONE -> None
                CoreNavigationConstraint.STAYABOVE -> StayAbove
            }
        }
    }
}
