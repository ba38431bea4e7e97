/*
 * Pairs each public group visibility mode with its core constant, which Factory maps back to the
 * same object.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreGroupVisibilityMode

/**
 * The visibility modes for group layers.
 **/
public sealed class GroupVisibilityMode(internal val coreGroupVisibilityMode: CoreGroupVisibilityMode) {

    /**
     * Independent visibility mode.
     */
    public object Independent : GroupVisibilityMode(CoreGroupVisibilityMode.INDEPENDENT)

    /**
     * Inherited visibility mode.
     */
    public object Inherited : GroupVisibilityMode(CoreGroupVisibilityMode.INHERITED)

    /**
     * Exclusive visibility mode.
     */
    public object Exclusive : GroupVisibilityMode(CoreGroupVisibilityMode.EXCLUSIVE)

    internal object Factory {
        /**
         * Returns a shared singleton, so a core EXCLUSIVE always yields the same Exclusive object
         * and identity checks hold.
         */
        fun convertToPublic(coreGroupVisibilityMode: CoreGroupVisibilityMode): GroupVisibilityMode {
            // As an expression without else, this compiles only while every core constant is
            // listed.
            return when (coreGroupVisibilityMode) {
                CoreGroupVisibilityMode.INDEPENDENT -> Independent
                CoreGroupVisibilityMode.INHERITED -> Inherited
                CoreGroupVisibilityMode.EXCLUSIVE -> Exclusive
            }
        }
    }
}
