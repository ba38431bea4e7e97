package app.license

import com.talderix.gooutdoors.models.Customer

/** Loads a customer by id and stores it on the license list fragment. */
class CustomerLoadCoroutine(
    @JvmField val fragment: LicenseListFragment,
    @JvmField val customerId: Int,
    continuation: y7.d_2?
) : A7.j_2(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Carries the target fragment across the suspension; the resumed branch reads it instead of
     * fragment.
     */
    @JvmField var pendingFragment: LicenseListFragment? = null
    @JvmField var label: Int = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (this.create(scope as a9.B_2, continuation as y7.d_2) as CustomerLoadCoroutine).invokeSuspend(Unit)
    }

    override fun create(obj: Any?, continuation: y7.d_2): y7.d_2 {
        return CustomerLoadCoroutine(this.fragment, this.customerId, continuation)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons = z7.a_2.COROUTINE_SUSPENDED
        var result = obj
        val target: LicenseListFragment?
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            target = this.pendingFragment
            s4.a_2.D(result)
        } else {
            s4.a_2.D(result)
            target = this.fragment
            val dataManager = target.getDataManager()
            // Set before the call, because a suspended call resumes in the other branch.
            this.pendingFragment = target
            this.label = 1
            val customerByID = dataManager.getCustomerByID(this.customerId, this)
            if (customerByID === coroutineSingletons) {
                return coroutineSingletons
            }
            result = customerByID
        }
        // A null result clears the fragment's customer.
        target!!.customer = result as Customer?
        return Unit
    }
}
