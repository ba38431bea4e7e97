package app.home

import androidx.lifecycle.Observer

/** Passes each message on to onEvent; an empty or null message means there is none to show. */
class EventObserver(private val onEvent: (String) -> Unit) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (!value.isNullOrEmpty()) onEvent(value)
    }
}
