package app.license.adapter

import app.databinding.LicenseDatesBinding
import androidx.recyclerview.widget.RecyclerView

/** Row of LicenseListAdapter's kind 3. */
class DetailHolder(val binding: LicenseDatesBinding) : RecyclerView.ViewHolder(binding.root)
