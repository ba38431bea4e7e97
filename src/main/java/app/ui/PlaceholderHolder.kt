/*
 * Holds a checklist item's view binding and, when the holder is constructed, fetches an
 * AppUtilities instance from the Hilt singleton component through an application entry point, so
 * each row carries its own reference to it.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

import app.databinding.CheckItemBinding
import app.di.SingletonComponentImpl
import dagger.hilt.android.EntryPointAccessors
import app.migration.RealmListener
import com.talderix.gooutdoors.utilities.AppUtilities

class PlaceholderHolder(val binding: CheckItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val contentHelper: AppUtilities

    init {
        val context = binding.root.context
        contentHelper = (EntryPointAccessors.fromApplication(context, RealmListener::class.java) as SingletonComponentImpl).getUtilities()
    }
}
