/*
 * Binds one license detail card. executeBindings takes the entry at position in
 * viewModel.filterState.value and writes its license, dates, coordinates, county, body of water
 * and description into eight text views. Every field except license gets a label prefix, and both
 * dates go through WebHelper.formatDate. Assigning position and viewModel marks nothing dirty, so
 * a caller follows them with invalidateAll. The init block maps the nine views, clears their tags,
 * marks the root and requests the first rebind.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseViewViewModel
import app.data2.WebHelper

class LicenseViewBinding(view: View) :
    ViewDataBinding(null as Any?, view, 0) {
    
    
    var dirtyFlags: Long = -1
    
    var position: Int? = null

    var viewModel: LicenseViewViewModel? = null

    
    val licenseText: TextView
    
    val startDateText: TextView
    
    val endDateText: TextView
    
    val latitudeText: TextView
    
    val longitudeText: TextView
    
    val countyText: TextView
    
    val bodyOfWaterText: TextView
    
    val descriptionText: TextView
    
    /**
     * Copies and clears the flags under the lock; see ItemTideViewBinding.executeBindings.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val index = position
        var vm = viewModel
        val dirty = dirtyFlags and 7L
        var description: String? = null
        var endDate: String? = null
        var startDate: String? = null
        var longitude: String? = null
        var bodyOfWater: String? = null
        var latitude: String? = null
        var license: String? = null
        var county: String? = null
        if (dirty != 0L) {
            // A null position unboxes to 0, so the first entry is shown.
            val target = ViewDataBinding.safeUnbox(index)
            if(vm != null) {
                // While viewModel is set, filterState.value must be non-null and must hold an
                // index for target. The list is read once into a local, and every field comes from
                // that same entry.
                var vmLicenseListus = vm.filterState.value
                description = "Description: ".plus(vmLicenseListus!![target].locationDescription)
                endDate = "End Date: ".plus(WebHelper.formatDate(vmLicenseListus[target].endDate))
                startDate = "Start Date: ".plus(WebHelper.formatDate(vmLicenseListus[target].startDate))
                longitude = "Longitude: ".plus(vmLicenseListus[target].longitude)
                bodyOfWater = "Body of water: ".plus(vmLicenseListus[target].bodyOfWater)
                latitude = "Latitude: ".plus(vmLicenseListus[target].latitude)
                // license is the only value shown without a label. A county, by contrast, appears
                // as "County: " followed by the county.
                license = vmLicenseListus[target].license
                county = "County: ".plus(vmLicenseListus[target].county)
            }
        }
        if (dirty != 0L) {
            // With viewModel null all eight texts stay null and are still written, which clears
            // any text left from a previous entry.
            TextViewBindingAdapter.setText(licenseText, license)
            TextViewBindingAdapter.setText(startDateText, startDate)
            TextViewBindingAdapter.setText(endDateText, endDate)
            TextViewBindingAdapter.setText(latitudeText, latitude)
            TextViewBindingAdapter.setText(longitudeText, longitude)
            TextViewBindingAdapter.setText(countyText, county)
            TextViewBindingAdapter.setText(bodyOfWaterText, bodyOfWater)
            TextViewBindingAdapter.setText(descriptionText, description)
        }
    }
    
    /**
     * True while any flag is set, including before the first executeBindings pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }
    
    /**
     * Sets bit 4 only; this is inside the 7 mask in executeBindings, so the next pass rebinds all eight views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }

        requestRebind()
    }
    
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }
    
    companion object {
        const val DEFAULT_ID = 0
    }

    init {
        // There are nine slots: 0 is the root CardView, and 1 to 8 are the text views in the order
        // the fields below are assigned.
        val InformationTags = ViewDataBinding.mapBindings(null, view, 9, null, null)
        licenseText =
                InformationTags[1] as TextView
        startDateText =
                InformationTags[2] as TextView
        endDateText =
                InformationTags[3] as TextView
        latitudeText =
                InformationTags[4] as TextView
        longitudeText =
                InformationTags[5] as TextView
        countyText =
                InformationTags[6] as TextView
        bodyOfWaterText =
                InformationTags[7] as TextView
        descriptionText =
                InformationTags[8] as TextView
        (InformationTags[0] as CardView).setTag(null)
        // Clears the tags that mapBindings read to find these views, and setRootTag then marks the
        // root as bound.
        licenseText.setTag(null)
        startDateText.setTag(null)
        endDateText.setTag(null)
        latitudeText.setTag(null)
        longitudeText.setTag(null)
        countyText.setTag(null)
        bodyOfWaterText.setTag(null)
        descriptionText.setTag(null)
        setRootTag(view)
        // Replaces the initial -1 with 4, and requestRebind schedules the pass that fills the
        // card.
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
