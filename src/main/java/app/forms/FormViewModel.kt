package app.forms

import androidx.lifecycle.MutableLiveData
import app.form.FormAdapter
import app.galtezo.FormFragment
import com.talderix.gooutdoors.models.CodeTableValue
import com.talderix.gooutdoors.models.CustomerWMAVehicles
import com.talderix.gooutdoors.models.FormCodeTableChild
import com.talderix.gooutdoors.models.FormInformation
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.GpsCoordinates
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

/**
 * State of one dynamic form: the questions shown, in order, and their answers. Questions that
 * depend on the answer of another (yesNoChildren) are shown only while that answer is given.
 */
class FormViewModel(val form: FormInformation, val fragment: FormFragment) : GoOutdoorsBaseViewModel() {

    var formAdapter: FormAdapter? = null

    /** The questions on screen, in form order. */
    val questions = MutableLiveData<List<FormQuestion>>(listOf())

    /** Answers that show further questions; questionID is the question shown. */
    var yesNoChildren: ArrayList<FormCodeTableChild>? = ArrayList()

    /** Alias of the question waiting for a picked photo. */
    var lastAnswer: String? = null

    /** A link a question asks to open; observed by the form page. */
    val pendingValue = MutableLiveData<String?>(null)

    val formInformation: FormInformation get() = form

    /**
     * The label of the first required question on screen that has no answer, or null when every
     * required question is answered.
     */
    val question: String?
        get() = questions.value?.firstOrNull { it.isRequired && it.answer.isNullOrEmpty() }
            ?.let { it.displayLabel ?: it.alias }

    /** The question on screen at index, or null past the end. */
    fun getQuestionAt(index: Int): FormQuestion? = questions.value?.getOrNull(index)

    fun addQuestion(question: FormQuestion) {
        questions.value = questions.value.orEmpty() + question
    }

    /**
     * Stores the answer and shows or hides the questions that depend on it: a child question is on
     * screen exactly while its parent's answer equals the child's answer.
     */
    fun applyAnswer(question: FormQuestion, answer: String?) {
        question.answer = answer
        val children = childrenOf(question)
        if (children.isEmpty()) return
        val shown = questions.value.orEmpty().toMutableList()
        var after = question
        for (child in children) {
            val childQuestion = form.formQuestions.firstOrNull { it.id == child.questionID } ?: continue
            val onScreen = shown.contains(childQuestion)
            if (answer != null && answer == child.answer) {
                if (!onScreen) shown.add(shown.indexOf(after) + 1, childQuestion)
                after = childQuestion
            } else if (onScreen) {
                childQuestion.answer = null
                shown.remove(childQuestion)
                hideChildren(childQuestion, shown)
            }
        }
        questions.value = shown
    }

    /** The questions that depend on question's answer. */
    private fun childrenOf(question: FormQuestion) = yesNoChildren?.filter { child ->
        child.codeTableID != null && child.codeTableID == question.getCodeTableID()?.toLong()
    }.orEmpty()

    /** Clears and removes from shown every on-screen question that depends on parent, at any depth. */
    private fun hideChildren(parent: FormQuestion, shown: MutableList<FormQuestion>) {
        childrenOf(parent).forEach { child ->
            val q = shown.firstOrNull { it.id == child.questionID } ?: return@forEach
            q.answer = null
            shown.remove(q)
            hideChildren(q, shown)
        }
    }

    /** Stores a value that goes with the answer of the question at position, under key. */
    fun putAdditionalAnswer(position: Int, key: String, value: String) {
        val question = questions.value?.getOrNull(position) ?: return
        question.additionalFormAnswers = question.additionalFormAnswers.orEmpty() + (key to value)
    }

    /** The form's list of states, for address questions. */
    fun getStateCodeTableValues(): ArrayList<CodeTableValue?> {
        val codeTableValues = ArrayList<CodeTableValue?>()
        form.stateListCodeTable?.forEach { codeTableValues.add(it.convertToCodeTableValue()) }
        return codeTableValues
    }

    companion object {
        /** Vehicles entered on the form, one per plate. */
        val uniqueVehicles = MutableLiveData<MutableList<CustomerWMAVehicles>>(mutableListOf())
        /** Checked state of the required check box questions, by question id. */
        val checkedBoxes = MutableLiveData<MutableMap<Long, Boolean>>(mutableMapOf())
        /** The point last picked on the map screen (DragLocationActivity). */
        val defaultState = MutableLiveData<GpsCoordinates>()
    }
}
