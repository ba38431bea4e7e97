/*
 * Exposes a violation's core object as a CoreElement for internal callers.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val ContingencyConstraintViolation.coreElementForContingencyConstraintViolation: CoreElement
    get() = CoreElement.fromContingencyConstraintViolation(coreContingencyConstraintViolation)
