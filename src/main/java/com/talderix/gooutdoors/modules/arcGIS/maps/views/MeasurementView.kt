/*
 * Measurement panel with area, distance and point icons, a unit spinner, a result text and a
 * delete button. Choosing an icon writes a DrawMode into the view model's attachmentState and
 * reloads the spinner with matching entries. onItemSelected then reads that mode to decide whether
 * the chosen entry sets distanceUnit, areaUnit or coordinateFormat, and asks the view model to
 * recompute. Delete clears the mode, points, both graphics and the result, then reloads the
 * default units. Every effect beyond this view's own widgets goes through the nullable view model,
 * so nothing reaches it until setSyteNixViewModel is called.
 */
package com.talderix.gooutdoors.modules.arcGIS.maps.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sytenix.Color
import com.sytenix.geometry.AreaUnit
import com.sytenix.geometry.AreaUnitId
import com.sytenix.geometry.CoordinateFormatter
import com.sytenix.geometry.LatitudeLongitudeFormat
import com.sytenix.geometry.LinearUnit
import com.sytenix.geometry.LinearUnitId
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.modules.arcGIS.maps.viewmodels.SyteNixViewModel
import app.databinding.MeasurementViewBinding
import app.maps.ui.DrawMode
import app.maps.ui.MultiClickListener
import androidx.core.content.ContextCompat

class MeasurementView(context: Context, attributeSet: AttributeSet) : LinearLayout(context,attributeSet), AdapterView.OnItemSelectedListener {
    val binding: MeasurementViewBinding
    /**
     * Set only in setUpSpinner, at the same time as the item-selected listener, so onItemSelected
     * never reads it uninitialized.
     */
    private lateinit var spinnerAdapter: ArrayAdapter<CharSequence>

    init {
        // Inflated without attaching, then added by hand and bound to that added view.
        val view = LayoutInflater.from(context).inflate(R.layout.measurement_view,this,false)
        addView(view)
        binding = MeasurementViewBinding.bind(view)
        binding.areaIcon.setIconClickListener { selectAreaMode() }
        binding.distanceIcon.setIconClickListener { selectDistanceMode() }
        binding.pointIcon.setIconClickListener { selectPointMode() }
        binding.deleteButton.setOnClickListener { resetMeasurement() }

    }


    private var viewModel : SyteNixViewModel? = null
    fun getSyteNixViewModel(): SyteNixViewModel? = viewModel
    fun setSyteNixViewModel(viewModel: SyteNixViewModel?){
        this.viewModel = viewModel
    }

    /**
     * The mode is written before the spinner reloads because onItemSelected branches on
     * attachmentState to interpret the new entry.
     */
    private fun selectAreaMode(){
        viewModel?.attachmentState?.setValue(DrawMode.Area)
        setUpSpinner(R.array.measure_area_units)
    }
    private fun selectDistanceMode(){
        viewModel?.attachmentState?.setValue(DrawMode.Distance)
        setUpSpinner(R.array.measure_distance_units)
    }
    /**
     * Clears stored points before entering point mode. Because the spinner call sits inside apply,
     * a null view model also skips the spinner reload, unlike the other two modes.
     */
    private fun selectPointMode(){
        viewModel?.apply {
            points.clear()
            attachmentState.setValue(DrawMode.Point)
            setUpSpinner(R.array.coordinate_format)
        }
    }

    /**
     * Takes any string-array resource id and registers this view as the listener, so every reload
     * ties the entries to the current mode.
     */
    private fun setUpSpinner(areaArray: Int){
        binding.spinner.onItemSelectedListener = this
        ArrayAdapter.createFromResource(
            this.context,
            areaArray,
            android.R.layout.simple_spinner_item
        ).also { arrayAdapter ->
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
            binding.spinner.adapter = arrayAdapter
            spinnerAdapter = arrayAdapter

        }
    }

    /**
     * Same as the MapsToolbar helper except that the final constant passed to MultiClickListener
     * is 1.
     */
    fun ImageView.setIconClickListener(function: () -> Unit) {
        var dark =  ContextCompat.getDrawable(this.context, R.drawable.clicked_button_outline)
        setOnClickListener(MultiClickListener(this@MeasurementView, this, dark, function, 1))
    }

    /**
     * Resets all three mode icons and leaves attachmentState null.
     */
    fun clearIconSelection(){
        binding.areaIcon.background = null
        binding.areaIcon.isSelected = false
        viewModel?.attachmentState?.setValue(null)
        binding.distanceIcon.background = null
        binding.distanceIcon.isSelected = false
        viewModel?.attachmentState?.setValue(null)
        binding.pointIcon.background = null
        binding.pointIcon.isSelected = false
        viewModel?.attachmentState?.setValue(null)
    }

    /**
     * With a null view model only the result text is cleared. Otherwise points, icons and both
     * graphic geometries are reset before the default units are loaded.
     */
    private fun resetMeasurement(){
        binding.resultText.text = ""
        viewModel?.apply {
            attachmentState.setValue(null)
            points.clear()
            clearIconSelection()
            lineGraphic.geometry = null
            measureGraphic.geometry = null
            setUpSpinner(R.array.measure_units_default)
        }
    }



