package app.form

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseRecyclerButtonsBinding

/**
 * One composite answer row, with its edit and remove buttons.
 */
class FormGalteZoViewHolder(val adapter: FormGalteZoAdapter, val binding: BaseRecyclerButtonsBinding) : RecyclerView.ViewHolder(binding.root)
