/*
 * Exposes an AggregateGeoElement's wrapped core object as a CoreElement through
 * fromAggregateGeoElement.
 */
package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreElement

internal val AggregateGeoElement.coreElementForAggregateGeoElement: CoreElement
    get() = CoreElement.fromAggregateGeoElement(coreAggregateGeoElement)
