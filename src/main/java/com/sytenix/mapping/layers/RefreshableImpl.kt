package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreRefreshable

internal class RefreshableImpl(internal val coreRefreshable: CoreRefreshable) : Refreshable {

    /**
     * The time interval between automatic layer refreshes. It is `null` when the interval is <= 0;
     * setting `null` or a value <= 0 stores 0.
     */

    override var refreshInterval: Long?
        get() = if (coreRefreshable.refreshInterval <= 0) null else coreRefreshable.refreshInterval
        set(value) = if (value != null && value > 0) {
            coreRefreshable.setRefreshInterval(value)
        } else {
            // Null, zero and negative values are all stored as 0, which the getter reports as
            // null. For example, -5 reads back as null.
            coreRefreshable.setRefreshInterval(0)
        }
}
