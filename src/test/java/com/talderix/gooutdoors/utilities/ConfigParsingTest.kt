/*
 * Exercises the Gson helpers from utilities, each test building its own Gson with only the helper
 * under test: post-processing after reading, leaving Realm plugin fields out of the JSON, lenient
 * Realm list and dictionary deserializers, LocalTime text, and version values that are not
 * strings.
 */
package com.talderix.gooutdoors.utilities

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.talderix.gooutdoors.services.AppVersionNumber
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalTime

class ConfigParsingTest {
    class Tile : GsonPostProcessable {
        var title: String? = null
        var label: String? = null
        /**
         * label is derived from title, so it is set only if the hook runs after Gson has read
         * title.
         */
        override fun gsonPostProcess() {
            label = title?.uppercase()
        }
    }

    class Form {
        var name: String? = null
        /**
         * The default "reference" survives the fromJson check below, showing the excluded field is
         * neither written nor read.
         */
        var io_realm_kotlin_objectReference: String? = "reference"
    }

    /**
     * The TypeTokens keep the generic element type, which registerTypeAdapter needs to match
     * RealmList<Int> and RealmDictionary<Int>.
     */
    private val intListType = object : TypeToken<RealmList<Int>>() {}.type
    private val intMapType = object : TypeToken<RealmDictionary<Int>>() {}.type

    @Test
    fun postProcessingRunsOnceTheFieldsAreRead() {
        val gson = GsonBuilder().registerTypeAdapterFactory(PostProcessingEnabler()).create()
        assertEquals("MAPS", gson.fromJson("{\"title\":\"maps\"}", Tile::class.java).label)
    }

    @Test
    fun realmPluginFieldsStayOutOfTheJson() {
        val gson = GsonBuilder().setExclusionStrategies(FormExclusionStrategy()).create()
        val json = gson.toJson(Form().apply { name = "harvest" })
        assertEquals("{\"name\":\"harvest\"}", json)
        assertEquals("reference", gson.fromJson("{\"io_realm_kotlin_objectReference\":\"x\"}", Form::class.java).io_realm_kotlin_objectReference)
    }

    @Test
    fun configListsDropNullElementsAndRejectOtherValues() {
        // Int::class.javaObjectType is java.lang.Integer, the boxed element class the deserializer
        // is given.
        val gson = GsonBuilder().registerTypeAdapter(intListType, RealmListDeserializer<Int>(Int::class.javaObjectType)).create()
        assertEquals(listOf(1, 3), gson.fromJson<RealmList<Int>>("[1,null,3]", intListType).toList())
        // An object where an array is expected must throw; either of the two exception types is
        // accepted.
        val failed = try {
            gson.fromJson<RealmList<Int>>("{\"a\":1}", intListType); false
        } catch (e: IllegalStateException) { true } catch (e: JsonParseException) { true }
        assertTrue(failed)
    }

    @Test
    fun configDictionariesLeaveOutNullValues() {
        val gson = GsonBuilder().registerTypeAdapter(intMapType, RealmDictionaryDeserializer(Int::class.javaObjectType)).create()
        val map = gson.fromJson<RealmDictionary<Int?>>("{\"a\":1,\"b\":null}", intMapType)
        assertEquals(1, map["a"])
        // The null for "b" is dropped rather than stored as a null value, so the key is absent.
        assertFalse(map.containsKey("b"))
    }

    @Test
    fun localTimesReadAsIsoText() {
        val gson = GsonBuilder().registerTypeAdapter(LocalTime::class.java, LocalTimeDeserializer()).create()
        assertEquals(LocalTime.of(7, 45), gson.fromJson("\"07:45\"", LocalTime::class.java))
    }

    @Test
    fun appVersionsGivenAsObjectsReadAsNoVersion() {
        val gson = GsonBuilder().registerTypeAdapter(AppVersionNumber::class.java, AppVersionDeserializer()).create()
        // An object in place of a version string reads as null rather than throwing.
        assertNull(gson.fromJson("{\"major\":2024}", AppVersionNumber::class.java))
    }
}
