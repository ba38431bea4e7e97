/*
 * Binds one tide prediction row. executeBindings reads the prediction at position from viewModel
 * and writes its high/low label, time and height into three text views. position and viewModel are
 * plain properties, so assigning them marks nothing dirty; a caller must assign both and then call
 * invalidateAll, which sets a flag and requests a rebind. The init block finds the views through
 * mapBindings, clears their tags and calls invalidateAll so that the first pass fills the row.
 * dirtyFlags is only read and written under the instance lock.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.talderix.gooutdoors.modules.toolbox.tides.TidesPageViewModel
import com.talderix.gooutdoors.utilities.AppUtilities

class ItemTideViewBinding(view: View) : ViewDataBinding(null as Any?, view, 0) {
    
    /**
     * Starts at -1, so every bit is set and the first executeBindings pass always rebinds, even before invalidateAll runs.
     */
    var dirtyFlags: Long = -1
    
    var position: Int? = null
    
    var viewModel: TidesPageViewModel? = null
    
    val statusText: TextView
    
    val vectorText: TextView
    
    val dateText: TextView
    
    override fun executeBindings() {
        val dirtyFlags: Long
        // Copy and clear the flags under the lock, so a change flagged while executeBindings runs stays set for
        // the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val index = position
        val vm = viewModel
        // Only the low three bits are tested; the 4 set by invalidateAll falls inside this mask.
        val dirty = dirtyFlags and 7L
        var highLow: String? = null
        var time: String? = null
        var vector: String? = null
        if (dirty != 0L) {
            // safeUnbox turns a null position into 0, so an unset position shows the first
            // prediction.
            val target = ViewDataBinding.safeUnbox(index)
            if(vm != null) {
                // Only type "L" reads as "Low"; every other type, including an empty one, reads as
                // "High".
                highLow = if(vm.getPrediction(target).type == "L") "Low" else "High"
                vm.utilities
                // dateTime must contain a space, because element 1 of the split (the part after
                // the first space) is passed on as the time.
                val dateTime = vm.getPrediction(target).dateTime.split(" ")

                time = AppUtilities.formatTime(dateTime[1])
                // The value is rounded to two places, so a vector of "3.456" becomes "3.46" and
                // then "3.46 Ft". The vector must parse as a Double.
                vector = String.format("%.2f", vm.getPrediction(target).vector.toDouble())
                vector += " Ft"
            }
        }
        if (dirty != 0L) {
            // With viewModel null the three texts stay null and are still written, so a reused row
            // does not keep its old text.
            TextViewBindingAdapter.setText(statusText, highLow)
            TextViewBindingAdapter.setText(vectorText, vector)
            TextViewBindingAdapter.setText(dateText, time)
        }
    }
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }
    
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }

        requestRebind()
    }
    
    /**
     * The super call registers 0 observable fields, so there is never a field change to handle
     * here.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }
    
    companion object {
        const val DEFAULT_ID = 0
    }

    init {
        val bindings: Array<Any?> =
            ViewDataBinding.mapBindings(null, view, 4, null, null)
        statusText =
                bindings[1] as TextView
        vectorText =
                bindings[3] as TextView
        dateText =
                bindings[2] as TextView
        (bindings[0] as CardView).setTag(null)
        statusText.setTag(null)
        vectorText.setTag(null)
        dateText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
