/*
 * Shows the details of a bird-trail stop held in the companion's x and fills the screen's texts
 * and click listeners from it. It then fetches eBird data synchronously and builds two lists from
 * the companion's birdsTrialData, loaded bird sites and taxonomy: one list for MultiModeAdapter
 * and one for CheckListAdapter. A spinner of sort options is added last. inject must have filled
 * the services before onCreate runs, and birdsTrialData must be assigned before the activity
 * starts, because onCreate reads both without checks.
 */
package com.talderix.gooutdoors.modules.birdTrails.activities

import app.config.ConfigLoader
import app.ui.CheckListAdapter
import app.ui.MultiModeAdapter
import app.databinding.ListScreenBinding
import birdsites.BirdSite
import birdsites.BirdSiteRepository
import obletro.BirdSitesLoader
import obletro.EbirdRequestTask
import obletro.InfoClickListener
import obletro.SortSelectionListener
import obletro.StopClickListener
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.Stop
import com.talderix.gooutdoors.models.E_BirdResponse
import com.talderix.gooutdoors.models.Taxonomy
import com.talderix.gooutdoors.models.ObleTroData
import com.talderix.gooutdoors.services.ConfigService
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.ApiService
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.base.BaseActivity
import app.di.ViewModelFactoryProvider
import com.talderix.gooutdoors.utilities.AppUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BirdTrialInfoActivity : BaseActivity() {
    private lateinit var configService: ConfigService
    lateinit var url:String
    var apiKey: String? =null
    lateinit var adapter: MultiModeAdapter
    private lateinit var adapters: CheckListAdapter
    private lateinit var apiService: ApiService
    var repository: BirdSiteRepository? = null
    private var logPolicy: DataManager? = null
    lateinit var binding:ListScreenBinding
    var latitude=""
    var longitude =""
    private val spinnerOptions = ArrayList<String>()
    /**
     * addAll below copies the entries present at that moment, so entries added to commonBirds
     * later never reach adapterBirds.
     */
    val commonBirds:ArrayList<E_BirdResponse> =arrayListOf()
    val adapterBirds: ArrayList<E_BirdResponse> = arrayListOf()
    val siteItems: ArrayList<E_BirdResponse> = arrayListOf()
    /**
     * Holds the birds whose names appear in the stop's birdSpecialties.
     */
    val matchingBirds: ArrayList<E_BirdResponse> = arrayListOf()
   /**
    * Holds every bird in birdsTrialData, followed by the contents of commonBirds.
    */
   val birdItems: ArrayList<E_BirdResponse> = arrayListOf()
    private val taxonomyItems: ArrayList<Taxonomy?> = arrayListOf()

    /**
     * The config is loaded on first access, which is the url lookup in onCreate.
     */
    private val siteConfig = lazy { ConfigLoader.getConfig(this) }

    /** Takes the services from the app component behind the activity's component. */
    override fun inject() {
        val component = (generatedComponent() as ViewModelFactoryProvider).component
        // Each provider's value is cast to a concrete class, so a provider of another type throws
        // ClassCastException here.
        configService = component.locationService.get() as ConfigService
        apiService = component.apiService.get() as ApiService
        logPolicy = component.dataManager.get() as DataManager
        repository = BirdSiteRepository((component.utilities.get() as AppUtilities).trialsDao)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (siteConfig.value as Config?)?.urls?.obleTroData?.let {
            url = it
        }
        apiKey="YOUR_EBIRD_API_KEY"
        binding.detailText10.setText("More Information")
        binding.detailText10.setOnClickListener(InfoClickListener(this,1))
        changeAppBackground()
        // When x is null, the texts keep their layout values, latitude and longitude stay empty
        // strings and none of the stop's click listeners are attached.
        x?.let { stop ->

            binding.detailText1.setText(stop.name)
            binding.titleText.setText(stop.locName)
            binding.detailText9.setText(stop.longDescription)
            binding.detailText12.setText(stop.birdSpecialties)
            binding.detailText3.setText(stop.bestBirdingSeasons)
            binding.detailText13.setText(stop.tips)
            binding.detailText11.setText(stop.wildlifeHighlights)
            binding.detailText8.setText(stop.floraHighlights)
            binding.detailText2.setText(stop.amenities)
            binding.detailText2.setText(stop.amenities)
            binding.detailText7.setText(stop.feeMessage)
            binding.detailText4.setText(stop.eBirdLink)
            latitude=stop.latitude.toString()
            longitude=stop.longitude.toString()
            // feeRequired is an Int flag; only the value 1 shows detailText5, and any other value
            // leaves its layout visibility.
            if(stop.feeRequired==1)
            {
                binding.detailText5.visibility= View.VISIBLE
            }
            binding.scrollView.setOnClickListener(InfoClickListener(this,0))
            // Each StopClickListener gets the stop and its own index: 0 for the eBird link text, 1
            // for detailText6 and 2 for the submit button.
            binding.detailText4.setOnClickListener(StopClickListener(stop, this,0))
            binding.detailText6.setOnClickListener(StopClickListener(stop, this,1))
            binding.submitButton.setOnClickListener(StopClickListener(stop, this,2))
        }



        // A null service skips the eBird request altogether.
        val ebirdService =  apiService.createEbirdConfigInterface(this.url)
        ebirdService?.let {
            // runBlocking holds the main thread until EbirdRequestTask returns on the IO
            // dispatcher, so the list building below starts only after the task has finished.
            runBlocking(Dispatchers.IO) { EbirdRequestTask(this@BirdTrialInfoActivity, it).run() }
        }

        adapterBirds.addAll(commonBirds)
        // A bird is added to matchingBirds when the stop's birdSpecialties contains its name,
        // ignoring case; for example "Heron" matches "Great Blue heron". Every bird, matched or
        // not, is added to birdItems.
        birdsTrialData.birds?.forEach { response ->
            response?.name?.let { birdName ->
                x?.let { data ->
                    if (data?.birdSpecialties?.let { it.contains(birdName, true) } == true) {
                    val bird = E_BirdResponse(
                        speciesCode = "",
                        category = "",
                        name = birdName,
                        comName = response?.audubonLink.toString(),
                        sciName= "",
                        order = "",
                        familyCode = "",
                        familyComName = "",
                        familySciName = "",
                        subSpeciesSci = "",
                        speciesGroup = "",
                        audubonLink = "",
                        imageLink = "",
                        ebirdLink = ""
                    )
                    matchingBirds.add(bird)
                    }}
            }
            val bird = E_BirdResponse(
                speciesCode = "",
                category = "",
                name = response?.name.toString(),
                comName = response?.audubonLink.toString(),
                sciName= "",
                order = "",
                familyCode = "",
                familyComName = "",
                familySciName = "",
                subSpeciesSci = "",
                speciesGroup = "",
                audubonLink = "",
                imageLink = "",
                ebirdLink = ""
            )
            birdItems.add(bird)
        }

        birdItems.addAll(commonBirds)
        val name = Ref.ObjectRef<List<BirdSite>?>()
        lifecycleScope.launch(Dispatchers.IO) { BirdSitesLoader(name, this@BirdTrialInfoActivity).load() }
        name.element?.let {
            if (it.isNotEmpty()) {
                // Each site becomes an entry that carries its name and its url, the url stored in
                // comName.
                it.forEach {birdsSite->
                    var site= E_BirdResponse(
                        speciesCode = "",
                        category = "",
                        name = birdsSite.name,
                        comName = birdsSite.url,
                        sciName= "",
                        order = "",
                        familyCode = "",
                        familyComName = "",
                        familySciName = "",
                        subSpeciesSci = "",
                        speciesGroup = "",
                        audubonLink = "",
                        imageLink = "",
                        ebirdLink = ""
                    )
                    siteItems.add(site)
                 }
            }
        }

        //list 1 adapter set up
        //region list 1 adapter

        binding.firstList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, /* reverseLayout = */ false)

        adapter = MultiModeAdapter()
        // MultiModeAdapter receives adapterBirds through its viewModel property and a guide URL
        // through items.
        adapter.viewModel = adapterBirds
        adapter.items ="https://www.audubon.org/bird-guide"
        binding.firstList.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        //endregion
        //list 2 adapter set up
        //region list 2 adapter

        configService.getObleTroData()?.taxonomy?.let { data->
            taxonomyItems.addAll(data)

        }
        binding.secondList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, /* reverseLayout = */ false)
        // The checklist adapter receives the application context, the taxonomy entries, the
        // companion's birdsTrialData and siteItems.
        adapters=CheckListAdapter(
            this.applicationContext,
            taxonomyItems,
           birdsTrialData,
            siteItems
        )
        binding.secondList.setAdapter(adapters)
        //endregion

        val spinner: Spinner = findViewById<Spinner>(R.id.spinner)!!
        // ArrayAdapter positions follow this order, from 0 for Recently Spotted to 4 for My Trail
        // Checklist.
        spinnerOptions.add("Recently Spotted")
        spinnerOptions.add("Alphabetical")
        spinnerOptions.add("Taxonomical")
        spinnerOptions.add("Site Specialties")
        spinnerOptions.add("My Trail Checklist")

        // This local adapter shadows the adapter property and is used only by the spinner.
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerOptions)

        // Set the adapter to the spinner
        spinner.adapter = adapter

        // Handle spinner selection
        spinner.onItemSelectedListener = SortSelectionListener(0, this)


    }

    private fun changeAppBackground() {
        val backgroundResourceString = "bg_home"

        val styleNameLowerCase = backgroundResourceString.lowercase(Locale.ROOT)
        // getIdentifier returns 0 when the package has no drawable of that name; in that case the
        // root layout gets plain white.
        val resourceId = resources.getIdentifier(styleNameLowerCase, "drawable", this.packageName)
        if (resourceId != 0) {
            binding.rootLayout.setBackgroundResource(resourceId)
        } else {
            binding.rootLayout.setBackgroundColor(resources.getColor(
                R.color.white, resources.newTheme()))
        }
    }


    companion object {


        /**
         * The stop to show; it lives in the companion, so it must be set before the activity
         * starts and stays set after the activity ends.
         */
        var x : Stop? =null
        /**
         * onCreate reads this without a check, so a read before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var birdsTrialData: ObleTroData
        /** True while My Trail Checklist is shown; MultiModeAdapter then shows every row checked. */
        var dataLoaded = false

    }
}
