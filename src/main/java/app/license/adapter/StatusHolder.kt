package app.license.adapter

import app.databinding.LicenseViewBindingImpl
import androidx.recyclerview.widget.RecyclerView

/** Row of LicenseListAdapter's kind other than 0 to 5. */
class StatusHolder(val binding: LicenseViewBindingImpl) : RecyclerView.ViewHolder(binding.root)
