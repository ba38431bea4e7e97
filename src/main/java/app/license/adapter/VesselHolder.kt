package app.license.adapter

import app.databinding.TableRowsBinding
import androidx.recyclerview.widget.RecyclerView

/** Row of LicenseListAdapter's kind 5. */
class VesselHolder(val adapter: LicenseListAdapter, val binding: TableRowsBinding) : RecyclerView.ViewHolder(binding.root)
