package com.talderix.gooutdoors.models

import android.app.Application
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.services.DataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
        // What the app's FirebaseInitProvider does on a device: switching modes logs an analytics event.
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val dataManager = DataManager(RuntimeEnvironment.getApplication())
        val urls = ApiService.gson.fromJson("""{"base": "https://prodapi.example.org/api/"}""", Urls::class.java)
        assertEquals("https://prodapi.example.org/api/", urls.getBaseUrl(dataManager))

        dataManager.setTestMode(true)
        dataManager.setTestEnvironment(AppEnvironment.fromJson("""{"Title": "UAT", "Prefix": "uat"}"""))
        assertEquals("https://uatapi.example.org/api/", urls.getBaseUrl(dataManager))
        // Only the host's label is swapped, not the same text in the path or query.
        val apiUrls = ApiService.gson.fromJson("""{"base": "https://api.example.org/api/?host=api"}""", Urls::class.java)
        assertEquals("https://uatapi.example.org/api/?host=api", apiUrls.getBaseUrl(dataManager))
        assertEquals("https://uatapi.example.org/testapi/", dataManager.getTestEnvironment().constructWebPageUrl("https://testapi.example.org/testapi/", listOf("test")))
        // A title with quotes and a missing prefix are stored and read back unchanged.
        dataManager.setTestEnvironment(AppEnvironment().apply { title = "Ann's \"UAT\"" })
        assertEquals("Ann's \"UAT\"", dataManager.getTestEnvironment().title)
        assertNull(dataManager.getTestEnvironment().urlPrefix)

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
