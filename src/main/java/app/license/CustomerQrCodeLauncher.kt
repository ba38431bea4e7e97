/*
 * Opens the QR code page for the owner's current customer. It looks the customer up through the
 * owner's data manager. Only if one is found does it replace the current fragment with a
 * CustomerQrCodeFragment carrying the cid and the customer's name.
 */
package app.license

import android.os.Bundle
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.Page
import kotlin.jvm.internal.Ref

class CustomerQrCodeLauncher(
    private val owner: PageEventData,
    private val cidRef: Ref.ObjectRef<String?>,
) {
    suspend fun launch() {
        owner.dataManager.getCustomerByID(owner.viewModel.customerId)?.apply {
            (owner.activity as MainActivity).replaceFragment(
                CustomerQrCodeFragment().apply {
                    arguments = Bundle().apply {
                        // The ref is read when launch runs, so whatever value it holds at that
                        // moment is used.
                        putString("cid", cidRef.element)
                        putString("customerName", getName())
                    }
                },
                Page().apply {
                    pageClass = "GoOutdoorsCustomerQRCodePage"
                    type = 2
                },
            )
        }
    }
}
