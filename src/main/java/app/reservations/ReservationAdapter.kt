/*
 * A RecyclerView adapter that works in one of two modes, chosen by the constructor used. Mode 0
 * inflates data-bound rows and gives each binding the adapter and its position. Mode 1 inflates
 * reservation rows and fills four text views from ReservationModal items. The mode field decides
 * both which holder onCreateViewHolder builds and which cast onBindViewHolder makes, so the two
 * always agree within one adapter.
 */
package app.reservations

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.KeyDateItemBinding
import app.license.adapter.ReservationViewHolder
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.ReservationModal
import com.talderix.gooutdoors.services.toDate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Locale

class ReservationAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mode flag: 0 for binding rows, 1 for reservation rows, set only by the constructors.
     */
    var viewType :Int=0;

    /**
     * Selects binding mode; items is not assigned here.
     */
    constructor(){
        viewType=0;

    }

    lateinit var items:ArrayList<Any?>
    /**
     * Selects reservation mode and keeps the caller's list itself, not a copy.
     */
    constructor(items:ArrayList<Any?>){
        this.viewType=1;
        this.items=items
    }
    override fun getItemCount():Int{
        if(viewType==0){
            return items.count()
        }
        return items.count()
    }
    override fun onBindViewHolder(holder:RecyclerView.ViewHolder,position:Int){
        if(viewType==0){
            var holder:BindingViewHolder=holder as BindingViewHolder
            // Hands the binding this adapter and the row index; what the row shows comes from how
            // the layout uses them.
            holder.binding.adapter = this
            holder.binding.position = position
            // Applies the bindings now so the row shows current values before it is drawn; the
            // fields are plain, so the binding is marked dirty for a reused row.
            holder.binding.invalidateAll()
            holder.binding.executePendingBindings()
        }
        else {
            var holder:ReservationViewHolder=holder as ReservationViewHolder;
                try {
                    // An item that is not a ReservationModal throws here and is caught below, so
                    // the reused row keeps its old text.
                    val reservationModal = items[position] as ReservationModal
                    holder.facilityName.text=reservationModal.facilityName
                    // Month/day/year with a 12-hour clock and AM/PM marker, in the device's
                    // default locale.
                    val outputFormat = SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.getDefault())
                    // A null date, or a null from toDate, leaves just "Check-In: " with nothing
                    // after it.
                    holder.checkIn.text = "Check-In: " + (reservationModal.checkInDate?.toDate()?.let { outputFormat.format(it) } ?: "")
                    holder.checkOut.text = "Check-Out: " + (reservationModal.checkOutDate?.toDate()?.let { outputFormat.format(it) } ?: "")
                    holder.site.text = "Site: " + reservationModal.siteNumber

                } catch (e: Exception) {
                    // Errors are recorded and not rethrown, so one bad item does not stop the list
                    // from binding.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {

        // Reads the adapter's field, not the viewType parameter, so every row in one adapter gets
        // the same kind of holder.
        if(this.viewType==0){
            val inflater = LayoutInflater.from(parent.context)
            val binding = KeyDateItemBinding.inflate(inflater, parent, false)
            return BindingViewHolder(binding)
        }
        else {
            var layoutForYou = LayoutInflater.from(parent.context).inflate(R.layout.reservation_item, parent, false);
            val reservationViewHolder= ReservationViewHolder(layoutForYou);
            // Looks up each view once per holder; the !! makes holder creation fail if the layout
            // lacks one of these ids.
            reservationViewHolder.facilityName=layoutForYou.findViewById<TextView>(R.id.facilityName)!!
            reservationViewHolder.checkIn=layoutForYou.findViewById<TextView>(R.id.checkIn)!!
            reservationViewHolder.checkOut=layoutForYou.findViewById<TextView>(R.id.checkOut)!!
            reservationViewHolder.site=layoutForYou.findViewById<TextView>(R.id.site)!!
            return reservationViewHolder;

        }

    }


}
