package app.form

import androidx.recyclerview.widget.RecyclerView
import app.databinding.VehicleQuestionBinding

/**
 * One vehicle row of the vehicle assignment list.
 */
class VehicleViewHolder(val adapter: VehicleAdapter, val binding: VehicleQuestionBinding) : RecyclerView.ViewHolder(binding.root)
