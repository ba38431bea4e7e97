/*
 * Builds a GalteZoFormatter from a JSON object describing one form answer: its label, question
 * number, grid row and column, question type id and an optional question type ordinal. The ordinal
 * selects a FieldType, and that type's QuestionInputTypeSwitchMap entry decides whether answer is
 * deserialized through the Gson context as a GalteZoCodeTableValue or a FormattedAddress, or is
 * read as plain text. Non-object input yields null, and so does any exception, after it is
 * recorded to Crashlytics.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.GalteZoCodeTableValue
import com.talderix.gooutdoors.models.GalteZoFormatter
import com.talderix.gooutdoors.models.FieldType
import com.talderix.gooutdoors.models.FormattedAddress
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class GalteZoFormatterDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(json: JsonElement,typeOfT: java.lang.reflect.Type, context: JsonDeserializationContext?): Any? {
        var galteZoFormatter: GalteZoFormatter? = null

        try {
            if (json is JsonObject) {
                val jsonObject = json.asJsonObject

                // The keys label, questionNumber, rowIndex, columnIndex and questionTypeId are
                // required: a missing one makes get return null, the following call throws, and
                // the whole result becomes null.
                val label =
                    jsonObject.get("label").asString
                val questionNumber =
                    jsonObject.get("questionNumber").asInt
                val rowIndex =
                    jsonObject.get("rowIndex").asInt
                val columnIndex =
                    jsonObject.get("columnIndex").asInt
                val questionTypeId =
                    jsonObject.get("questionTypeId").asString

                // Only questionType may be absent, in which case type stays null.
                val questionType = jsonObject.get("questionType")?.asInt

                // questionType is an ordinal into FieldType.entries; an out-of-range value
                // throws.
                val type: FieldType? =
                    questionType?.let { FieldType.entries[it] }

                // -1 when no question type was given
                val typeSwitch: Int =
                    if (type == null) -1 else QuestionInputTypeSwitchMap.`$SwitchMap$com$talderix$gooutdoors$models$FieldType`[type.ordinal]

                // Example: a switch-map entry of 3 parses answer as FormattedAddress, entries 1
                // and 2 parse it as GalteZoCodeTableValue, and any other value, including -1,
                // reads it as a string.
                val element: Any = when (typeSwitch) {
                    1,
                    2,
                    -> {
                        // If context is null or returns null, answer falls back to an empty
                        // string, so GalteZoFormatter always receives a non-null answer.
                        context?.deserialize(
                            jsonObject.get("answer"),
                            GalteZoCodeTableValue::class.java
                        )
                            ?: ""
                    }

                    3 -> {
                        context?.deserialize(
                            jsonObject.get("answer"),
                            FormattedAddress::class.java
                        )
                            ?: ""
                    }

                    else -> {
                        // Throws if answer is missing or is a JSON object; the catch below then
                        // turns that into a null result.
                        jsonObject.get("answer").asString
                    }
                }

                galteZoFormatter = GalteZoFormatter(
                    questionNumber = questionNumber,
                    label = label,
                    questionTypeId = questionTypeId,
                    questionType = type,
                    answer = element,
                    rowIndex = rowIndex,
                    columnIndex = columnIndex
                )
            }
        } catch (e: Exception) {
            val cresp: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            cresp.recordException(e)
        }
        return galteZoFormatter
    }
}
