@file:JvmName("KmlGeometryKt")

package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreElement

/**
 * Creates the core element for this [KmlGeometry].
 */
public val KmlGeometry.coreElementForKmlGeometry: CoreElement get() =
    CoreElement.fromKMLGeometry(coreKmlGeometry)
