/*
 * Shares a waypoint through the fragment's services and reports the outcome in a dialog. Layers
 * that are not a FeatureLayer are ignored. While addCustomerToShared runs, the layer is hidden and
 * its definition expression is cleared, and the finally block restores both even if the call
 * throws. The dialog's Okay button passes the result and waypoint id to ResultDialogListener.
 */
package app.arcgis.offline

import android.app.AlertDialog
import app.offline.WaypointShareOutcome
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.Layer
import com.talderix.gooutdoors.R

suspend fun WaypointShareHandler(layer: Layer, fragment: OfflineMapFragment) {
    val layer1 = layer as? FeatureLayer ?: return
    layer1.isVisible = false
    val expr = layer1.definitionExpression
    layer1.definitionExpression = ""
    val service = fragment.servicesLazy.value
    // addedWaypointId is read once before the call, so the listener receives the same id that was
    // shared.
    val waypointId = fragment.addedWaypointId
    val result = try {
        service.addCustomerToShared(layer1, waypointId)
    } finally {
        layer1.definitionExpression = expr
        layer1.isVisible = true
    }

    val builder = AlertDialog.Builder(fragment.context, R.style.MyDialogTheme)
    when(result) {
        WaypointShareOutcome.Success -> {
            builder.setTitle("Success")
            builder.setMessage("Shared waypoint added successfully" )
        }
        WaypointShareOutcome.Failure -> {
            builder.setTitle("Failure")
            builder.setMessage("Shared waypoint was not added successfully, please try again." )
        }

        WaypointShareOutcome.AlreadyAdded -> {
            builder.setTitle("Attention")
            builder.setMessage("This waypoint is already shared with you." )
        }
    }
    builder.setPositiveButton("Okay", ResultDialogListener(result, fragment, waypointId))
    builder.setCancelable(false).create().show()
}
