/*
 * A bottom-sheet dialog for editing the repeated rows of one composite question. In onCreate it
 * reads the form, the question id and any saved answer from the arguments. It then clones the
 * question template once per saved row, fills in its answers and pushes the list into
 * questionsLiveData. onCreateView binds that list to the RecyclerView through
 * viewModel.questionListener and redraws the rows when state code table values change. On
 * dismissal, answers collected from the view holders become rows of GalteZoFormatter, are
 * serialized with Gson and are applied to the matching question.
 */
package app.galtezo

import com.talderix.gooutdoors.models.AddressFormHelper
import app.home.InjectedBottomSheetFragment
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.form.FormAdapter
import app.databinding.GalteZoBinding
import app.pages.DividerItemDecoration
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.GalteZoCodeTableValue
import com.talderix.gooutdoors.models.GalteZoFormatter
import com.talderix.gooutdoors.models.FieldType
import com.talderix.gooutdoors.models.FormGalteZo
import com.talderix.gooutdoors.models.FormInformation
import com.talderix.gooutdoors.models.FormattedAddress
import com.talderix.gooutdoors.models.Address
import com.talderix.gooutdoors.modules.forms.viewmodels.GalteZoBottomSheetDialogViewModel
import com.talderix.gooutdoors.services.ApiService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalteZoBottomSheetDialogFragment : InjectedBottomSheetFragment() {

    /**
     * The view model is shared by onCreate, onCreateView and onDismiss. It holds the form, the
     * galteZo template, the row list and questionListener.
     */
    val viewModel: GalteZoBottomSheetDialogViewModel by viewModels()
    var binding: GalteZoBinding? = null
    var adapter: FormAdapter? = null

    /**
     * Opens the sheet fully expanded as soon as it is shown, rather than at its collapsed peek
     * height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .also { dialog ->
                dialog.setOnShowListener { dialogInterface ->
                    val bottomSheetDialog = dialogInterface as? BottomSheetDialog
                    // If the dialog is not a BottomSheetDialog, the safe cast gives null and the
                    // state is left unchanged.
                    bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Back presses and outside taps do not dismiss the sheet, so dismissal goes through the
        // submit button and then onDismiss.
        isCancelable = false

        // Without arguments, the view model is left unpopulated and no rows are created.
        val arguments = arguments ?: return

        // getLong returns 0 for a missing key, and onDismiss treats 0 as "no question".
        val questionId = arguments.getLong("question_id")
        // On Android 13 and later the form is read with the typed getParcelable; earlier versions
        // use the untyped one.
        val formInformation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("form", FormInformation::class.java)
        } else {
            arguments.getParcelable<FormInformation>("form")
        }
        val rawAnswer = arguments.getString("answer")
        viewModel.formInformation = formInformation
        if (formInformation != null) {
            // If no form question has this id, viewModel.question keeps its previous value.
            formInformation.formQuestions?.find {
                it.id == questionId
            }?.let { viewModel.question = it }
            // If the form has no composite for this question id, setup stops and no rows are
            // created.
            viewModel.galteZo = formInformation.getGalteZoByQuestionId(questionId) ?: return
            // With no saved answer, appendQuestionCopies seeds the rows instead of rebuilding them
            // from the answer string.
            if (rawAnswer.isNullOrEmpty()) {
                viewModel.appendQuestionCopies()
                return
            }
            // Parses the answer string into a list of rows, where each row is a list of
            // sub-answers carrying their question numbers.
            val questionFormatter = GalteZoFormatter.getListFromAnswerString(rawAnswer)
            val liveData = viewModel.questionsLiveData

            val list = mutableListOf<FormGalteZo>()
            questionFormatter?.forEach { formatter ->
                val question = viewModel.galteZo?.clone() ?: return@forEach
                formatter.forEach { sub ->
                    when (val subAnswer = sub.answer) {
                        is GalteZoCodeTableValue -> {
                            // Only the id of a code table value is stored; onDismiss maps this id
                            // back to the full value through valueId.
                            subAnswer.id?.let {
                                question.answers[sub.questionNumber] = it
                            }
                        }
                        is FormattedAddress -> {
                            // Addresses are stored as Address JSON, the same form onDismiss
                            // parses with Address.fromJson.
                            val jsonString = subAnswer.toAddress(viewModel.getStateCodeTableValues().filterNotNull())
                                .toJsonString()
                            question.answers[sub.questionNumber] = jsonString
                        }

                        else -> question.answers[sub.questionNumber] = sub.answer.toString()
                    }
                }
                list.add(question)
            }
            // Only the last row shows the add button. For example, with 3 rows only index 2 gets
            // showAddButton = true.
            list.forEachIndexed { i, q ->
                q.showAddButton = i == list.size - 1
            }
            liveData.value = list.toMutableList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.composite_question_bottom_sheet_dialog_fragment, container, false)
        binding?.apply {
            viewModel = this@GalteZoBottomSheetDialogFragment.viewModel
        }
        binding?.recyclerView?.apply {
            // questionListener acts as the recycler adapter, and both observers below feed it.
            adapter = this@GalteZoBottomSheetDialogFragment.viewModel.questionListener
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(requireContext()))
        }
        binding?.submitButton?.setOnClickListener {
            dismiss()
        }

        // distinctUntilChanged keeps an identical emission from resetting the adapter's list.
        viewModel
            .questionsLiveData
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { questions ->
            viewModel.questionListener.setList(questions)
        }
        viewModel
            .stateCodeTableLiveData
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                // Rebinds every row whenever the state code table values change.
                viewModel.questionListener.notifyItemRangeChanged(0, viewModel.questionListener.getItemCount())
            }

        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Returns one map per row, keyed by question number.
        val viewHolderAnswers = viewModel.questionListener.collectAnswers()
        val usableAnswers = viewHolderAnswers.mapIndexed { i, raw ->
            val questionMap = raw.toSortedMap()
            val questionsMapped = questionMap.mapNotNull { questionMapEntry ->
                val question = viewModel.galteZo?.questions?.find {
                    it.questionNumber == questionMapEntry.key
                } ?: return@mapNotNull null
                // For drop-downs and code tables, the code finds the table by codeTableId and then
                // the value by valueId. If either lookup fails, the raw stored value is kept.
                val answer = when {
                    question.questionType == FieldType.DropDown
                        || question.questionType == FieldType.CodeTable -> {
                            viewModel.formInformation?.codeTableInformation
                                ?.find {
                                    it.codeTableID.toString() == question.codeTableId
                                }
                                ?.codeTableValues
                                ?.find {
                                    it.valueId == questionMapEntry.value
                                }
                                ?.toGalteZoCTV()
                                ?: questionMapEntry.value
                    }
                    question.questionType == FieldType.CustomerAddress -> {
                        // The stored value is the Address JSON written in onCreate; here it is
                        // parsed back and formatted with the state values.
                        val address = AddressFormHelper.create().fromJson(questionMapEntry.value as String)
                        FormattedAddress.fromAddress(address, viewModel.getStateCodeTableValues())
                    }
                    else -> questionMapEntry.value
                }
                // columnIndex is zero-based, so question number 1 gives position 0.
                GalteZoFormatter(
                    label = question.label,
                    questionNumber = question.questionNumber,
                    questionTypeId = question.questionTypeId ?: "",
                    questionType = question.questionType,
                    answer = answer,
                    rowIndex = i,
                    columnIndex = question.questionNumber - 1
                )
            }

            questionsMapped
        }

        // The whole grid of rows becomes a single JSON string, which serves as the question's
        // answer.
        val answerString = ApiService.gson.toJson(usableAnswers)
        // Falls back to 0 when no question was resolved in onCreate, and the 0 check below then
        // skips applying the answer.
        val questionId = viewModel.question?.id ?: 0L

        // This block runs only when adapter has been assigned, and the answer is applied only if
        // the question is found in viewModel.questions.
        adapter?.let {
            (it as FormAdapter).apply {
                if (questionId != 0L) {
                    viewModel.questions.value
                        ?.find { question -> question.id == questionId }
                        ?.let { question -> viewModel.applyAnswer(question, answerString) }
                }
                notifyDataSetChanged()
            }
        }
        // The answer is applied before super.onDismiss tears the dialog down.
        super.onDismiss(dialog)
    }
}
