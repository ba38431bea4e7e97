/*
 * Turns a JSON array into a RealmList, deserializing each element as clazz through the Gson
 * context and keeping the array order.
 */
package com.talderix.gooutdoors.utilities

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList
import java.lang.reflect.Type

open class RealmListDeserializer<T>(private val clazz: Class<*>) :
    JsonDeserializer<Any?> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): RealmList<Any?> {
        val list: RealmList<Any?> = emptyList<Any?>().toRealmList()
        // Any input other than an array, such as a single object, throws IllegalStateException.
        val jsonArray: JsonArray = if (json is JsonArray) {
            json
        } else {
            throw IllegalStateException("Not a JSON Array: $json")
        }
        for (o in jsonArray) {
            val item = context?.deserialize<Any>(o, clazz)
            // Null elements are skipped, so [x, null, y] becomes [x, y], and a null context leaves
            // the list empty.
            if (item != null) {
                list.add(item)
            }
        }
        return list
    }
}
