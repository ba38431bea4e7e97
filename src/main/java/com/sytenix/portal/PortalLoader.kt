package com.sytenix.portal

/**
 * Suspends until load() returns; inlined, so no extra function call is made.
 */
internal suspend inline fun Portal.loadPortal() {
    load()
}
