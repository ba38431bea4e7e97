package app.license.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Reservation row of ReservationAdapter; the adapter looks the text views up once per holder. */
class ReservationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var facilityName: TextView
    lateinit var checkIn: TextView
    lateinit var checkOut: TextView
    lateinit var site: TextView
}
