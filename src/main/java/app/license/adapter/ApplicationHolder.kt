package app.license.adapter

import app.databinding.ItemLicenseApplicationBinding
import androidx.recyclerview.widget.RecyclerView

/** Row of LicenseListAdapter's kind 0. */
class ApplicationHolder(val adapter: LicenseListAdapter, val binding: ItemLicenseApplicationBinding) : RecyclerView.ViewHolder(binding.root)
