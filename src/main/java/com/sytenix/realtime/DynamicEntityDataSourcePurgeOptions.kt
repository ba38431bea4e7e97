/*
 * Wraps core purge options and translates between nullable public limits and the plain numbers
 * held by the core object. Each setter turns null and negative input into zero. Each getter
 * reports zero or less (or NaN for the duration) as null, so unset, zero and negative all read
 * back as null. The internal Factory wraps an existing core object.
 */
package com.sytenix.realtime

import com.sytenix.internal.jni.CoreDynamicEntityDataSourcePurgeOptions
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

class DynamicEntityDataSourcePurgeOptions internal constructor(
    internal val coreDynamicEntityDataSourcePurgeOptions: CoreDynamicEntityDataSourcePurgeOptions) {

    /**
     * The maximum duration an observation is maintained before it is purged.
     * Null when no positive duration is set.
     */
    var maximumDuration: Double?
        get() {
            // The duration reads as null if the core value is NaN or if lte(0.0) holds for it.
            return if (coreDynamicEntityDataSourcePurgeOptions.maximumDuration.lte(0.0) ||
                coreDynamicEntityDataSourcePurgeOptions.maximumDuration.isNaN()) null
            else coreDynamicEntityDataSourcePurgeOptions.maximumDuration
        }
        set(value) {
            // Null, NaN and negative input are all stored as 0.0; for example, setting -5.0 stores
            // 0.0, and a positive value is stored unchanged.
            coreDynamicEntityDataSourcePurgeOptions.maximumDuration = if (
                value == null || value.isNaN() || value < 0.0) {
                    0.0
                } else value
        }

    /** The maximum number of observations. */
    var maximumObservations: Long?
        get() {
            // A count of zero or less reads as null. For example, set(-3) stores 0, and a later
            // get returns null.
            return if (coreDynamicEntityDataSourcePurgeOptions.maximumObservations <= 0) null
                else coreDynamicEntityDataSourcePurgeOptions.maximumObservations
        }
        set(value) {
            // Zero is stored as given and negatives become 0, so both later read as null; set(500)
            // stores and returns 500.
            coreDynamicEntityDataSourcePurgeOptions.maximumObservations =
                if (value == null || value < 0) 0 else value
        }

    /**
     * The maximum number of observations for each dynamic entity.
     */
    var maximumObservationsPerTrack: Int?
        get() {
            return if (coreDynamicEntityDataSourcePurgeOptions.maximumObservationsPerTrack <= 0) null
                else coreDynamicEntityDataSourcePurgeOptions.maximumObservationsPerTrack
        }
        set(value) {
            // This follows the same rule as maximumObservations: null or -1 stores 0, which then
            // reads back as null.
            coreDynamicEntityDataSourcePurgeOptions.maximumObservationsPerTrack =
                if (value == null || value < 0) 0 else value
        }

    internal object Factory :
        WrappingFactory<CoreDynamicEntityDataSourcePurgeOptions, DynamicEntityDataSourcePurgeOptions>(
        ::DynamicEntityDataSourcePurgeOptions
    )
}
