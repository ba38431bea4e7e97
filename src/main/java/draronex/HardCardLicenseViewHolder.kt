package draronex

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SummaryBinding

/**
 * One license row of a hard card's license list.
 */
class HardCardLicenseViewHolder(val binding: SummaryBinding) : RecyclerView.ViewHolder(binding.root)
