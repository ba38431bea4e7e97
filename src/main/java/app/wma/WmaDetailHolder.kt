package app.wma

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WmaEventItemBinding

/** A WMA event row whose tap (ClickDispatcher 14) shows the event's summary in a dialog inflated into [container]. */
class WmaDetailHolder(val binding: WmaEventItemBinding, val container: ViewGroup?) : RecyclerView.ViewHolder(binding.root)
