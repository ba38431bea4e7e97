/*
 * Handles a selected string in one of two ways. Kind 0 sends it with the previous state code to
 * the address helper as a STATE change and passes the result to ActionDispatcher. Other kinds post
 * a TaskRunner on the vehicle form's root view.
 */
package app.form

import com.talderix.gooutdoors.models.AddressFormHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VehicleFormBinding
import com.talderix.gooutdoors.models.Address
import com.talderix.gooutdoors.models.AddressPart
import com.talderix.gooutdoors.models.GalteZo
import com.talderix.gooutdoors.models.FormQuestion
import kotlin.jvm.internal.Ref

class SelectionCallback(
    private val context: Any?,
    private val owner: RecyclerView.Adapter<*>,
    private val item: Any?,
    private val kind: Int
) : Function2<Any, Any, Any?> {
    override operator fun invoke(code: Any, text: Any): Any? {
        val selected = text as String

        if (kind == 0) {
            // The previous state is read from a shared reference at call time, so it reflects the
            // latest value written to it.
            val prevState = context as Ref.ObjectRef<*>
            val stateCode = prevState.element as String?
            val adapter = owner as GalteZoAdapter
            val question = item as GalteZo
            // Each value the helper produces is passed to ActionDispatcher kind 0 for this adapter
            // and question.
            AddressFormHelper.create().addressChangedFunction(
                stateCode,
                selected,
                AddressPart.STATE,
                { ActionDispatcher(0, adapter, question)(it) }
            )

            return Unit
        }
        val binding = context as VehicleFormBinding
        val adapter = owner as FormAdapter
        val codeTable = item as FormQuestion
        val runner = TaskRunner(adapter, selected, codeTable, 0)
        // The update is queued on the view's message queue instead of running inside this
        // callback.
        binding.root.post(runner)
        return Unit
    }
}
