package listadapters

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter the harvest tag page can hand a new list to without knowing which rows it shows.
 */
abstract class ListAdapterBase : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun submitList(list: List<*>)
}
