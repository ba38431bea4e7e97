/*
 * Backs a harvest confirmation dialog that starts unconfirmed and lists the form's questions that
 * have an answer.
 */
package com.talderix.gooutdoors.modules.forms.viewmodels

import androidx.lifecycle.MutableLiveData
import app.ui.MultiTypeListAdapter
import com.talderix.gooutdoors.models.FormInformation
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

class HarvestConfirmationDialogViewModel() : GoOutdoorsBaseViewModel() {
    /**
     * Must be set before getAnsweredQuestions is called.
     */
    lateinit var form: FormInformation

    val confirmedLiveData = MutableLiveData<Boolean?>()
    var isConfirmed = false

    init {
        confirmedLiveData.setValue(false)
    }

    fun getAnsweredQuestions(): ArrayList<FormQuestion?> {
        val questions = form.formQuestions
        val answeredList = ArrayList<FormQuestion?>()

        for (question in questions) {
            val answer = question.answer
            // Null, empty and whitespace-only answers are left out, and the order follows
            // formQuestions.
            if (!answer.isNullOrBlank()) {
                answeredList.add(question)
            }
        }

        return answeredList
    }

    val formValidator = MultiTypeListAdapter(this)
}
