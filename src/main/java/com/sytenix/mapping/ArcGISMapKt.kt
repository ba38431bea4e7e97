package com.sytenix.mapping

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a core element for the map.
 */
internal val ArcGISMap.coreElementForArcGISMap get() = CoreElement.fromMap(coreMap)
