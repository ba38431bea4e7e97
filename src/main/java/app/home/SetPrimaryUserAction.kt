/*
 * A suspend action that ignores its scope and has the fragment's dataManager make customer the
 * primary user with token.
 */
package app.home

import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.Token

import kotlinx.coroutines.CoroutineScope

/** Marks [customer] as the primary user. */
class SetPrimaryUserAction(
    private val fragment: BaseFragment,
    val customer: Customer,
    private val token: Token
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null customer.id throws here, before dataManager is called.
        fragment.dataManager.setPrimaryUser(customer.id!!, token)
    }
}
