/*
 * Defers subscribing to a question view's selected vehicle until the view is attached, because the
 * view-tree lifecycle owner is looked up at that point; the listener removes itself on the first
 * attach, so it adds the VehicleCallback observer only once.
 */
package app.form

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.talderix.gooutdoors.views.VehicleRegistrationQuestionView
import app.wma.CustomerWmaInfo

class VehicleAttachListener(
    val view: View,
    val questionView: VehicleRegistrationQuestionView,
    val adapter: VehicleAdapter,
    val group: CustomerWmaInfo?,
    val holder: VehicleViewHolder
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        val owners = v.findViewTreeLifecycleOwner()
        questionView.observeSelectedVehicle(
            owners,
            VehicleCallback(adapter, group, holder, questionView, 0)
        )
    }

    override fun onViewDetachedFromWindow(v: View) {}

}
