package app.license.adapter

import app.databinding.LicenseGroupBinding
import androidx.recyclerview.widget.RecyclerView

/** Row of LicenseListAdapter's kind 4. */
class GroupHolder(val binding: LicenseGroupBinding) : RecyclerView.ViewHolder(binding.root)
