/*
 * Gives each DisplayFilter a core element, computed on every read by calling
 * CoreElement.fromDisplayFilter.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

internal val DisplayFilter.coreElementForDisplayFilter: CoreElement
    get() = CoreElement.fromDisplayFilter(coreDisplayFilter)
