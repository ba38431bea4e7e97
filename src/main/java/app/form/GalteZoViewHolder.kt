package app.form

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GalteZoBaseBinding

/**
 * One sub-question row of a composite question.
 */
class GalteZoViewHolder(val adapter: GalteZoAdapter, val binding: GalteZoBaseBinding) : RecyclerView.ViewHolder(binding.root)
