/*
 * Looks up the fragment's current customer and passes it to the biometric service, either as a
 * dialog with two actions or as a direct primary-user update with one action.
 */
package app.webpage

import com.talderix.gooutdoors.services.DataManager

suspend fun setPrimaryUser(customerService: DataManager, fragment: WebPageFragment, mode: Int) {
        // Nothing happens when no customer matches customerId.
        customerService.getCustomerByID(fragment.customerId)?.let { customer ->

            if (mode > 1) {
                fragment.biometricService.showSetPrimaryUserDialog(
                    customer,
                    fragment.positiveClickListener,
                    fragment,
                    primaryUserAction(fragment, 0),
                    primaryUserAction(fragment, 1)
                )
            } else {
                fragment.biometricService.setPrimaryUser(
                    customer,
                    fragment.positiveClickListener,
                    fragment,
                    primaryUserAction(fragment, 2)
                )
            }
        }
    }
