/*
 * Builds the text of one wild report row. executeBindings takes the category at position from
 * viewModel's categoriesLazy and writes its title in bold, followed by its data, into a single
 * text view. Only invalidateAll marks the row dirty, so a caller assigns position and viewModel
 * and then calls it; the init block does this once after mapping the views.
 */
package app.databinding

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.talderix.gooutdoors.modules.other.viewmodels.ReportWildViewModel

class ItemWildReportViewBinding(view: View) :
    ViewDataBinding(null as Any?, view, 0) {
    
    
    var dirtyFlags: Long = -1
    
    var position: Int? = null
    
    var viewModel: ReportWildViewModel? = null
    
    val infoText: TextView
        
    
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val btnViewMoreLess = position
        val vm = viewModel
        val dirty = dirtyFlags and 7L
        var procText: CharSequence? = null
        if (dirty != 0L) {
            // A null position unboxes to 0, which selects the first category.
            val target = ViewDataBinding.safeUnbox(btnViewMoreLess)
            
            if (vm != null) {
                val ssb = SpannableStringBuilder()
                val bold = StyleSpan(Typeface.BOLD)

                val pth = vm.categoriesLazy.value?.get(target)?.title
                // The title gets a trailing space as a separator. A missing or empty title becomes
                // a single space, so the bold span then covers one character.
                val oldpth = if (pth == null || pth.isEmpty()) " " else "${vm.categoriesLazy.value?.get(target)?.title} "
                
                // start is 0 because ssb is new. The span covers only the title, and its exclusive
                // end keeps the data appended afterwards from turning bold.
                val start = ssb.length
                ssb.append(oldpth)

                // bold title prefix
                ssb.setSpan(
                    bold,
                    start,
                    ssb.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // Missing or empty data becomes "". For example, title "Bear" and data "Seen at
                // dusk" give "Bear Seen at dusk" with "Bear " in bold. If categoriesLazy has no
                // value, the row shows only a bold space.
                procText =
                    if (vm.categoriesLazy.value?.get(target)?.data == null || vm.categoriesLazy.value?.get(target)?.data!!.isEmpty()) "" else vm.categoriesLazy.value?.get(target)?.data

                ssb.append(procText)
                procText = ssb
            }
        }
        if (dirty != 0L) {
            TextViewBindingAdapter.setText(infoText, procText)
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
    
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }
    
    companion object {
        const val DEFAULT_ID = 0
    }

    init {
        val bindings: Array<Any?> =
            ViewDataBinding.mapBindings(null, view, 2, null, null)
        infoText =
                bindings[1] as TextView
        (bindings[0] as LinearLayout).setTag(null)
        infoText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
