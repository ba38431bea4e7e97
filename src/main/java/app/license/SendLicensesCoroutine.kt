package app.license

import app.sender.LicenseSender
import com.talderix.gooutdoors.models.Customer

/** Sends the customer's licenses for the "my_licenses" page. */
class SendLicensesCoroutine(
    @JvmField val fragment: LicenseListFragment,
    @JvmField val customer: Customer,
    continuation: y7.d_2?
) : A7.j_2(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * sender and page live on the object so the resumed branch can still send after
     * getProdCustomerIds suspends.
     */
    @JvmField var sender: LicenseSender? = null
    @JvmField var page: String? = null
    @JvmField var label: Int = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (this.create(scope as a9.B_2, continuation as y7.d_2) as SendLicensesCoroutine).invokeSuspend(Unit)
    }

    override fun create(obj: Any?, continuation: y7.d_2): y7.d_2 {
        return SendLicensesCoroutine(this.fragment, this.customer, continuation)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons = z7.a_2.COROUTINE_SUSPENDED
        var result = obj
        val fragment = this.fragment
        val page: String?
        val sender: LicenseSender?
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            page = this.page
            sender = this.sender
            s4.a_2.D(result)
        } else {
            s4.a_2.D(result)
            sender = LicenseSender
            val dataManager = fragment.getDataManager()
            this.sender = sender
            this.page = "my_licenses"
            this.label = 1
            result = dataManager.getProdCustomerIds(this)
            if (result === coroutineSingletons) {
                return coroutineSingletons
            }
            // Reached only when the fetch returned without suspending; the value matches what was
            // stored in this.page.
            page = "my_licenses"
        }
        // Null ids are passed on to send as they are.
        val prodCustomerIds = result as String?
        val isTestMode = fragment.getDataManager().isTestMode
        sender!!.send(page, prodCustomerIds, this.customer, isTestMode)
        return Unit
    }
}
