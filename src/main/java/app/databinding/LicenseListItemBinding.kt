/*
 * Binds one license list row to a customer name. The secondary constructor maps the views with
 * viewIdMap. The private constructor passes slot 3 on to AbstractLicenseListBinding, and the init
 * block takes slot 1 as the name view before calling invalidateAll. position and viewModel come
 * from that superclass, and executeBindings reads them after copying and clearing the dirty flags.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

class LicenseListItemBinding private constructor(
        view: View, bindings: Array<Any?>
    ) :
    AbstractLicenseListBinding(null, view, bindings[3] as TextView) {

        /**
         * Mapping happens here, before the superclass call, so that the private constructor can
         * hand a view from the result to AbstractLicenseListBinding.
         */
        constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap))
        
        var dirtyFlags: Long = -1

        val nameText: TextView
        
        override fun executeBindings() {
            val dirtyFlags: Long
            synchronized(this) {
                dirtyFlags = this.dirtyFlags
                this.dirtyFlags = 0
            }
            val index = position
            val vme = viewModel

            val dirty = dirtyFlags and 7L
            var name: String? = null
            if (dirty != 0L) {
                val target = ViewDataBinding.safeUnbox(index)
                if(vme != null) {
                    // A null customer counts as not primary here, as the safe call on the next line
                    // also allows for it.
                    val visibility = if (vme.getCustomer(target)?.isPrimaryUser == true) View.VISIBLE else View.INVISIBLE
                    // A missing customer or name gives "". For example, a primary customer named
                    // "Ann" shows as "Ann (Primary)", and any other customer shows as just the
                    // name.
                    name = vme.getCustomer(target)?.getName() ?: ""
                    if (visibility == View.VISIBLE) {
                        name = name + " (Primary)"
                    }
                }
            }
            if (dirty != 0L) {
                TextViewBindingAdapter.setText(nameText, name)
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
    
            /**
             * Two views are found by id rather than by binding tag, and this map puts them in
             * slots 2 and 3. Reading viewIdMap in the constructor loads the companion first, so
             * both entries exist before mapBindings runs.
             */
            val viewIdMap = SparseIntArray()
    
            init {
                viewIdMap.put(
                    2131427989, 2
                )
                viewIdMap.put(
                    2131428013, 3
                )
            }
        }
    
        
    init{
        val layoutOnline = bindings[2] as ImageView
        nameText =
                bindings[1] as TextView
        (bindings[0] as CardView).setTag(null)
        nameText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
