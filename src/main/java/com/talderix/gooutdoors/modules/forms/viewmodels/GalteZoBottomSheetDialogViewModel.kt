/*
 * Holds a growing list of repeated question groups built from the galteZo template, where only the
 * last group shows the add button, along with the state code table taken from formInformation.
 */
package com.talderix.gooutdoors.modules.forms.viewmodels

import androidx.lifecycle.MutableLiveData
import app.form.FormGalteZoAdapter
import com.talderix.gooutdoors.models.CodeTableValue
import com.talderix.gooutdoors.models.FormGalteZo
import com.talderix.gooutdoors.models.FormInformation
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

class GalteZoBottomSheetDialogViewModel() : GoOutdoorsBaseViewModel() {
    /**
     * Template cloned for each new group; appendQuestionCopies does nothing while it is null.
     */
    var galteZo: FormGalteZo? = null
    var formInformation: FormInformation? = null
    var question: FormQuestion? = null

    val questionsLiveData = MutableLiveData<List<FormGalteZo>>().apply { value = emptyList() }

    val stateCodeTableLiveData = MutableLiveData<List<CodeTableValue?>?>()

    fun appendQuestionCopies() {
        val question = galteZo?.clone() ?: return

        val currentList = questionsLiveData.value.orEmpty()
        // The last entry is replaced by a copy
        val updatedList = currentList.mapIndexedNotNull { index, existingQuestion ->
            if (index == currentList.lastIndex) {
                existingQuestion.clone()
            } else {
                existingQuestion
            }
        }.toMutableList()

        // Example: [A, B] becomes [A, copy of B, copy of template], with showAddButton false,
        // false, true; an empty list becomes just the template copy, with true.
        updatedList.add(question)
        updatedList.forEachIndexed { index, q ->
            q.showAddButton = index == updatedList.lastIndex
        }
        // Assigning a new list is what notifies observers; setValue must be called on the main
        // thread.
        questionsLiveData.value = updatedList
    }

    fun getStateCodeTableValues(): ArrayList<CodeTableValue?> {
        val codeTableValues: ArrayList<CodeTableValue?> = ArrayList<CodeTableValue?>()
        val stateListCodeTable = formInformation?.stateListCodeTable

        // A null table yields an empty list, and a fresh list is built on every call.
        if (stateListCodeTable != null) {
            for (value in stateListCodeTable) {
                codeTableValues.add(value.convertToCodeTableValue())
            }
        }

        return codeTableValues
    }

    /** The list of groups; its add button calls appendQuestionCopies. */
    val questionListener = FormGalteZoAdapter(this)
}
