package app.license.adapter

import app.util2.ResolverContext
import androidx.recyclerview.widget.RecyclerView

/** Row of LicenseListAdapter's kind 0. */
class ApplicationHolder(val adapter: LicenseListAdapter, val binding: ResolverContext) : RecyclerView.ViewHolder(binding.root)
