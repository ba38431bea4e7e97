/*
 * STAND-IN for com.google.android.libraries.places:places (the Places SDK, which the registries
 * here do not serve): the search bar fragment, with its search button, text field and clear
 * button under the SDK's view ids. It looks nothing up: a search reports an error to the listener.
 */
package com.google.android.libraries.places.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.R
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

/**
 * Builds the search bar under the SDK's view ids; unlike the SDK, which opens place autocomplete,
 * a search from button or keyboard only passes Status.RESULT_CANCELED to onError, and the place
 * fields go unused.
 */
class AutocompleteSupportFragment : Fragment() {
    private var placeFields: List<Place.Field> = emptyList()
    private var listener: PlaceSelectionListener? = null

    fun setPlaceFields(fields: List<Place.Field>): AutocompleteSupportFragment {
        placeFields = fields
        return this
    }

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener): AutocompleteSupportFragment {
        this.listener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val bar = LinearLayout(context)
        val search = ImageButton(context).apply {
            id = R.id.places_autocomplete_search_button
            setImageResource(android.R.drawable.ic_menu_search)
        }
        val input = EditText(context).apply {
            id = R.id.places_autocomplete_search_input
            setSingleLine()
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        val clear = ImageButton(context).apply {
            id = R.id.places_autocomplete_clear_button
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener { input.text.clear() }
        }
        input.setOnEditorActionListener { _, _, _ ->
            listener?.onError(Status.RESULT_CANCELED)
            true
        }
        search.setOnClickListener { listener?.onError(Status.RESULT_CANCELED) }
        bar.addView(search)
        bar.addView(input)
        bar.addView(clear)
        return bar
    }
}
