package com.sytenix.mapping

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a core element for the scene.
 */
internal val ArcGISScene.coreElementForArcGISScene get() = CoreElement.fromScene(coreScene)
