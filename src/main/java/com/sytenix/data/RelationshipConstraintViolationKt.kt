package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * The core element wrapping this relationship constraint violation.
 */
internal fun RelationshipConstraintViolation.getCoreElementForRelationshipConstraintViolation(): CoreElement {
    // The core element is given the core enum value, not the sealed object.
    return CoreElement.fromRelationshipConstraintViolation(this.coreRelationshipConstraintViolationType)
}
