/*
 * Runs one of three deferred jobs, picked by which constructor built it: applying a vehicle to a
 * VehicleAdapter, finishing a swipe-dismiss settle animation, or dispatching a lifecycle event to
 * a LifecycleRegistry. Each constructor stores its arguments in the untyped view, decorator and
 * tag fields and sets spec, and run casts them back according to spec, so the fields and spec must
 * stay paired.
 */
package app.form

import android.view.View
import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.talderix.gooutdoors.models.CustomerWMAVehicles
import com.google.android.material.behavior.SwipeDismissBehavior

class DeferredRunnable : Runnable {
    private var view: Any
    private var decorator: Any?
    private var tag: Boolean
    private val spec: Int

    constructor(first: SwipeDismissBehavior<*>, second: View, third: Boolean) {
        spec = 1
        decorator = first
        view = second
        tag = third
    }

    constructor(owner: VehicleAdapter, entry: CustomerWMAVehicles?, flag: Boolean) {
        spec = 0
        view = owner
        decorator = entry
        tag = flag
    }

    override fun run() {
        when (spec) {
            0 -> VehicleAdapter.applyVehicle(view as VehicleAdapter, decorator as CustomerWMAVehicles?, tag)
            1 -> {
                val behavior = decorator as SwipeDismissBehavior<*>
                // The drag helper field has no getter outside its package.
                val helper = SwipeDismissBehavior::class.java.getDeclaredField("viewDragHelper")
                    .apply { isAccessible = true }.get(behavior) as ViewDragHelper?
                val container = view as View
                // Each frame in which the drag helper is still settling reposts this same
                // runnable; once settling ends, onDismiss fires only if tag was set at
                // construction.
                if (helper != null && helper.continueSettling(true)) {
                    container.postOnAnimation(this)
                } else if (tag) {
                    val listener = behavior.listener
                    if (listener != null) {
                        listener.onDismiss(container)
                    }
                }
            }
            else -> {
                // tag starts false and is set after the first dispatch, so repeated runs send the
                // event only once.
                if (!tag) {
                    (view as LifecycleRegistry).handleLifecycleEvent(decorator as Lifecycle.Event)
                    tag = true
                }
            }
        }
    }


    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) {
        spec = 2
        view = registry
        decorator = event
        tag = false
    }
}
