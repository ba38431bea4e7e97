/*
 * Shows the reservations of one synced customer, with a spinner to switch between the customers
 * held by dataManager. onCreateView reads the customer list, and setupViews fills the spinner and
 * picks a start customer from the "customerId" argument or the primary user. That customer's id is
 * then encrypted and handed to loadReservations. loadReservations cancels any running load and
 * clears the list that ReservationAdapter reads, then fetches on the IO dispatcher and refills the
 * list on the main thread. Picking another spinner entry repeats the encrypt-and-load step.
 */
package app.license

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.reservations.ReservationAdapter
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.GetCustomerReservationRequest
import com.talderix.gooutdoors.models.ReservationModal
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CustomerReservationsFragment: ServicesInjectedFragment() {

    companion object{
        const val INITIAL_INDEX = 0
    }

    /**
     * Shared by reference with ReservationAdapter, so it is only changed in place and followed by
     * notifyDataSetChanged.
     */
    private val reservations = ArrayList<Any?>()
    private lateinit var adapter: ReservationAdapter
    /**
     * The latest load; cancelling it stops the older coroutine at its await, so an earlier
     * response cannot append after a newer selection has cleared the list.
     */
    private var loadJob: Job? = null

    lateinit var myReservationRecyclerview: RecyclerView
    private val spinnerItems = ArrayList<String>()

    lateinit var customerList: List<Customer>
    lateinit var reservationSpinner: Spinner
    lateinit var dataSet: TextView
    lateinit var  myNoData: TextView

    /**
     * Stays "0" when there are no customers, so the first load then sends "0" unencrypted.
     */
    private var selectedCid = "0"

    @SuppressLint("RestrictedApi")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_reservations, container, false)
        (activity as MainActivity).setCustomBallVisible(visible = false)
        adapter = ReservationAdapter(reservations)

        try{
            customerList = this.dataManager.getCustomers().customerList
            setupViews(rootView)

            if (customerList.isNotEmpty()){
                // The first load uses the customer that setupViews selected in the spinner.
                val selected = customerList[reservationSpinner.selectedItemPosition.coerceAtLeast(0)]
                val msg: String = "onCreateReservationsurls: " + selected.id
                if (MainApplication.isInstanceInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
                    Log.d("TAG", msg)
                }

                // The id goes through toInt before encryption; a null id throws here, and the
                // catch below then skips the first load entirely.
                selectedCid = this.encryptionService.encryptCid(selected.id!!.toInt().toString()).toString()
            }
            // Runs even with an empty customer list, which ends in the "No Synced Customer
            // Account" dialog unless the server returns reservations.
            loadReservations(selectedCid)
        }catch (e: Exception){
            // the inflated view is returned even if setup fails
        }
        return rootView
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadReservations(encryptedCid: String) {
        loadJob?.cancel()
        reservations.clear()
        // Clearing and notifying first keeps the adapter from showing the previous customer's rows
        // while the request is in flight.
        adapter.notifyDataSetChanged()
        myNoData.visibility = GONE

        // Launched on Main so everything after await may touch views and the adapter directly.
        loadJob = lifecycleScope.launch(Dispatchers.Main) {

            val msg: String = "encryptedCid: " +  encryptedCid
            if (MainApplication.isInstanceInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
                Log.d("TAG", msg)
            }

            // The request runs on the IO dispatcher and yields the response body or null; the
            // outer coroutine suspends on it at await.
            val bResult = CoroutineScope(Dispatchers.IO).async {
                try {

                    val cId = encryptedCid.trim()

                    // The flag is true only when config and its reservations section exist and
                    // showDayUseReservations is true; a null config sends false.
                    val request = GetCustomerReservationRequest(
                        cId,
                        config?.reservations?.showDayUseReservations == true
                    )

                    val licenseInterface = apiService.createLicenseInterface()
                    val responseService = licenseInterface?.let { it.getCustomerReservation(request) }

                    val bodyResponse = responseService?.execute()
                    // Both branches return body(), but for an unsuccessful Retrofit response
                    // body() is null, so only the analytics event tells them apart.
                    if (bodyResponse != null && bodyResponse.isSuccessful){

                        // Analytics is logged only while the fragment still has a context.
                        context?.let {
                            AppUtils.logAnalyticsEvent(
                                "user_reservations_synced",
                                Pair("success", "success"),
                                Pair("error", "none"),
                                Pair("cid", encryptedCid)
                            )
                        }

                        return@async bodyResponse.body()
                    } else if(bodyResponse != null && !bodyResponse.isSuccessful){
                        context?.let{
                            AppUtils.logAnalyticsEvent(
                                "user_reservations_synced",
                                Pair("success", "fail"),
                                Pair("error", "error"),
                                Pair("cid", encryptedCid)
                            )

                        }
                        return@async bodyResponse.body()
                    }

                } catch (e: Exception) {

                    context?.let {
                        AppUtils.logAnalyticsEvent(
                            "user_reservations_synced",
                            Pair("success", "fail"),
                            Pair("error", e.toString()),
                            Pair("cid", encryptedCid)
                        )

                    }

                    val errorMsg = "Exception Caught On lookupCustomer(): $e"
                    if (MainApplication.isInstanceInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
                        Log.e("LicenseService", errorMsg)
                    }
                }
                // Reached when no license interface or response was obtained, and after any caught
                // exception.
                return@async null
            }

            val kResponse = bResult.await()

            // Worked cases: a non-empty list is shown. An empty but non-null list with at least
            // one customer only shows the no-data label. A null result, or an empty list with no
            // customers, also opens the explanatory dialog.
            if (kResponse?.customerReservations?.size != 0 && kResponse?.customerReservations != null){
                myNoData.visibility = GONE
                val msg: String = "onCreateCustomerReservations: " +  kResponse.customerReservations
                if (MainApplication.isInstanceInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
                    Log.d("TAG", msg)
                }

                // Appends to the list cleared at the start of this load.
                reservations.addAll(kResponse.customerReservations)
                adapter.notifyDataSetChanged()

            }
            else if ((customerList.size != 0 || kResponse?.customerReservations?.size != 0) &&
                kResponse?.customerReservations != null) {
                myNoData.visibility = VISIBLE
                adapter.notifyDataSetChanged()
            }
            else {
                myNoData.visibility = VISIBLE
                adapter.notifyDataSetChanged()
                // The dialog is built only while attached to an activity, which also keeps the
                // context passed to the builder non-null.
                if (activity != null) {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
                    builder.setMessage("To add a synced customer account, please click My Profiles, then select Add Another Profile." +
                            "Once a customer account has been synced any reservation that is associated with that customer profile will display.")
                        .setCancelable(true)
                        .setTitle("No Synced Customer Account")
                        .setNegativeButton("OK") { dialog, _ -> dialog.dismiss() }

                    val alert = builder.create()
                    alert.show()
                }
            }
        }
    }

    private fun setupViews(v: View) {
        // Any failure here returns early, leaving the views assigned after the failing step unset.
        try {
            reservationSpinner = v.findViewById<Spinner>(R.id.customerSpinner)!!
            dataSet = v.findViewById<TextView>(R.id.selectedCustomerLabel)!!
            myNoData = v.findViewById<TextView>(R.id.noDataView2)!!

            // Labels follow customerList order, so a spinner position is also an index into
            // customerList.
            customerList.iterator().forEach {
                spinnerItems.add(it.firstName + " " + it.lastName + " : " + it.id)
            }

            val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item, spinnerItems)

            val dataManager = this.dataManager
            // A second read of the customers; the index and the listener use this list while
            // labels use customerList, so both reads must return the same order.
            val customers = dataManager.getCustomers()
            // A missing id (no arguments, or Bundle.getInt's 0 for a missing key) selects the
            // primary user; with no match the first customer is shown.
            val customerId = arguments?.getInt("customerId")

            // a customer id of 0 selects the primary user
            val index = customers.customerList.indexOfFirst {
                if ((customerId ?: 0) != 0) {
                    it.id == customerId
                } else {
                    it.isPrimaryUser
                }
            }.coerceAtLeast(0)

            reservationSpinner.adapter = adapter
            // The selection is set before the listener exists and shown starts at index, so the
            // layout-time callback for that position returns early instead of loading a second
            // time.
            reservationSpinner.setSelection(index)
            if (customerList.isNotEmpty()) showSelectedCustomer(index)

            // If encryption returns null, the previous cid and list are kept. The spinner also
            // reports the shown entry when laid out; only picking another customer reloads.
            reservationSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Position currently shown; updated only when the user picks a different entry.
                var shown = index

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, selectedPos: Int, id: Long) {
                if (selectedPos == shown) return
                shown = selectedPos
                showSelectedCustomer(selectedPos)

                val encrypted: String? = encryptionService.encryptCid(
                    customers.customerList[selectedPos].id!!.toInt().toString()
                )

                if (encrypted != null) {
                    selectedCid = encrypted.toString()
                    loadReservations(encrypted.toString())
                }

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            myReservationRecyclerview = v.findViewById<RecyclerView>(R.id.recyclerView)!!
            myReservationRecyclerview.layoutManager = LinearLayoutManager(requireContext())
            // this.adapter is the fragment's ReservationAdapter; the local adapter above is the
            // spinner's and shadows it inside this method.
            myReservationRecyclerview.adapter = this.adapter
        }catch (e: Exception){
            return
        }


    }

    @SuppressLint("SetTextI18n")
    private fun showSelectedCustomer(index: Int) {
        // The index must be valid for customerList; callers pass spinner positions or the coerced
        // start index.
        val selectedCustomer = customerList[index]
        dataSet.text = selectedCustomer.firstName + " " + selectedCustomer.lastName + " : " + selectedCustomer.id
    }
}
