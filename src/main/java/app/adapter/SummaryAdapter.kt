/*
 * Backs a RecyclerView with one of three display modes, fixed for the adapter's lifetime by which
 * constructor is called. onCreateViewHolder and onBindViewHolder both switch on `_viewType` rather
 * than on the view type RecyclerView passes in, so all holders of one adapter are of the same
 * kind. In selection mode each bind launches a coroutine on a main-thread scope and stores it per
 * holder in selectionJobs. Recycling cancels that holder's job, and detaching from the
 * RecyclerView cancels all of them. In legend mode the bind waits for a symbol swatch built on the
 * IO dispatcher and then hands it to Glide.
 */
package app.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sytenix.mapping.layers.LegendInfo
import com.talderix.gooutdoors.R
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.ui2.LegendViewHolder
import app.databinding.ImageLabelBinding
import app.databinding.ProfileListBinding
import app.databinding.SingleTextBinding

/**
 * Shows one of three kinds of lists, chosen by the constructor used:
 * map entries, selection values or legend entries.
 */

private const val SELECTION_LIST = 1

private const val MAP_MODE = 0

private const val LEGEND_ARRAY_LIST = 2

class SummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
  constructor(map: Map<String, Any>) {
    _viewType = MAP_MODE
    items = map.toList()
  }

  constructor(data: List<Any>) {
    _viewType = SELECTION_LIST
    items = data
  }

  /**
   * An ArrayList argument picks this overload over the List one because it is the more specific
   * parameter type.
   */
  constructor(layerList: ArrayList<Any>) {
    _viewType = LEGEND_ARRAY_LIST
    items = layerList as List<Any>
  }

  val _viewType: Int

  val items: List<Any>

  /**
   * SupervisorJob keeps one failed selection load from cancelling the others, and Dispatchers.Main
   * runs loadSelection on the main thread.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  /**
   * Holds at most one running load per holder; entries are removed on rebind, recycle or detach.
   */
  private val selectionJobs = HashMap<RecyclerView.ViewHolder, Job>()

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    selectionJobs.remove(holder)?.cancel()
    super.onViewRecycled(holder)
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    // Only the children are cancelled, not the scope's own job, so the scope can still launch if
    // the adapter is attached again.
    scope.coroutineContext.cancelChildren()
    selectionJobs.clear()
    super.onDetachedFromRecyclerView(recyclerView)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (_viewType) {
      MAP_MODE -> {
        val item = (items[position] as Pair<*, *>)
        val binding = (holder as SummaryViewHolder).binding
        // The count must be a Number; a fractional value is truncated, so 2.7 is shown as "2".
        binding.titleView.text = Html.fromHtml(binding.root.context.getString(R.string.summary_block, item.first, (item.second as Number).toInt().toString()), 0)
      }
      SELECTION_LIST -> {
        (holder as SelectionViewHolder).adapter.let { (it.items[position] as Number).toInt() }.let {
          // Any earlier load for this holder is cancelled first, so a stale result cannot arrive
          // after the holder shows a new position.
          selectionJobs.remove(holder)?.cancel()
          selectionJobs[holder] = scope.launch()
          {
            holder.loadSelection(it)
          }
        }
      }
      else -> {
        val binding = (holder as LegendViewHolder).binding
        // Legend mode requires the items to be LegendInfo objects in an ArrayList; the cast throws
        // otherwise.
        val legendInfos = items as ArrayList<LegendInfo>
        // the swatch is created off the main thread but waited for here
        val holdImage = Ref.ObjectRef<Drawable?>()
        // getOrNull leaves the drawable null when swatch creation fails.
        runBlocking(Dispatchers.IO) { holdImage.element = legendInfos[position].getSymbol()?.createSwatch(1f)?.getOrNull() }
        Glide.with(binding.root).load(holdImage.element).into(binding.imageView)
        val label = binding.textView
        label.text = legendInfos[position].getName()
        label.setTextColor(Color.BLACK)
        binding.executePendingBindings()
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    when (_viewType) {
      MAP_MODE -> return SummaryViewHolder(this, SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
      SELECTION_LIST -> return SelectionViewHolder(this, ProfileListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
      else -> return LegendViewHolder(ImageLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
  }
}
