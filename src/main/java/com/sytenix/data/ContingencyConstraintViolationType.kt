package com.sytenix.data

import com.sytenix.internal.jni.CoreContingencyConstraintViolationType

/**
 * Indicates whether a contingency constraint violation is recoverable.
 *
 * @see [ContingencyConstraintViolation]
 */
public sealed class ContingencyConstraintViolationType(
    internal val coreContingencyConstraintViolationType: CoreContingencyConstraintViolationType
) {
    /**
     * The contingency constraint can be overridden.
     */
    public object Warning : ContingencyConstraintViolationType(CoreContingencyConstraintViolationType.WARNING)

    /**
     * The contingency constraint cannot be overridden.
     */
    public object Error : ContingencyConstraintViolationType(CoreContingencyConstraintViolationType.ERROR)

    /**
     * Maps each core value onto one of two singleton objects, so callers can compare results with
     * === as well as with when.
     */
    public companion object Factory {

        /**
         * Retrieves the corresponding [ContingencyConstraintViolationType] object to the given [coreContingencyConstraintViolationType]
         */
        public fun convertToPublic(
            coreContingencyConstraintViolationType: CoreContingencyConstraintViolationType
        ): ContingencyConstraintViolationType {
            // Because this when is used as an expression, it must be exhaustive. A new core
            // constant stops compilation until it gets a branch here.
            return when (coreContingencyConstraintViolationType) {
                CoreContingencyConstraintViolationType.WARNING -> Warning
                CoreContingencyConstraintViolationType.ERROR -> Error
            }
        }
    }
}
