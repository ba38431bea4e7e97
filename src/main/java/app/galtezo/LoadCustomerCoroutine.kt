/*
 * Loads the customer identified by the bundle's "customerId" int and stores it on the fragment.
 */
package app.galtezo

import android.os.Bundle
import app.galtezo.FormFragment

class LoadCustomerCoroutine(
    private val fragment: FormFragment,
    private val arguments: Bundle
) {
    suspend fun load() {
        fragment.customer = fragment
            .dataManager
            .getCustomerByID(arguments.getInt("customerId"))
    }
}
