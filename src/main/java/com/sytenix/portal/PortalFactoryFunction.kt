/*
 * Wraps a CorePortal in a Portal and passes the adoptInto flag through unchanged.
 */
package com.sytenix.portal

import com.sytenix.internal.jni.CorePortal

private val PortalFactoryFunction = { coreObj: CorePortal, adoptInto: Boolean ->
    Portal(coreObj, adoptInto)
}
