package app.license

import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.Customer

/** Picks the primary user through the view model and selects it in the list. */
class SetPrimaryUserCoroutine2(
    @JvmField val fragment: LicenseListFragment,
    @JvmField val activity: MainActivity,
    continuation: y7.d_2?
) : A7.j_2(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (this.create(scope as a9.B_2, continuation as y7.d_2) as SetPrimaryUserCoroutine2).invokeSuspend(Unit)
    }

    override fun create(obj: Any?, continuation: y7.d_2): y7.d_2 {
        return SetPrimaryUserCoroutine2(this.fragment, this.activity, continuation)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons = z7.a_2.COROUTINE_SUSPENDED
        var result = obj
        val fragment = this.fragment
        // label 0 calls selectPrimaryUser and label 1 is the resume with its result in obj; any
        // other value throws.
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            s4.a_2.D(result)
        } else {
            s4.a_2.D(result)
            val model = fragment.getViewModel()
            this.label = 1
            result = model.selectPrimaryUser(this)
            if (result === coroutineSingletons) {
                return coroutineSingletons
            }
        }
        // A null customer means no dialog and no selection.
        val customer = result as Customer?
        if (customer != null) {
            val msg = "Setting " + customer.firstName + " " + customer.lastName + " as primary user"
            // The confirmation goes through showErrorDialog with the title "Primary User Set", and
            // opens before the list selection changes.
            this.activity.showErrorDialog("Primary User Set", msg, false)
            fragment.handleCustomerSelected(customer, false)
        }
        return Unit
    }
}
