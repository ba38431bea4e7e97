/*
 * Handles taps on form question views, with kind choosing among four actions: a bottom sheet for a
 * composite question, passing a link to the view model, starting image capture, or opening the
 * vehicle assignment dialog. Both dialogs are shown on the form fragment's child fragment manager.
 * Each takes its data as arguments and receives the adapter directly.
 */
package app.form

import android.os.Bundle
import android.util.Log
import android.view.View
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.services.DataManager
import app.galtezo.GalteZoBottomSheetDialogFragment
import app.galtezo.VehicleAssignmentDialog
import com.talderix.gooutdoors.MainApplication

class QuestionClickListener(
    private val adapter: FormAdapter,
    private val question: FormQuestion,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * Builds the listener for a link question, which is kind 1.
     */
    constructor(question: FormQuestion, adapter: FormAdapter) : this(adapter, question, 1)

    override fun onClick(view: View) {
        // Any kind other than 0, 1 or 2 takes the vehicle assignment branch.
        when (kind) {
            0-> { // Composite question

                val formFragment = adapter.fragment
                val fragmentManager = formFragment.childFragmentManager
                val formInformation = formFragment.form
                val questionId = question.id
                val questionAnswer = question.answer
                val galteZoBottomSheetDialog = GalteZoBottomSheetDialogFragment()
                // The sheet gets the question id, the current answer and the form as arguments.
                // The adapter is set as a field, not through the bundle.
                val bundle = Bundle().also {
                    it.putLong("question_id", questionId)
                    it.putParcelable("form", formInformation)
                    it.putString("answer", questionAnswer)
                }
                galteZoBottomSheetDialog.also {
                    it.arguments = bundle
                    it.adapter = adapter
                }
                galteZoBottomSheetDialog.show(fragmentManager, "GalteZoDialog")
            }

            1-> { // Link Question
                // If the question has no link URL, the tap does nothing.
                question.linkURL?.let { questionLinkURL ->
                    adapter.viewModel.pendingValue.setValue(questionLinkURL)
                }
            }

            2-> { // Image Capture
                val questionAlias = question.alias
                val questionImageUploadAlias = questionAlias.toString()
                // The alias is stored as the view model's last answer before the picker launches.
                adapter.viewModel.lastAnswer = questionImageUploadAlias
                val mLog = "questionImageUploadAlias: ${question.alias}"
                if (MainApplication.hasContext() && DataManager(MainApplication.appContext()).shouldLogData()) {
                    Log.i("FormAdapter", mLog)
                }
                adapter.fragment.cameraGalleryPicker.launchPicker()
            }

            else-> { // Vehicle Assignment Question
                val formFragment = adapter.fragment
                val fragmentManager = formFragment.childFragmentManager
                val groupVehicleCheckInDialog = VehicleAssignmentDialog()
                // The question, wmaInfo and form go in as arguments. The adapter and the
                // fragment's view model are set as fields.
                val bundle = Bundle().also {
                    it.putParcelable("question", question)
                    it.putParcelable("wmaInfo", formFragment.wmaInfo)
                    it.putParcelable("form", formFragment.form)
                }
                groupVehicleCheckInDialog.also {
                    it.arguments = bundle
                    it.adapter = adapter
                    it.formViewModel = formFragment.viewModel
                }
                groupVehicleCheckInDialog.show(fragmentManager, "GroupVehicleCheckInDialog")
            }
        }
    }
}
