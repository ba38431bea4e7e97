package notifications

import android.content.Context

import com.braze.Braze

import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.KeyDateSignup

/**
 * Key date push notifications: the customer's selected key date categories are put on the
 * messaging user, whose campaigns send the notifications.
 */
object KeyDateNotifications {

    const val CATEGORIES_ATTRIBUTE = "key_date_categories"
    const val RESIDENT_ATTRIBUTE = "key_date_resident"
    const val TEST_MODE_ATTRIBUTE = "key_date_test_mode"

    /**
     * Signs the customer up for the key dates of the selected categories; an empty selection
     * clears the sign-up.
     */
    @JvmStatic
    fun schedule(category: KeyDateSignup, customer: Customer, testMode: Boolean, ctx: Context) {
        val braze = Braze.getInstance(ctx)
        braze.changeUser(customer.id.toString())
        val user = braze.currentUser ?: return
        user.setCustomAttributeArray(
            CATEGORIES_ATTRIBUTE,
            category.categories.map { it.toString() }.toTypedArray()
        )
        user.setCustomAttribute(RESIDENT_ATTRIBUTE, category.isResident)
        user.setCustomAttribute(TEST_MODE_ATTRIBUTE, testMode)
    }
}
