/*
 * Unit tests for FormViewModel and TimeSetListener that do not start the app. Questions are built
 * from JSON with Gson, and the view model gets a bare FormFragment. A yesNoChildren entry links a
 * child question id to a code table id and an answer. applyAnswer on a parent shows the children
 * whose entry matches and hides the others. As the asserts show, vm.question holds the label of
 * the first shown required question that has no answer, or null if there is none.
 */
package app.forms

import android.app.Application
import android.widget.EditText
import app.form.FormAdapter
import app.form.TimeSetListener
import app.galtezo.FormFragment
import com.google.gson.Gson
import com.talderix.gooutdoors.models.FormCodeTableChild
import com.talderix.gooutdoors.models.FormInformation
import com.talderix.gooutdoors.models.FormQuestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The form's rules: which questions show, which required one is missing, and when a time is taken. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormRulesTest {
    /**
     * Gson fills FormQuestion from the JSON keys; the tests rely on questionId, DisplayLabel,
     * isRequired, codeTableId and DenyTimeInFuture being read into the question.
     */
    private fun question(json: String) = Gson().fromJson(json, FormQuestion::class.java)

    @Test
    fun aChildQuestionShowsWhileItsParentHasItsAnswerAndIsClearedWhenHidden() {
        val antlered = question("""{"questionId": 103, "DisplayLabel": "Antlered", "isRequired": true, "codeTableId": 7}""")
        val points = question("""{"questionId": 104, "DisplayLabel": "Number of points", "isRequired": true}""")
        val vm = FormViewModel(FormInformation().apply { formQuestions.addAll(listOf(antlered, points)) }, FormFragment())
        // This entry shows question 104 when the parent using code table 7 is answered "true".
        vm.yesNoChildren!!.add(FormCodeTableChild().apply { questionID = 104; answer = "true"; codeTableID = 7 })
        vm.addQuestion(antlered)
        assertEquals("Antlered", vm.question)

        // "true" matches the child entry, so Number of points is appended after Antlered; since
        // Antlered is now answered, the missing required label moves to the child's.
        vm.applyAnswer(antlered, "true")
        assertEquals(listOf(antlered, points), vm.questions.value)
        assertEquals("Number of points", vm.question)

        points.answer = "8"
        // "false" matches no entry, so the child is removed and its typed "8" is cleared; no
        // required shown question is then unanswered, and question is null.
        vm.applyAnswer(antlered, "false")
        assertEquals(listOf(antlered), vm.questions.value)
        assertNull(points.answer)
        assertNull(vm.question)
    }

    @Test
    fun childQuestionsShowInTheFormsOrder() {
        val antlered = question("""{"questionId": 103, "DisplayLabel": "Antlered", "codeTableId": 7}""")
        val points = question("""{"questionId": 104, "DisplayLabel": "Number of points"}""")
        val spread = question("""{"questionId": 105, "DisplayLabel": "Antler spread"}""")
        val vm = FormViewModel(FormInformation().apply { formQuestions.addAll(listOf(antlered, points, spread)) }, FormFragment())
        // Both children hang on the same parent answer, so one "true" shows both.
        for (id in listOf(104L, 105L)) vm.yesNoChildren!!.add(FormCodeTableChild().apply { questionID = id; answer = "true"; codeTableID = 7 })
        vm.addQuestion(antlered)
        vm.applyAnswer(antlered, "true")
        assertEquals(listOf(antlered, points, spread), vm.questions.value)
    }

    @Test
    fun aTimeIsTakenUnlessItLiesAfterNowWhereTheQuestionDeniesThat() {
        val time = question("""{"questionId": 102, "DisplayLabel": "Time of harvest", "DenyTimeInFuture": true}""")
        val vm = FormViewModel(FormInformation(), FormFragment()).apply { addQuestion(time) }
        val field = EditText(RuntimeEnvironment.getApplication())
        // 23:59 on a past date is not in the future, so it is accepted and stored in 12-hour form,
        // "11:59 PM".
        TimeSetListener(true, time, field, FormAdapter(vm, vm.fragment), "01/01/2024").onTimeSet(null, 23, 59)
        assertEquals("11:59 PM", time.answer)

        // 01:00 on a far-future date lies after now, so it is refused: the answer keeps the
        // earlier time and an alert explains why.
        TimeSetListener(true, time, field, FormAdapter(vm, vm.fragment), "12/31/2999").onTimeSet(null, 1, 0)
        assertEquals("11:59 PM", time.answer)
        assertEquals("The time entered can not be in the future.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }
}
