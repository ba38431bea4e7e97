package com.talderix.gooutdoors

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FoundationTest {
    @Test
    fun readsTheAppsOwnStringFromTheResourceApk() {
        assertEquals("Go Outdoors", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }
}
