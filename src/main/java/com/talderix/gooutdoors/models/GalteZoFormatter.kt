package com.talderix.gooutdoors.models

import java.io.Serializable

/**
 * One answered cell of a GalteZo grid question: where it sits, what was asked and the answer,
 * which is a GalteZoCodeTableValue, a FormattedAddress or plain text depending on the kind.
 */
data class GalteZoFormatter(
    val questionNumber: Int,
    val label: String,
    val questionTypeId: String,
    val questionType: FieldType?,
    val answer: Any,
    val rowIndex: Int,
    val columnIndex: Int,
) : Serializable {
    companion object {
        fun getDisplayFromList(answerString: String?): String? =
            FormAnswerHelper.getDisplayFromList(answerString)

        fun getListFromAnswerString(answerString: String?): MutableList<MutableList<GalteZoFormatter>>? =
            FormAnswerHelper.getListFromAnswerString(answerString)
    }
}
