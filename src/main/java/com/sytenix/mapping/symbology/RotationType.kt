package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreRotationType

/**
 * Identifies the type of orientation or rotation to display.
 */
public sealed class RotationType(@get:JvmSynthetic internal val coreRotationType: CoreRotationType) {

    /** Arithmetic rotation is relative to the display or screen.
     */
    public object Arithmetic : RotationType(CoreRotationType.ARITHMETIC)

    /** Geographic rotation depends on the map's navigation.
     */
    public object Geographic : RotationType(CoreRotationType.GEOGRAPHIC)

    internal object Factory {
        fun convertToPublic(coreRotationType: CoreRotationType): RotationType {
            // The when has no else branch, so it must list every CoreRotationType value, and a
            // newly added core value fails to compile here until it is mapped.
            return when(coreRotationType) {
                CoreRotationType.ARITHMETIC -> Arithmetic
                CoreRotationType.GEOGRAPHIC -> Geographic
            }
        }
    }
}
