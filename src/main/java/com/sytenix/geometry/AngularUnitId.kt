/*
 * Mirrors the core angular unit identifiers as singleton objects, one for each core constant, and
 * maps core values back to them.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAngularUnitId

public sealed class AngularUnitId(internal val coreAngularUnitId: CoreAngularUnitId) {

    public object Other : AngularUnitId(CoreAngularUnitId.OTHER)
    public object Degrees : AngularUnitId(CoreAngularUnitId.DEGREES)
    public object Grads : AngularUnitId(CoreAngularUnitId.GRADS)
    public object Minutes : AngularUnitId(CoreAngularUnitId.MINUTES)
    public object Radians : AngularUnitId(CoreAngularUnitId.RADIANS)
    public object Seconds : AngularUnitId(CoreAngularUnitId.SECONDS)

    public object Factory {
        public fun convertToPublic(coreAngularUnitId: CoreAngularUnitId): AngularUnitId {
            // Because this when has no else branch, it compiles only while it names every core
            // constant, so a new core identifier needs a matching object here.
            return when (coreAngularUnitId) {
                CoreAngularUnitId.OTHER -> Other
                CoreAngularUnitId.DEGREES -> Degrees
                CoreAngularUnitId.GRADS -> Grads
                CoreAngularUnitId.MINUTES -> Minutes
                CoreAngularUnitId.RADIANS -> Radians
                CoreAngularUnitId.SECONDS -> Seconds
            }
        }
    }
}
