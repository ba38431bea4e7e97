package com.talderix.gooutdoors.modules.birdTrails.activities

import app.config.ConfigLoader
import app.ui.CheckListAdapter
import app.ui.MultiModeAdapter
import app.databinding.ListScreenBinding
import birdsites.BirdSite
import birdsites.BirdSiteRepository
import obletro.BirdSitesLoader
import obletro.ContextAvailableListener
import obletro.EbirdRequestTask
import obletro.InfoClickListener
import obletro.SortSelectionListener
import obletro.StopClickListener
import a9.E_2
import a9.N_2
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.lifecycle.c0_2
import androidx.lifecycle.m0_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.Stop2
import com.talderix.gooutdoors.models.E_BirdResponse
import com.talderix.gooutdoors.models.Taxonomy
import com.talderix.gooutdoors.models.ObleTroData
import com.talderix.gooutdoors.services.ConfigService
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.ApiService
import h.l_2
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Ref
import y7.j_2

class BirdTrialInfoActivity : l_2(), p7.b_2 {
    @Volatile
    private var componentManager: dagger.hilt.android.internal.managers.b_2? = null
    private lateinit var configService: ConfigService
    private lateinit var url:String
    private var apiKey: String? =null
    private lateinit var adapter: MultiModeAdapter
    private lateinit var adapters: CheckListAdapter
    private lateinit var apiService: ApiService
    private var repository: BirdSiteRepository? = null
    private var logPolicy: DataManager? = null
    private lateinit var binding:ListScreenBinding
    private var latitude=""
    private var longitude =""
    private val spinnerOptions = ArrayList<String>()
    private val commonBirds:ArrayList<E_BirdResponse> =arrayListOf()
    private val adapterBirds: ArrayList<E_BirdResponse> = arrayListOf()
    private val siteItems: ArrayList<E_BirdResponse> = arrayListOf()
    private val matchingBirds: ArrayList<E_BirdResponse> = arrayListOf()
   private val birdItems: ArrayList<E_BirdResponse> = arrayListOf()
    private val taxonomyItems: ArrayList<Taxonomy> = arrayListOf()

     private val lock = Any()

     private var injected = false
    private val siteConfig = f1.f_2.A(ConfigLoader(2, this))

    /**
     * Registering in init puts the listener in place before onCreate dispatches context-available
     * callbacks.
     */
    init {
        this.addOnContextAvailableListener(ContextAvailableListener(this,0))
    }
    /**
     * The volatile field makes a finished instance visible to other threads, and the lock lets
     * only one thread build it.
     */
    override fun b(): Any {
        if(componentManager == null)
        {
            synchronized(lock) {
                if(componentManager == null)
                {
                    componentManager = dagger.hilt.android.internal.managers.b_2(this as Activity)
                }
            }
        }
        // This is non-null here because both paths above leave componentManager assigned.
        return componentManager!!.b()
    }

    override fun getDefaultViewModelProviderFactory(): m0_2 {
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
        val factoryFactory = (a.a_2.o(n7.a_2::class.java, this) as n7.a_2).a()
        val componentBuilder = factoryFactory.d as f1.c_2
        val keySet = factoryFactory.c as Set<String>
        return n7.f_2(keySet, defaultViewModelProviderFactory, componentBuilder)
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
        // x is static and set outside this activity. When it is null, the stop texts and click
        // listeners stay unset and latitude and longitude stay empty strings.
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
            // Only a value of exactly 1 shows the fee view; any other value keeps the layout's own
            // visibility.
            if(stop.feeRequired==1)
            {
                binding.detailText5.visibility= View.VISIBLE
            }
            binding.scrollView.setOnClickListener(InfoClickListener(this,0))
            binding.detailText4.setOnClickListener(StopClickListener(stop, this,0))
            binding.detailText6.setOnClickListener(StopClickListener(stop, this,1))
            binding.submitButton.setOnClickListener(StopClickListener(stop, this,2))
        }



