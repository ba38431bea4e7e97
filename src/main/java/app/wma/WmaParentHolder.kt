package app.wma

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talderix.gooutdoors.modules.wma.viewmodels.WMAListViewModel

/** A WMA parent zone row; a tap (ClickDispatcher 15) opens the zone's events in [owner]. */
class WmaParentHolder(view: View, val owner: WMAListViewModel) : RecyclerView.ViewHolder(view)
