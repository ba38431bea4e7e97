/*
 * Mutable property reference for WMAEventsSettings.offlineSignInEnabled, letting generic code
 * toggle offline sign-in through an untyped receiver; set needs a non-null Boolean.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object WMAEventsSettingsOfflineSignInAccessor : MutablePropertyReference1Impl(
    WMAEventsSettings::class,
    "offlineSignInEnabled",
    "getOfflineSignInEnabled()Z",
) {
    override operator fun get(receiver: Any?): Any = (receiver as WMAEventsSettings).offlineSignInEnabled

    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as WMAEventsSettings).offlineSignInEnabled = `value` as Boolean
    }
}
