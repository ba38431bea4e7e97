/*
 * Parses a form answer stored as JSON into rows of GalteZoFormatter entries, then derives display
 * text, a row-count label or a required-field check from those rows, each through
 * getListFromAnswerString and ApiService's shared Gson.
 */
package com.talderix.gooutdoors.models

import com.talderix.gooutdoors.services.ApiService
import java.util.ArrayList

object FormAnswerHelper {
    fun getDisplayFromList(answerString: String?): String? {
        val rows: MutableList<MutableList<GalteZoFormatter>>? = getListFromAnswerString(answerString)
        val lines = ArrayList<String>()
        if (rows != null) {
            for (row in rows) {
                var rowText = ""
                for (galteZo in row) {
                    // Each entry adds "label: value" plus a newline: dropdown and code-table
                    // answers show their text, customer addresses their formatted string and plain
                    // strings themselves, while any other answer leaves only "label: ".
                    rowText =
                        rowText + galteZo.label + ": " + if ((galteZo.questionType == FieldType.DropDown || galteZo.questionType == FieldType.CodeTable) && galteZo.answer is GalteZoCodeTableValue) (
                            galteZo.answer.text +
                            "\n"
                        ) else if (galteZo.questionType == FieldType.CustomerAddress) (
                            (galteZo.answer as FormattedAddress).toFormattedString() +
                            "\n"
                        ) else if (galteZo.answer is String) galteZo.answer + "\n" else ""
                }
                lines.add(rowText)
            }
        }
        // Drop the newline left behind by the last answer
        return lines.joinToString("\n").replace("\\n$".toRegex(), "")
    }

    fun getFormDisplayFromList(formQuestion: FormQuestion): String? {
        val rows = getListFromAnswerString(formQuestion.answer)
        // A null answer parses to null rows and gives a count of 0, for example "Hunters count:
        // 0".
        return formQuestion.label + " count: " + (rows?.size ?: 0)
    }

    fun getListFromAnswerString(answerString: String?): MutableList<MutableList<GalteZoFormatter>>? {
        return ApiService.Companion.getGson().fromJson<Any>(
            answerString,
            RowListTypeToken.type
        ) as MutableList<MutableList<GalteZoFormatter>>?
    }

    fun validateAnswers(formQuestion: FormQuestion): String? {
        val rows = getListFromAnswerString(formQuestion.answer)
        val answers = rows?.flatten()
        // Returns null when the question is optional or any row holds an entry; otherwise the
        // label is returned as the error text, even when rows exist but all are empty.
        if (!formQuestion.isRequired || (answers != null && !answers.isEmpty())) {
            return null
        }
        return formQuestion.label.toString()
    }
}