    companion object {
        const val ZERO_STATE = 0
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Recolours the closed spinner's shown label black on each selection.
        val spinnerText = parent?.getChildAt(0) as TextView
        spinnerText.setTextColor(android.graphics.Color.BLACK)

        when(viewModel?.attachmentState?.value){
            // Distance labels are lowercased with spaces removed, then matched in order against
            // the lowercased simple class name of each LinearUnitId value. For example, "Statue
            // Mile" becomes "statuemile" and hits the first branch, giving Miles. An unmatched
            // label gives Other.
            DrawMode.Distance -> {
                // Spinner labels are matched against the lower-cased unit class names
                viewModel?.distanceUnit = when (spinnerAdapter.getItem(position).toString().lowercase()
                    .replace(" ","")) {
                    "StatueMile".lowercase() -> LinearUnit(LinearUnitId.Miles)
                    LinearUnitId.Kilometers.javaClass.simpleName.lowercase() -> LinearUnit(LinearUnitId.Kilometers)
                    LinearUnitId.Centimeters.javaClass.simpleName.lowercase() -> LinearUnit(LinearUnitId.Centimeters)
                    LinearUnitId.NauticalMiles.javaClass.simpleName.lowercase() -> LinearUnit(LinearUnitId.NauticalMiles)
                    LinearUnitId.Inches.javaClass.simpleName.lowercase() -> LinearUnit(LinearUnitId.Inches)
                    LinearUnitId.Miles.javaClass.simpleName.lowercase() -> LinearUnit(LinearUnitId.Miles)
                    LinearUnitId.Feet.javaClass.simpleName.lowercase() -> LinearUnit(LinearUnitId.Feet)
                    LinearUnitId.Meters.javaClass.simpleName.lowercase() -> LinearUnit(LinearUnitId.Meters)
                    LinearUnitId.Yards.javaClass.simpleName.lowercase() -> LinearUnit(LinearUnitId.Yards)
                    LinearUnitId.Millimeters.javaClass.simpleName.lowercase() -> LinearUnit(LinearUnitId.Millimeters)
                    else -> LinearUnit(LinearUnitId.Other)
                }
                // The label keeps the spinner's original text, not the normalized key.
                viewModel?.unitLabel = "${spinnerAdapter.getItem(position)}"
                viewModel?.updateDistance()
            }
            DrawMode.Area -> {
                // Area labels must match exactly, including case. "Sq yards" maps to SquareYards,
                // while "Sq Yards" would fall through to Other.
                viewModel?.areaUnit = when ("${spinnerAdapter.getItem(position)}"){
                    "Acres" -> AreaUnit(AreaUnitId.Acres)
                    "Sq Centimeters" -> AreaUnit(AreaUnitId.SquareCentimeters)
                    "Hectares" -> AreaUnit(AreaUnitId.Hectares)
                    "Sq Kilometers" -> AreaUnit(AreaUnitId.SquareKilometers)
                    "Sq Meters" -> AreaUnit(AreaUnitId.SquareMeters)
                    "Sq Miles" -> AreaUnit(AreaUnitId.SquareMiles)
                    "Sq Millimeters" -> AreaUnit(AreaUnitId.SquareMillimeters)
                    "Sq Feet" -> AreaUnit(AreaUnitId.SquareFeet)
                    "Sq yards" -> AreaUnit(AreaUnitId.SquareYards)
                    "Sq Decimeters" -> AreaUnit(AreaUnitId.SquareDecimeters)
                    else -> AreaUnit(AreaUnitId.Other)
                }
                viewModel?.areaLabel = "${spinnerAdapter.getItem(position)}"
                viewModel?.updateArea()
            }
            DrawMode.Point -> {
                // Formats are chosen by position, not text, so the coordinate_format array must
                // stay in the order decimal degrees, degrees-minutes-seconds,
                // degrees-decimal-minutes. Any later position falls back to decimal degrees.
                viewModel?.coordinateFormat = when (position) {
                    0 -> LatitudeLongitudeFormat.DecimalDegrees
                    1 -> LatitudeLongitudeFormat.DegreesMinutesSeconds
                    2 -> LatitudeLongitudeFormat.DegreesDecimalMinutes
                    else -> LatitudeLongitudeFormat.DecimalDegrees
                }
                // Only the first stored point is formatted. With no points the format is still
                // stored but nothing is shown.
                viewModel?.let { viewModel ->
                    if (viewModel.points.isNotEmpty()) {
                        val textDisplay = CoordinateFormatter.toLatitudeLongitudeOrNull(
                            viewModel.points.first(), viewModel.coordinateFormat, 4
                        )
                        // The result is written through the view model's binding to its
                        // measurementView, and nothing is written when that binding is null.
                        viewModel.binding?.apply {
                            measurementView.binding.resultText.apply {
                                text = textDisplay
                                setTextColor(Color.black.argb)
                            }
                        }

                        // After a format change the measure graphic switches to the point symbol.
                        viewModel.measureGraphic.symbol = viewModel.pointSymbol
                    }
                }
            }
            // With no mode chosen, the selection has no effect.
            null -> {}
        }
    }

    /**
     * Keeps the label black when the spinner loses its selection.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        val spinnerText = parent?.getChildAt(0) as TextView
        spinnerText.setTextColor(android.graphics.Color.BLACK)
    }
}
