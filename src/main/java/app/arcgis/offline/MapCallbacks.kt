/*
 * Serves as a single callback type for map events, with the kind fixed at construction deciding
 * how the untyped argument is cast and handled. Kinds 0 and 3 take a Boolean that toggles the
 * progress indicator or the keep-screen-on window flag. Kind 1 handles a load error and kind 2
 * switches panels. Every other kind applies a Basemap.
 */
package app.arcgis.offline

import android.util.Log
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.lifecycle.lifecycleScope
import com.sytenix.mapping.Basemap
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.maps.ui.PanelType

class MapCallbacks(private val owner: OfflineMapFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // An argument of another type throws ClassCastException here. A null Boolean
                // reaches the null branch and throws NoWhenBranchMatchedException.
                arg as Boolean?
                when (arg) {
                    true -> owner.mainActivity.showProgress()
                    false -> owner.mainActivity.hideProgress()
                    null -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val e = arg as Throwable
                // The overlay is hidden in its own coroutine on Main, so the logging, Crashlytics
                // report and error dialog below run without waiting for it.
                CoroutineScope(Dispatchers.Main).launch {
                    HideOverlayContinuation(owner, null).invokeSuspend(Unit)
                }
                // The local log line is written only when the app is a debug build and DataManager
                // allows data logging, while Crashlytics records every error.
                if (MainApplication.isDebug && DataManager(MainApplication.instance).shouldLogData()) {
                    Log.e("OfflineArcGISMapHelper", "Error Upon Offline Map Loading", e)
                }
                FirebaseCrashlytics.getInstance().recordException(e)
                owner.mainActivity.showErrorDialog("Error", "There was an issue opening this map", true)
            }
            2 -> {
                val type = arg as PanelType
                // The panel switch runs on Main inside the fragment's lifecycle scope, so it is
                // dropped if that lifecycle has ended.
                owner.lifecycleScope.launch(Dispatchers.Main) {
                    PanelSwitcher(owner, type)
                }
            }
            3 -> {
                arg as Boolean?
                when (arg) {
                    true -> owner.mainActivity.window.addFlags(FLAG_KEEP_SCREEN_ON)
                    false -> owner.mainActivity.window.clearFlags(FLAG_KEEP_SCREEN_ON)
                    null -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // A null basemap does nothing at all. A null map skips only setBasemap, and the
                // toolbar is still hidden.
                val basemap = arg as Basemap?
                basemap?.let {
                    val binding = owner.binding
                    binding.mapView.map?.let { map ->
                        map.setBasemap(it)
                    }
                    val viewModel = owner.viewModel
                    viewModel.hideToolBar(binding)
                }
            }
        }
    }
}
