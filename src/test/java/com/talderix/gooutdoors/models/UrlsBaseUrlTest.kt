package com.talderix.gooutdoors.models

import android.app.Application
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.services.DataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UrlsBaseUrlTest {
    @Test
    fun testModeSwapsTheBaseUrlsSubdomainForTheTestEnvironmentsPrefix() {
        val dataManager = DataManager(RuntimeEnvironment.getApplication())
        val urls = ApiService.gson.fromJson("""{"base": "https://prodapi.example.org/api/"}""", Urls::class.java)
        assertEquals("https://prodapi.example.org/api/", urls.getBaseUrl(dataManager))

        dataManager.setTestMode(true)
        dataManager.setTestEnvironment(AppEnvironment.fromJson("""{"Title": "UAT", "Prefix": "uat"}"""))
        assertEquals("https://uatapi.example.org/api/", urls.getBaseUrl(dataManager))

        // Leaving test mode drops the environment and the stored url is used again.
        dataManager.setTestMode(false)
        assertEquals("https://prodapi.example.org/api/", urls.getBaseUrl(dataManager))
    }

    @Test
    fun aConfigIsEmptyWithoutItsConfigOrWithABlankBaseUrl() {
        val dataManager = DataManager(RuntimeEnvironment.getApplication())
        assertTrue(AppConfig.fromJson("""{"Config": null}""").isEmpty(dataManager))
        assertTrue(AppConfig.fromJson("""{"Config": {"urls": {"base": ""}}}""").isEmpty(dataManager))
        assertFalse(AppConfig.fromJson("""{"Config": {"urls": {"base": "https://prodapi.example.org/"}}}""").isEmpty(dataManager))
    }
}
