/*
 * Wraps a check-row binding and, when created, looks up an AppUtilities instance through the
 * application's Hilt entry point, so each row holds its own reference.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckItemBinding
import app.di.UtilitiesEntryPoint
import dagger.hilt.android.EntryPointAccessors
import com.talderix.gooutdoors.utilities.AppUtilities

class CheckRowViewHolder(val binding: CheckItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val service: AppUtilities

    init {
        val context = binding.root.context
        service = EntryPointAccessors.fromApplication(context, UtilitiesEntryPoint::class.java).appUtilities()
    }
}
