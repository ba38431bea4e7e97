/*
 * Backs a spinner that lets the user mark several code-table entries, matched by their
 * descriptions. populate builds selection items from the entries and pre-marks those named in a
 * comma-separated id string. It then hands the items to a MultiSelectAdapter, whose callback
 * rebuilds the display text and reports the chosen ids through valueChanged. setOptions wraps
 * populate and turns the reported id string back into entries. The placeholder text is read from
 * layout attributes when the view is constructed.
 */
package com.talderix.gooutdoors.views

import android.content.Context
import android.util.AttributeSet
import app.di.AttributeIdGroups
import app.listeners.MultiSelectAdapter
import app.listeners.MultipleSelectSpinnerPojo
import com.talderix.gooutdoors.models.CodeTableValue
import com.talderix.gooutdoors.models.FieldType
import androidx.appcompat.widget.AppCompatSpinner

class MultiSelectSpinner(context: Context, attrs : AttributeSet) : AppCompatSpinner(context, attrs) {
    var multiSelect = false
    var visibleSelection = false
    var placeholderText = "Select One"

    init {
        val a = context.obtainStyledAttributes(attrs, AttributeIdGroups.multiSelectSpinner)
        // Index 3 of the styleable group is read here; when that attribute is unset, the default
        // placeholder is kept.
        placeholderText = a.getString(3) ?: "Select One"
        a.recycle()
    }

    var displayText = ""

    fun populate(originalValues: List<CodeTableValue>, selectedValues: String?, fieldType: FieldType?, valueChanged: (valueId: Int, intValue: Any?) -> Unit) {

        // A blank first entry is taken as the empty choice and relabelled with the placeholder,
        // which changes the caller's own object.
        if (originalValues.firstOrNull()?.desc?.isEmpty() == true) originalValues[0].desc = (placeholderText)

        val values = ArrayList<String?>(originalValues.map { value -> value.desc })

        // Every item starts unselected. Matching is by text, so entries that share a description
        // resolve to the first of them.
        val multiSelectValues = ArrayList(values.map { aDate -> MultipleSelectSpinnerPojo(aDate, false) })

        val split = selectedValues?.split(",")?.toList()
        split?.let {
            for (st in it) {
                val selectedItem =
                    when(fieldType?.ordinal?.plus(1)) {
                        FieldType.BooleanNoYesValue.ordinal + 1 ->
                            when (st) {
                                "true" -> multiSelectValues.find { it.text == "Yes" }
                                "false" -> multiSelectValues.find { it.text == "No" }
                                else -> null
                            }
                        else ->
                            multiSelectValues.find { item ->
                            originalValues.find { it.valueId == st }?.desc  == item.text
                            }
                    }
                selectedItem?.isSelected = true
            }
        }
        // displayText is cleared only here; otherwise it keeps its earlier value until the adapter
        // callback sets it.
        if (selectedValues == null) displayText = ""

        val multiSelectAdapter = MultiSelectAdapter(
            this,
            context,
            multiSelectValues,
            placeholderText
        ) { _ ->
            // Show the chosen descriptions and report the matching value ids
            val selectedItems = multiSelectValues.filter { it.isSelected }
            displayText = selectedItems.joinToString(", ") { it.text.orEmpty() }
            // An item's position in values gives its entry; getOrNull drops texts that are not
            // found, where indexOf returns -1.
            val chosenValues = selectedItems.mapNotNull { item ->
                originalValues.getOrNull(values.indexOf(item.text))
            }
            // The first argument is the index of the first selected item, or -1 when none is
            // selected. The second is the joined ids, such as "4,9", or an empty string.
            valueChanged(
                values.indexOf(selectedItems.firstOrNull()?.text),
                chosenValues.joinToString(",") { it.valueId }
            )
        }

        setAdapter(
            multiSelectAdapter
        )
        // Passes the prepared items to the adapter right after it is set.
        multiSelectAdapter.onSelectionChanged(multiSelectValues)
    }

    /**
     * Lists [options] with [selectedValue] chosen; [onSelected] gets the chosen options and the
     * value id of the first one, and is not called while none is chosen.
     */
    fun setOptions(options: List<CodeTableValue>, selectedValue: String?, fieldType: FieldType?, onSelected: (List<CodeTableValue>, String) -> Unit) {
        populate(options, selectedValue, fieldType) { _, valueIds ->
            val ids = valueIds.toString().split(",").filter { it.isNotEmpty() }
            val chosen = options.filter { ids.contains(it.valueId) }
            if (ids.isNotEmpty()) onSelected(chosen, ids.first())
        }
    }
}
