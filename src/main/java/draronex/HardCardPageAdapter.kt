/*
 * Shows the view model's card list as pages, one per item, and each page shows either a license
 * card or a vessel card. It does this by making one of two sub-layouts in the shared item binding
 * visible and hiding the other. The item count and each bind read the same live-data list. For
 * each card face, the image source is picked in this order: a bitmap from the view model's
 * findImage, then the card's own URL if AppUtils.isValidUrl accepts it, then the configured
 * default URL. The chosen source goes to the view holder's loadImage. License pages also get a
 * nested license list, a customer ID line that is filled from a coroutine, and a QR code. Vessel
 * pages fill the footer text fields instead.
 */
package draronex

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.LicenseCardHostBindingBase
import app.maps.ui.SwitchClickListener
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.modules.draronex.viewmodels.HardCardPageViewModel
import com.talderix.gooutdoors.services.toDate
import com.talderix.gooutdoors.services.toInstant
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.DateFormatPatterns
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.launch

class HardCardPageAdapter(val viewModel: HardCardPageViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate<LicenseCardHostBindingBase>(layoutInflater, R.layout.item_digital_hardcard, parent, false)

        return HardCardViewHolder(this, binding)
    }

    /**
     * When the live data holds no value yet, the count is 0, so no page is bound.
     */
    override fun getItemCount(): Int {
        return viewModel.draroNexLiveData.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as HardCardViewHolder

        val licenseHardCard = vh.binding.cardContent
        val vesselHardCard = vh.binding.footerBinding
        // This is null when the live data has no value. In that case neither branch below runs, so
        // the recycled views keep whatever they showed last.
        val hardCard = viewModel.draroNexLiveData.value?.get(position)

        vh.binding.contentLayout.requestFocus()
        vh.binding.contentLayout.setOnClickListener(SwitchClickListener(6, vh))

        // Camera distance is scaled by screen density so the 3D perspective looks the same on
        // every screen. For example, a density of 2.0 gives 8000 × 2.0 = 16000.
        var scale = vh.binding.root.context.resources.displayMetrics.density
        val cameraDistance = 8000 * scale
        licenseHardCard.avatarView.cameraDistance = cameraDistance
        vh.binding.icon.cameraDistance = cameraDistance

        val license = licenseHardCard.root
        val vessel = vesselHardCard.root

        // The license check comes first, so a card that has both flags set is drawn as a license
        // card.
        if (hardCard != null && hardCard.isLicenseCard) {
            license.visibility = View.VISIBLE
            vessel.visibility = View.GONE
            val context = vh.binding.root.context

            val cardImage =
                viewModel.findImage(position, Int.MIN_VALUE)

            val frontBitMap = cardImage?.getFrontSideImage(context)
            // The card's own front URL wins over the configured default front image. The default
            // is only used when the card's URL fails AppUtils.isValidUrl.
            val frontUrl = if (AppUtils.isValidUrl(hardCard.frontSideUrl)) {
                hardCard.frontSideUrl
            } else {
                viewModel.config?.goOutdoorsLicenseSettings?.hardCardSettings?.licenseFront
            }

            vh.loadImage(licenseHardCard.avatarView, frontBitMap, frontUrl)

            val backCardImage =
                viewModel.findImage(position, Int.MIN_VALUE)

            val backBitMap = backCardImage?.getBackSideImage(context)
            val backUrl = if (AppUtils.isValidUrl(hardCard.backSideUrl)) {
                hardCard.backSideUrl
            } else {
                viewModel.config?.goOutdoorsLicenseSettings?.hardCardSettings?.licenseBack
            }

            vh.loadImage(vh.binding.icon, backBitMap, backUrl)

            val licenses = hardCard.licenses
            // A new nested adapter is created on every bind, so the inner list always reflects
            // this card's current licenses.
            val licenseAdapter = HardCardRecyclerViewAdapter(licenses)
            licenseHardCard.listView.apply {
                this.adapter = licenseAdapter
                this.layoutManager = LinearLayoutManager(this.context)
                (this.adapter as HardCardRecyclerViewAdapter).notifyItemRangeInserted(0, hardCard.licenses.size)
            }
            licenseHardCard.emailView.text = viewModel.selectedCustomer.name
            val dobSettings = viewModel.config?.goOutdoorsLicenseSettings
            // This is empty unless the settings exist and showHardCardDOB is true. Otherwise it
            // becomes two spaces plus "DOB: " and the birth date as MM/dd/yyyy.
            val dob =
                if (dobSettings != null && dobSettings.showHardCardDOB) {
                    DateFormatPatterns.datePatterns // reading it makes sure DateFormatPatterns is initialized
                    "  DOB: ${
                        AppUtils.formatDate(
                            viewModel.selectedCustomer.birthDate?.toDate(),
                            "MM/dd/yyyy"
                        )
                    }"
                } else ""
            // The customer lookup runs in viewModelScope, so nameView is written when the
            // coroutine runs, which is after onBindViewHolder has returned.
            viewModel.viewModelScope.launch {
                // This starts empty and becomes " Hunter Ed: Y" only when the customer's
                // certificate ID is non-null and not "0". If the customer is not found it becomes
                // null, and null is rendered as "" below, so both cases print nothing.
                var hunterEdText:String? = ""

                val hunterSettings = viewModel.config?.goOutdoorsLicenseSettings
                if(hunterSettings != null && hunterSettings.showHardCardHunterSafety){
                    val customerDetail = viewModel.dataManager.getCustomerByID(viewModel.selectedCustomer.customerId)
                    if(customerDetail != null){
                        if (customerDetail.hunterCert?.certificateId != null && customerDetail.hunterCert?.certificateId != "0") {
                            hunterEdText = " Hunter Ed: Y"
                        }
                    }else{
                        hunterEdText = null
                    }
                }

                // The customer_id string takes four arguments in this order: label, customer ID,
                // the DOB text and the hunter text.
                val customerIdLabel = viewModel.config?.generalSettings?.customerIdLabel
                licenseHardCard.nameView.text =
                    context.getString(R.string.customer_id, customerIdLabel, viewModel.selectedCustomer.customerId.toString(), dob, hunterEdText ?: "")
            }

            // The QR code encodes only the customer ID, written as a decimal string.
            val barcodeData = viewModel.selectedCustomer.customerId.toString()
            val barcode = vh.barcodeGenerator.generateCustomerQrCode(barcodeData)
            licenseHardCard.badgeView.setImageBitmap(barcode)
        } else if (hardCard != null && hardCard.isVesselCard) {
            // The vessel branch uses the same icon view for the back image and footerImage for the
            // front, which is the reverse of the view pairing in the license branch.
            license.visibility = View.GONE
            vessel.visibility = View.VISIBLE

            val context = vh.binding.root.context
            val cardImage =
                viewModel.findImage(position, Int.MAX_VALUE)

            val backBitMap = cardImage?.getBackSideImage(context)
            val backUrl = if (AppUtils.isValidUrl(hardCard.backSideUrl)){
                hardCard.backSideUrl
            } else {
                viewModel.config?.goOutdoorsLicenseSettings?.hardCardSettings?.vesselBack
            }

            vh.loadImage(vh.binding.icon, backBitMap, backUrl)

            // front
            val frontCardImage =
                viewModel.findImage(position, Int.MAX_VALUE)
            val frontBitMap = frontCardImage?.getFrontSideImage(context)
            val frontUrl = if (AppUtils.isValidUrl(hardCard.frontSideUrl)){
                hardCard.frontSideUrl
            } else {
                viewModel.config?.goOutdoorsLicenseSettings?.hardCardSettings?.vesselFront
            }

            vh.loadImage(vesselHardCard.footerImage, frontBitMap, frontUrl)

            val v = hardCard.vessel

            if (v != null) {
                vesselHardCard.footerText1.text = v.make
                vesselHardCard.footerText3.text = v.year
                DateFormatPatterns.datePatterns // reading it makes sure DateFormatPatterns is initialized
                val formattedDate =
                    AppUtils.formatDate(
                        v.expireDate?.toDate(),
                        "MM/dd/yyyy"
                    )
                vesselHardCard.footerText5.text = formattedDate
                // The expiry instant is turned into a calendar date in the device's time zone, so
                // the comparison below ignores the time of day.
                val expiryLocalDate = v.expireDate?.toInstant()?.atZone(
                    ZoneId.systemDefault()
                )?.toLocalDate()

                // The date is black when it is missing or still in the future, and red from the
                // expiry day onward. For example, if it expires on the 10th and today is the 10th,
                // isBefore is false, so the date shows red.
                if (expiryLocalDate == null || LocalDate.now().isBefore(expiryLocalDate)) {
                    vesselHardCard.footerText5.setTextColor(Color.BLACK)
                } else {
                    vesselHardCard.footerText5.setTextColor(Color.RED)
                }
                vesselHardCard.footerText6.text = v.vehicleRegNum
                vesselHardCard.footerText7.text = v.length
                vesselHardCard.footerText8.text = v.type
                vesselHardCard.footerText9.text = v.hull
                vesselHardCard.footerText11.text = v.usageType
                vesselHardCard.footerText13.text = v.thrust
                vesselHardCard.footerText15.text = v.engine
                vesselHardCard.footerText16.text = v.fuel
                vesselHardCard.footerText18.text = v.titled
                vesselHardCard.footerText20.text = v.ownerType
                vesselHardCard.footerText22.text = v.hullId
                val customer = viewModel.selectedCustomer
                vesselHardCard.footerText27.text = customer.customerId.toString()
                vesselHardCard.footerText29.text = customer.name
                // address2 is added with a leading ", " only when it is non-empty. For example, "1
                // Main" and "Apt 2" give the arguments "1 Main" and ", Apt 2", while an empty
                // address2 passes "".
                vesselHardCard.footerText31.text = vh.binding.root.context.getString(
                    R.string.address1_address2, customer.address1,
                    if (!customer.address2.isNullOrEmpty()) ", " + customer.address2 else ""
                )
                vesselHardCard.footerText32.text = vh.binding.root.context.getString(
                    R.string.city_state_zip, customer.city, customer.state, customer.zipCode
                )
            }
        }
    }
}
