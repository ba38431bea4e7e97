package app.di

import android.app.Application
import app.listeners.Tagged
import dagger.hilt.android.internal.managers.ComponentSupplier

/**
 * Supplies components: kind 0 builds the app component for the application; other kinds hold a
 * fragment (e.g. the PopUpFragment of an ObservableWebView's scroll callback).
 */
class FragmentHolder(val kind: Int, val fragment: Any) : ComponentSupplier, Tagged {
    override fun get(): Any {
        return SingletonComponentImpl(ContextHolder((fragment as Application)))
    }
}

/** The application context that the app component hands to the services. */
class ContextHolder(@JvmField val c: android.content.Context)
