/*
 * Binds popup data from PopUpViewModel in one of two modes set by type. AttachmentPopUp lists
 * viewModel.items as attachment rows, and any other value lists viewModel.fieldValues as editable
 * field rows. Attachment rows load their thumbnails in the view model's scope and hide the delete
 * button while hasPopupState is true. Field rows sort the field map on each bind to find the entry
 * for a position. They then set the text box's input type, length limit and watcher from the
 * field's width and value type.
 */
package app.ui2

import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.arcgis.offline.FieldDescriptor
import app.databinding.FieldRowBinding
import app.databinding.InfoRowBinding
import app.listeners.VehicleTextWatcher
import app.ui.ClickDispatcher
import com.sytenix.data.Attachment
import com.bumptech.glide.Glide
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.modules.arcGIS.maps.viewmodels.PopUpViewModel
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.SortComparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.TreeMap

class PopUpAdapter(
    val viewModel: PopUpViewModel,
    private val type: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = when(type) {
        AttachmentPopUp -> viewModel.items.size
        else -> viewModel.fieldValues.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(type) {
            AttachmentPopUp -> {
                val binding = InfoRowBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                AttachmentViewHolder(this, binding)
            } else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.field_row,
                    parent, false)
                val binding = FieldRowBinding.bind(view)
                FieldViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(type) {
            AttachmentPopUp -> {
                holder as AttachmentViewHolder

                val attachment = viewModel.items[position] as Attachment
                holder.attachmentName.text = attachment.name
                val adapter = holder.adapter

                adapter.viewModel.viewModelScope.launch(Dispatchers.Main) {
                    val requestManager = Glide.with(holder.rootLayout.context)
                    val bytes = attachment.fetchData().getOrNull()
                    // Runs on Main. After the suspending fetch, the load is skipped if the holder
                    // now shows another position, so a late image never lands in a recycled row.
                    if (holder.adapterPosition != position) return@launch
                    requestManager
                        .load(bytes)
                        .into(holder.attachmentImage)
                }

                // The delete button is hidden only while hasPopupState is true. A value of false
                // or null shows it.
                val visibility = if (adapter.viewModel.hasPopupState.value == true) View.GONE else View.VISIBLE
                holder.deleteButton.visibility = visibility
                holder.deleteButton.setOnClickListener(ClickDispatcher(24, adapter, attachment))
            }

            else -> {
                holder as FieldViewHolder
                val editText = holder.editText
                // Old watchers are removed first, so clearing and refilling a recycled row does
                // not report edits under the previous field's name.
                AppUtils.clearTextWatchers(editText)
                editText.text.clear()
                editText.filters = arrayOf<InputFilter>()
                editText.inputType = InputType.TYPE_CLASS_TEXT
                // Fields are re-sorted on every bind and position indexes the sorted order, so
                // each row maps to the same field whatever order fieldValues holds.
                val map = TreeMap<FieldDescriptor, Any?>(SortComparator(20))
                map.putAll(viewModel.fieldValues)
                val field = map.keys.toList()[position]
                val fieldName = field.fieldName
                val value = map.values.toList()[position]
                holder.label.text = fieldName
                // Editing is allowed only while editMode is true.
                editText.isEnabled = viewModel.editMode.value == true
                val maxLength = field.width
                // Widths above 40 get a multi-line box. For example, width 255 wraps while width
                // 40 stays single-line.
                if (maxLength > 40) {
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
                }
                editText.hint = "Empty"
                // A null value leaves the box empty, so the hint shows.
                if (value != null) {
                    editText.setText(value.toString())
                }

                // Strings are capped at the field width and numbers get a signed decimal keyboard.
                // Other types keep plain text input.
                if (value is String) {
                    editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                } else if(value is Number) {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                }
                // The watcher is added last, after setText, so it does not see the initial value.
                editText.addTextChangedListener(VehicleTextWatcher(1, fieldName, this))
            }
        }
    }

    companion object {
        const val AttachmentPopUp = 0
    }
}
