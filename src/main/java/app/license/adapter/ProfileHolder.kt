package app.license.adapter

import app.databinding.LicenseViewBinding
import androidx.recyclerview.widget.RecyclerView

/** Row of LicenseListAdapter's kind 2. */
class ProfileHolder(val binding: LicenseViewBinding) : RecyclerView.ViewHolder(binding.root)
