package app.license.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractLicenseListBinding

/** Customer row of MultiModeAdapter (the licence holders list). */
class LicenseListViewHolder(val binding: AbstractLicenseListBinding) : RecyclerView.ViewHolder(binding.root)
