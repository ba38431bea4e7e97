/*
 * Loads the tide predictions for a map pin on one date and exposes them as LiveData for the page.
 * loadTides splits the configured prediction URL into a base URL and a path template. It fills in
 * the date and the pin id, builds a tide API interface from the base, then runs fetchTides on the
 * IO dispatcher and posts the result. isLoading is set true at the start and cleared on every exit
 * path. fetchTides returns null on any exception, so a failed request leaves tideData null, and
 * getPrediction reads predictions from that response by index.
 */
package com.talderix.gooutdoors.modules.toolbox.tides

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.MultiTypeListAdapter
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.MapPin
import com.talderix.gooutdoors.models.GetTideDataResponse
import com.talderix.gooutdoors.models.TidePrediction
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.TideApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDate

class TidesPageViewModel : GoOutdoorsBaseViewModel() {

    val isLoading = MutableLiveData<Boolean>().apply { value = false }
    val stationName = MutableLiveData<String>().apply { value = "" }
    val pinName = MutableLiveData<String>().apply { value = "" }
    val tideData = MutableLiveData<GetTideDataResponse?>().apply { value = null }
    val selectedDate = MutableLiveData<LocalDate>().apply { value = LocalDate.now() }
    val tideLoader = MultiTypeListAdapter(this)

    /**
     * Reads the prediction at the given index, so tideData must already hold a response when this
     * is called.
     */
    fun getPrediction(number: Int): TidePrediction {
        return tideData.value!!.predictions.get(number)
    }

    /**
     * Any exception from the request becomes a null result. The message is logged only on debug
     * builds where DataManager allows logging.
     */
    suspend fun fetchTides(tideApi: TideApi, tideUrl: String) : GetTideDataResponse?  {
        try {
            return tideApi.getTideData(tideUrl)
        } catch (e: Exception) {
            val errorMessage = "Exception Caught On callAPI (Tides): " + e.message
            val logData = MainApplication.isDebugBuild && DataManager(MainApplication.appContext).shouldLogData()
            if (logData) {
                Log.e("TidesPageViewModel", errorMessage)
            }
        }

        return null
    }

    /**
     * Call this on the main thread, because it sets LiveData with value before it launches the
     * background fetch.
     */
    fun loadTides(mapPin: MapPin, date: LocalDate, apiService: ApiService) {

        isLoading.value = true

        // The configured URL is split into the retrofit base URL and the relative path template
        val splitUrl = config?.urls?.tidePredicition?.split(".gov/")
        // Unless the URL splits into exactly two parts around ".gov/", loading stops and tideData
        // keeps its old value.
        if (splitUrl == null || splitUrl.size != 2) {
            isLoading.value = false
            return
        }

        try {
            // The split drops the separator, so it is added back and the base URL ends in a slash.
            val baseUrl = splitUrl[0] + ".gov/"
            var tideUrl = splitUrl[1]

            pinName.value = mapPin.name
            // yyyy-MM-dd text becomes yyyyMMdd, and placeholders {0} and {1} both get the same
            // day.
            tideUrl = tideUrl.replace("{0}", date.toString().replace("-", ""))
            tideUrl = tideUrl.replace("{1}", date.toString().replace("-", ""))
            // A null pin id throws here, and the catch below clears isLoading.
            tideUrl = tideUrl.replace("{2}", mapPin.id!!)

            val tideApi = apiService.createTideInterface(baseUrl)

            if (tideApi != null) {
                // The request runs off the main thread, so both values are posted rather than set.
                // tideData is posted before isLoading is cleared.
                viewModelScope.launch(Dispatchers.IO) {
                    tideData.postValue(fetchTides(tideApi, tideUrl))
                    isLoading.postValue(false)
                }
            } else {
                // No interface could be built, so loading ends without touching tideData.
                isLoading.value = false
            }

        } catch (e: Exception) {
            val errorMessage = "Exception caught on getTideData(): " + e.message
            val logData = MainApplication.isDebugBuild && DataManager(MainApplication.appContext).shouldLogData()
            if (logData) {
                Log.e("TidesPageViewModel", errorMessage)
            }
            isLoading.value = false
        }
    }
}
