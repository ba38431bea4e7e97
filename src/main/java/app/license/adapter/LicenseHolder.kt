package app.license.adapter

import app.databinding.AbstractLicenseDetailBinding
import androidx.recyclerview.widget.RecyclerView

/** Row of LicenseListAdapter's kind 1. */
class LicenseHolder(val binding: AbstractLicenseDetailBinding) : RecyclerView.ViewHolder(binding.root)
