package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TableBindingBase

/** One harvest record row of HarvestRecordAdapter. */
class HarvestRecordViewHolder(val binding: TableBindingBase) : RecyclerView.ViewHolder(binding.root)
