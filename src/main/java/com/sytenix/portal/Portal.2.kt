package com.sytenix.portal

import com.sytenix.internal.jni.CoreElement

/**
 * Gets this portal as a [CoreElement].
 */
internal val Portal.coreElementForPortal: CoreElement
  get() = CoreElement.fromPortal(corePortal)
