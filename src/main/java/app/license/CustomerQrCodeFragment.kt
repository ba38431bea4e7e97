/*
 * Shows a customer's name and a QR code. The code is built from the id string passed in the
 * fragment's arguments under "cid", and the name comes from "customerName", so callers must fill
 * both keys before the fragment is shown.
 */
package app.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talderix.gooutdoors.R
import app.home.BaseFragment
import com.talderix.gooutdoors.utilities.AppUtilities

class CustomerQrCodeFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val cid = arguments?.getString("cid")
        val customerName = arguments?.getString("customerName")
        val view = inflater.inflate(R.layout.customer_qr_code, container, false)
        view.apply {
            findViewById<TextView>(R.id.tv_customerName)!!.text = customerName
            // Without a cid the image view is left empty, but the name is still shown.
            cid?.let { customer ->
                val bitmap = AppUtilities.generateCustomerQrCode(customer)
                findViewById<ImageView>(R.id.iv_qrCode)!!.setImageBitmap(bitmap)
            }
        }
        return view
    }
}
