/*
 * Seven-icon toolbar that inflates its layout into itself and wires each icon to a
 * MapsToolbarAction built from this toolbar and a fixed index from 0 to 6. Selection is kept in
 * each icon's isSelected flag. getButtonSelected reads those flags to report a PanelType, and
 * clearSelection resets the flags and backgrounds together.
 */
package com.talderix.gooutdoors.modules.arcGIS.maps.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.modules.arcGIS.maps.viewmodels.SyteNixViewModel
import app.databinding.MapsToolbarBinding
import app.maps.ui.MapsToolbarAction
import app.maps.ui.MultiClickListener
import app.maps.ui.PanelType
import androidx.core.content.ContextCompat

class MapsToolbar(context: Context, attrs: AttributeSet) : LinearLayout(context,attrs) {

    private val binding: MapsToolbarBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = MapsToolbarBinding.inflate(inflater, this, true)

        // Indexes follow the listener order here, from legend as 0 to art as 6, which differs from
        // the order getButtonSelected checks in.
        binding.ivLegend.setIconClickListener(MapsToolbarAction(this, 0))
        binding.ivLayers.setIconClickListener(MapsToolbarAction(this, 1))
        binding.ivBasemaps.setIconClickListener(MapsToolbarAction(this, 2))
        binding.ivMeasurement.setIconClickListener(MapsToolbarAction(this, 3))
        binding.ivDrop.setIconClickListener(MapsToolbarAction(this, 4))
        binding.ivDownload.setIconClickListener(MapsToolbarAction(this, 5))
        binding.ivArt.setIconClickListener(MapsToolbarAction(this, 6))

    }


    /**
     * The property and the getSyteNixViewModel/setSyteNixViewModel pair share this one nullable
     * field. Nothing else in the toolbar reads it.
     */
    var viewModel : SyteNixViewModel? = null
    fun getSyteNixViewModel(): SyteNixViewModel? = viewModel
    fun setSyteNixViewModel(viewModel: SyteNixViewModel?){
        this.viewModel = viewModel
    }

    /**
     * Passes a MultiClickListener this toolbar, the receiver icon, the clicked-outline drawable
     * (loaded on each call), the action and the constant 0. MeasurementView passes 1 in that slot.
     */
    fun ImageView.setIconClickListener(function: () -> Unit) {
        var dark =  ContextCompat.getDrawable(this.context, R.drawable.clicked_button_outline)
        setOnClickListener(MultiClickListener(this@MapsToolbar, this, dark, function, 0))
    }

    /**
     * The first selected icon in this order wins, so Art beats Drop and Download. With no flag set
     * the result is NothingSelected.
     */
    fun getButtonSelected() : PanelType{
        if (binding.ivLegend.isSelected) return PanelType.Legend
        if (binding.ivLayers.isSelected) return PanelType.Layers
        if (binding.ivBasemaps.isSelected) return PanelType.BaseMaps
        if (binding.ivMeasurement.isSelected) return PanelType.Measurement
        if (binding.ivArt.isSelected) return PanelType.Art
        if (binding.ivDrop.isSelected) return PanelType.WaypointPin
        if (binding.ivDownload.isSelected) return PanelType.Download
        return PanelType.NothingSelected
    }



    /**
     * Clears every icon, so a following getButtonSelected returns NothingSelected.
     */
    fun clearSelection(){
        binding.ivLegend.background = null
        binding.ivLegend.isSelected = false
        binding.ivLayers.background = null
        binding.ivLayers.isSelected = false
        binding.ivBasemaps.background = null
        binding.ivBasemaps.isSelected = false
        binding.ivMeasurement.background = null
        binding.ivMeasurement.isSelected = false
        binding.ivDrop.background = null
        binding.ivDrop.isSelected = false
        binding.ivDownload.background = null
        binding.ivDownload.isSelected = false
        binding.ivArt.background = null
        binding.ivArt.isSelected = false

    }

    companion object {
        const val ZERO_STATE = 0
    }
}
