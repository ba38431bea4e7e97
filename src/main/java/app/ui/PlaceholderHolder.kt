package app.ui

import androidx.recyclerview.widget.F0_2

import app.databinding.CheckItemBinding
import app.di.AppComponent2
import app.migration.RealmListener
import com.talderix.gooutdoors.utilities.AppUtilities

class PlaceholderHolder(val binding: CheckItemBinding) : F0_2(binding.h) {
    val contentHelper: AppUtilities

    init {
        val context = binding.h.context
        // The utilities helper is looked up once per holder, from the row view's context.
        contentHelper = (C9.d_2.s(context, RealmListener::class.java) as AppComponent2).getUtilities()
    }
}
