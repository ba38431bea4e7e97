/*
 * Shows a RecyclerView list in one of two modes, fixed by whichever constructor runs. Mode 0 shows
 * taxonomy rows, each with a name and a nested list. Mode 1 shows bird record rows whose checkbox
 * is ticked when the record name equals a response's common name. Every override branches on the
 * stored viewType field and casts the untyped lists to match. Row taps go to ActionClickListener
 * or ClickDispatcher, which receive this adapter along with the row data.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckItemBinding
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.BirdRecord
import com.talderix.gooutdoors.models.E_BirdResponse
import com.talderix.gooutdoors.models.ObleTroData
import com.talderix.gooutdoors.models.Taxonomy
import java.io.Serializable

class CheckListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once by the constructor: 0 for taxonomy rows and 1 for bird records; the overrides read
     * this field instead of the view type RecyclerView passes in.
     */
    val viewType: Int
    val context: Context
    val checkList: ArrayList<*>
    val items: List<*>
    val ebird: Serializable

    constructor(context: Context, items: List<*>, checkList: ArrayList<*>) : super() {
        this.viewType = 1
        this.context = context
        this.checkList = checkList
        this.items = items
        // In this mode ebird holds a URL string. In the other mode it holds ObleTroData, which
        // is why the field is typed Serializable.
        this.ebird = "https://www.audubon.org/bird-guide"
    }

    /**
     * The arguments are stored crosswise, so the names of the parameters and the fields do not
     * match in this mode.
     */
    constructor(context: Context, ebird: ArrayList<*>, obleTroData: ObleTroData, checkList: ArrayList<*>) : super() {
        this.viewType = 0
        this.ebird = obleTroData
        this.context = context
        // In this mode checkList holds the taxonomy rows and items holds the checklist
        this.checkList = ebird
        this.items = checkList
    }
    /**
     * In mode 0 the count comes from the taxonomy list, otherwise from the record list; for
     * example, 12 records checked against 3 responses give 12 rows.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> checkList.size
            else -> items.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val taxonomyView = LayoutInflater.from(parent.context).inflate(R.layout.feeding_page, parent, false)
                FeedingPageViewHolder(taxonomyView).apply {
                    // The !! asserts that the layout holds each id, so a missing view fails when
                    // the row is created instead of when it is bound.
                    nameText = taxonomyView.findViewById<TextView>(R.id.name_text)!!
                    rowLayout = taxonomyView.findViewById<RelativeLayout>(R.id.row_layout)!!
                    listView = taxonomyView.findViewById<RecyclerView>(R.id.list_view)!!
                }
            }
            else -> {
                // The data-binding inflate returns the CheckItemBinding whose label, checkbox,
                // divider and icon onBindViewHolder fills in.
                DataBindingUtil.inflate<CheckItemBinding>(LayoutInflater.from(parent.context), R.layout.bird_trial_d, parent, false).let {
                    CheckRowViewHolder(it)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            0 -> {
                val viewHolder = holder as FeedingPageViewHolder
                val taxonomy = checkList[position] as Taxonomy
                viewHolder.nameText.text = taxonomy.name
                // A tap on the row hands the holder, this adapter, the Taxonomy and the code 1 to
                // the listener.
                viewHolder.rowLayout.setOnClickListener(ActionClickListener(viewHolder, this, taxonomy, 1))
            }
            else -> {
                val viewHolder = holder as CheckRowViewHolder
                val displayedItem = (items as List<BirdRecord>)[position].name
                viewHolder.binding.labelView.text = displayedItem
                viewHolder.binding.checkBox.also {
                    // The loop stops at the first response whose comName equals the record name,
                    // with case counting, and leaves the box checked. If nothing matches, the box
                    // ends unchecked after the last comparison. With no responses it keeps the
                    // state of the reused view.
                    for (birdResponse in (checkList as ArrayList<E_BirdResponse>)) {
                        it.isChecked = displayedItem.equals(birdResponse.comName, ignoreCase = false)
                        if (it.isChecked) break
                    }
                }
                // The divider and the icon each get their own listener for the same record, with
                // the codes 2 and 1.
                viewHolder.binding.divider.setOnClickListener(ActionClickListener(viewHolder, (items as List<BirdRecord>)[position], this, 2))
                viewHolder.binding.iconView.setOnClickListener(ClickDispatcher(1, (items as List<BirdRecord>)[position], this))
            }
        }
    }
}
