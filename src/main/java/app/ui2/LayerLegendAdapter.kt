/*
 * Lists map layers for a legend in one of two modes chosen by type. With MainLegend the items are
 * layers, each followed by its sublayer contents when showInLegend is set, and each row gets a
 * checkbox whose listener writes visibility back to the item at that position. With
 * RecyclerListLegend the constructor blocks while it fetches each given layer's legend, and each
 * row shows a LegendGroup title over a nested list. The same type value picks the initial items,
 * the view holder and the bind path, so these stay in step.
 */
package app.ui2

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SummaryAdapter
import app.databinding.CheckBoxRowBinding
import app.databinding.RecyclerListBinding
import app.legend.LegendGroup
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.layers.LayerContent
import com.talderix.gooutdoors.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class LayerLegendAdapter(
    layers: MutableList<Any>, scale: Double, private val type: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<Any>()
    /**
     * With MainLegend this holds only the top-level layers, so a bound item that is not in it is a
     * sublayer. With RecyclerListLegend it is the caller's list itself, not a copy.
     */
    private val checkedLayers: MutableList<Any>

    init {
        when (type) {
            RecyclerListLegend -> {
                checkedLayers = layers
                // Blocks the constructing thread until all legend fetches finish, running them on
                // the Default dispatcher.
                runBlocking(Dispatchers.Default) {
                    items.loadLegendItems(this@LayerLegendAdapter)
                }
                // Groups are loaded in layer order and then reversed, so layers [A, B, C] become
                // groups [C, B, A], minus any layer whose fetch failed.
                items.reverse()
            }

            else -> {
                checkedLayers = mutableListOf()
                // Goes from the last layer to the first. Layers [A, B], where A shows sublayers
                // [s1, s2], give items [B, A, s2, s1].
                layers.reversed().forEach { layer ->
                    layer as Layer
                    items.add(layer)
                    checkedLayers.add(layer)
                    if (layer.showInLegend) {
                        val subTypes = layer.subLayerContents.value.reversed()
                        subTypes.forEach { subLayer ->
                            items.add(subLayer)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one LegendGroup per checked layer, titled with the layer's name, in layer order. A
     * layer whose legend can't be fetched is left out.
     */
    private suspend fun MutableList<Any>.loadLegendItems(adapter: LayerLegendAdapter) {
        // Every checked layer must be a LayerContent, or the cast throws.
        adapter.checkedLayers.forEach { layer ->
            layer as LayerContent
            layer.fetchLegendInfos().getOrNull()?.let { infos ->
                add(LegendGroup(layer.name, infos))
            }
        }
    }

    /**
     * A non-positive scale becomes 1.0, so 0.0 or -5.0 is treated as 1.0 in the isVisibleAtScale
     * checks.
     */
    private val scale = when {
        scale <= 0.0 -> 1.0
        else -> scale
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            // The holder kind depends only on type. viewType is ignored because every row in one
            // adapter uses the same layout.
            MainLegend -> LayerViewHolder(
                this,
                CheckBoxRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: RecyclerListBinding =
                    DataBindingUtil.inflate(layoutInflater, R.layout.item_legend_view, parent, false)
                RecyclerListViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            MainLegend -> {
                holder as LayerViewHolder
                val binding = holder.binding
                val layerTitle = (items[position] as LayerContent).name
                binding.run {
                    val visibility = (items[position] as LayerContent).isVisible
                    val canClick = (items[position] as LayerContent).isVisibleAtScale(scale)
                    // Listeners are cleared before isChecked is set, so a recycled row's old
                    // listener does not fire and change the visibility of a different item.
                    firstCheckBox.setOnCheckedChangeListener(null)
                    secondCheckBox.setOnCheckedChangeListener(null)
                    // Top-level layers use the second row with a title, and sublayers use the
                    // first row with a subtitle.
                    if (holder.adapter.checkedLayers.contains(items[position])) {
                        divider.visibility = View.VISIBLE
                        secondRow.visibility = View.VISIBLE
                        firstRow.visibility = View.GONE
                        secondCheckBox.isChecked = visibility
                        secondCheckBox.isClickable = canClick
                        // A layer not visible at the current scale gets a grey, non-clickable box.
                        // The tint is reset otherwise, so recycled rows don't stay grey.
                        if (secondCheckBox.isClickable.not()) {
                            secondCheckBox.buttonTintList = ColorStateList.valueOf(Color.LTGRAY)
                        } else {
                            secondCheckBox.buttonTintList = null
                        }

                        /* Hide checkbox for parent layers. */
                        secondCheckBox.visibility = when {
                            (items[position] as LayerContent).subLayerContents.value.isEmpty() ->
                                View.VISIBLE
                            else -> View.GONE
                        }

                        secondCheckBox.setOnCheckedChangeListener(
                            LayerVisibilityListener(this@LayerLegendAdapter, position,
                                LayerVisibilityListener.SecondBox))

                        titleText.text = layerTitle
                        titleText.setTextColor(Color.BLACK)
                    } else {
                        divider.visibility = View.GONE
                        secondRow.visibility = View.GONE
                        firstRow.visibility = View.VISIBLE
                        firstCheckBox.isChecked = visibility
                        if (firstCheckBox.isClickable.not()) {
                            firstCheckBox.buttonTintList = ColorStateList.valueOf(Color.LTGRAY)
                        }

                        firstCheckBox.setOnCheckedChangeListener(
                            LayerVisibilityListener(this@LayerLegendAdapter, position,
                                LayerVisibilityListener.FirstBox))

                        subtitleText.text = layerTitle
                        subtitleText.setTextColor(Color.BLACK)
                    }
                }
            }

            else -> {
                holder as RecyclerListViewHolder
                holder.binding.apply {
                    titleText.text = items[position].let { it as LegendGroup }.title
                    titleText.setTextColor(Color.BLACK)
                    val context = root.context

                    recyclerView.layoutManager = LinearLayoutManager(context)
                    // A new layout manager and a new SummaryAdapter are built on every bind, from
                    // a copy of the group's entries.
                    recyclerView.adapter = items[position].let {
                        it as LegendGroup
                        val grouped = ArrayList<Any>(it.entries)
                        SummaryAdapter(grouped)
                    }
                }
            }
        }
    }

    companion object {
        const val MainLegend = 0
        const val RecyclerListLegend = 1
    }
}
