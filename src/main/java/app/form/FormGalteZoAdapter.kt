/*
 * Binds each composite question to a row that builds a fresh nested GalteZoAdapter, and gives the
 * row's two buttons listeners that point back to this adapter. This adapter holds a one-time
 * pending selection. The next row bound after hasPendingSelection is set passes selectedPosition
 * to its nested adapter, and then the pair is reset. collectAnswers reads the answers back from
 * the list installed by setList.
 */
package app.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseRecyclerButtonsBinding
import app.pages.ItemDividerDecoration
import app.ui.ClickActionListener
import app.maps.ui.SwitchClickListener
import com.talderix.gooutdoors.models.FormGalteZo
import com.talderix.gooutdoors.modules.forms.viewmodels.GalteZoBottomSheetDialogViewModel

/**
 * Outer list with one row per composite question. Each row holds its own nested
 * GalteZoAdapter.
 */
class FormGalteZoAdapter(
    val viewModel: GalteZoBottomSheetDialogViewModel
) : RecyclerView.Adapter<FormGalteZoViewHolder>() {

    /**
     * The first row bound after this is set consumes it, together with selectedPosition.
     */
    var hasPendingSelection: Boolean = false
    var selectedPosition: Int = -1
    var questions: List<FormGalteZo> = listOf()

    /**
     * Returns one entry per question, in the same order as questions.
     */
    fun collectAnswers() = questions.map { question ->
        question.answers
    } as ArrayList

    fun setList(list: List<FormGalteZo>) {
        questions = list
        notifyDataSetChanged()
    }

    /**
     * The count comes from the view model's LiveData and is 0 when its value is null. Rows index
     * into questions, so questions must hold at least this many entries.
     */
    override fun getItemCount(): Int = viewModel.questionsLiveData.value?.size ?: 0

    override fun onBindViewHolder(holder: FormGalteZoViewHolder, position: Int) {
        val question = questions[position]

        holder.binding.firstButton.setOnClickListener(SwitchClickListener(2, holder.adapter))
        // INVISIBLE, unlike GONE, keeps the button's space in the layout.
        holder.binding.firstButton.visibility = if (question.showAddButton) View.VISIBLE else View.INVISIBLE

        holder.binding.secondButton.setOnClickListener(ClickActionListener(holder.adapter, position, 1))

        val galteZoAdapter: GalteZoAdapter = if (holder.adapter.hasPendingSelection) {
            GalteZoAdapter(question, viewModel, holder.adapter.selectedPosition)
        } else {
            GalteZoAdapter(question, viewModel, -1)
        }

        holder.binding.recyclerView.apply {
            adapter = galteZoAdapter
            layoutManager = LinearLayoutManager(context)
            // Recycled views keep their decorations, so the divider is added only once per view.
            if (itemDecorationCount == 0) addItemDecoration(ItemDividerDecoration(context))
        }

        // This reset makes later binds pass -1, which matches no nested row, so nothing flashes.
        if (holder.adapter.hasPendingSelection) {
            holder.adapter.hasPendingSelection = false
            holder.adapter.selectedPosition = -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormGalteZoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BaseRecyclerButtonsBinding.inflate(inflater, parent, false)
        return FormGalteZoViewHolder(this, binding)
    }
}
