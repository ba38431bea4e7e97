package com.talderix.gooutdoors

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
// The plain Application: this test needs none of the app's start (storage, workers, push).
@Config(application = Application::class)
class FoundationTest {
    @Test
    fun readsTheAppsOwnStringFromTheResourceApk() {
        assertEquals("Go Outdoors", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }
}
