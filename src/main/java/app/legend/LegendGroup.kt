package app.legend

import com.sytenix.mapping.layers.LegendInfo

/** One layer's legend: its title and the legend entries drawn under it. */
class LegendGroup(val title: String, val entries: List<LegendInfo>)
