package com.sytenix.data

import com.sytenix.internal.jni.CoreContingencyConstraintViolation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a contingency constraint violation generated during contingency validation.
 * A contingency constraint specifies conditions that must (or must not) be true for the elements
 * they are applied to. If some data fails to fulfill these conditions, a contingency constraint
 * violation is generated.
 */
public class ContingencyConstraintViolation internal constructor(
    internal val coreContingencyConstraintViolation: CoreContingencyConstraintViolation
) {
    /**
     * The companion builds wrappers through the constructor reference. Because the constructor is
     * internal, only library code can create instances.
     */
    companion object Factory :
        WrappingFactory<CoreContingencyConstraintViolation, ContingencyConstraintViolation>(
            ::ContingencyConstraintViolation
        )

    /**
     * The field group that contains the attribute responsible for this contingency violation.
     */
    public val fieldGroup: FieldGroup by lazy {
        /**
         * This is converted once, on first read, and then reused. The !! throws
         * NullPointerException if the conversion yields null, so the property is never null.
         */
        FieldGroup.Factory.convertToPublic(coreContingencyConstraintViolation.fieldGroup)!!
    }

    /**
     * The type of the contingency constraint violation.
     * @see ContingencyConstraintViolationType
     */
    public val type: ContingencyConstraintViolationType
        get() = ContingencyConstraintViolationType.convertToPublic(coreContingencyConstraintViolation.type)
}
