package app.license

import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.services.DataManager

/** Marks the given customer as the primary user. */
class PrimaryUserCoroutine(
    @JvmField val fragment: LicenseListFragment,
    @JvmField val customer: Customer,
    continuation: y7.d_2?
) : A7.j_2(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (this.create(scope as a9.B_2, continuation as y7.d_2) as PrimaryUserCoroutine).invokeSuspend(Unit)
    }

    override fun create(obj: Any?, continuation: y7.d_2): y7.d_2 {
        return PrimaryUserCoroutine(this.fragment, this.customer, continuation)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons = z7.a_2.COROUTINE_SUSPENDED
        // label 0 starts setPrimaryUser and label 1 is the resume, whose result is ignored; any
        // other value throws.
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            s4.a_2.D(obj)
        } else {
            s4.a_2.D(obj)
            val dataManager = this.fragment.getDataManager()
            // Only the customer's id reaches setPrimaryUser; nothing on the fragment is updated
            // afterwards.
            val id = this.customer.id
            this.label = 1
            // The second argument keeps its default value.
            if (DataManager.`setPrimaryUser$default`(dataManager, id, null, this, 2, null) === coroutineSingletons) {
                return coroutineSingletons
            }
        }
        return Unit
    }
}