        val ebirdService =  apiService.createEbirdConfigInterface(this.url)
        // The eBird request starts only when an interface could be built for url.
        ebirdService?.let {
            E_2.z(j_2.b, EbirdRequestTask(this, it, null))
        }

        // addAll copies the elements present now, so later additions to commonBirds do not reach
        // adapterBirds.
        adapterBirds.addAll(commonBirds)
        // birdsTrialData is lateinit and must be set before this screen opens. Every bird goes
        // into birdItems, and matchingBirds gets an extra copy only when the birdSpecialties check
        // on the stop returns true.
        birdsTrialData.birds?.forEach { response ->
            response.name?.let { birdName ->
                x?.let { data ->
                    if (data?.birdSpecialties?.let { X8.l_2.H1(it, birdName, true) } == true) {
                    val bird = E_BirdResponse(
                        speciesCode = "",
                        category = "",
                        name = birdName.toString(),
                        comName = response.audubonLink.toString(),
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
            // A bird with a null name still lands here, named by the string "null" because
            // toString() on null gives that. comName carries the Audubon link, not a common name.
            val bird = E_BirdResponse(
                speciesCode = "",
                category = "",
                name = response.name.toString(),
                comName = response.audubonLink.toString(),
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

        // birdItems ends up as the trail birds followed by commonBirds, in that order.
        birdItems.addAll(commonBirds)
        val name = Ref.ObjectRef<List<BirdSite>?>()
        E_2.v(c0_2.h(this), N_2.c, null, BirdSitesLoader(name, this, null), 2)
        name.element?.let {
            if (it.isNotEmpty()) {
                // Each site keeps its url in comName, the same slot the birds use for their link.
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
        adapter.viewModel = adapterBirds
        adapter.items ="https://www.audubon.org/bird-guide"
        binding.firstList.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        //endregion
        //list 2 adapter set up
        //region list 2 adapter

        configService.obleTroData?.taxonomy?.let { data->
            taxonomyItems.addAll(data)

        }
        binding.secondList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, /* reverseLayout = */ false)
        adapters=CheckListAdapter(
            this.applicationContext,
            taxonomyItems,
           birdsTrialData,
            siteItems
        )
        binding.secondList.setAdapter(adapters)
        //endregion

        val spinner: Spinner = findViewById(R.id.spinner)
        // Selected positions follow this add order: 0 is Recently Spotted and 4 is My Trail
        // Checklist.
        spinnerOptions.add("Recently Spotted")
        spinnerOptions.add("Alphabetical")
        spinnerOptions.add("Taxonomical")
        spinnerOptions.add("Site Specialties")
        spinnerOptions.add("My Trail Checklist")

        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerOptions)

        // Set the adapter to the spinner
        spinner.adapter = adapter

        // Handle spinner selection
        spinner.onItemSelectedListener = SortSelectionListener(0, this)


    }

    private fun changeAppBackground() {
        val backgroundResourceString = "bg_home"

        // Resource names are lowercase, so the name is lowered with the root locale to avoid
        // locale-specific case rules; "bg_home" is unchanged by it.
        val styleNameLowerCase = backgroundResourceString.toLowerCase(Locale.ROOT)
        val resourceId = resources.getIdentifier(styleNameLowerCase, "drawable", this.packageName)
        // getIdentifier returns 0 when no drawable has this name, and the layout then falls back
        // to plain white.
        if (resourceId != 0) {
            findViewById<RelativeLayout>(R.id.background_layout).setBackgroundResource(resourceId)
        } else {
            findViewById<RelativeLayout>(R.id.background_layout).setBackgroundColor(resources.getColor(
                R.color.white, resources.newTheme()))
        }
    }


    companion object {


        /**
         * Companion fields are shared by all instances, so each onCreate reads whatever stop was
         * stored last.
         */
        var x : Stop2? =null
        lateinit var birdsTrialData: ObleTroData
        var z = false

    }
}
