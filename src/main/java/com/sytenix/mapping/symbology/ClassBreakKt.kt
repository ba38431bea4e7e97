/*
 * Exposes a ClassBreak's core object as a CoreElement via fromClassBreak.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

internal val ClassBreak.coreElementForClassBreak: CoreElement
    get() = CoreElement.fromClassBreak(coreClassBreak)
