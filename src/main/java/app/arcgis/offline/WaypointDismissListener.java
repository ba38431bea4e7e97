/*
 * Runs the follow-up step when the waypoint result dialog closes. On dismissal it launches a
 * SingleTapContinuation in the fragment's lifecycle scope on the main dispatcher, built from the
 * stored success flag, fragment and tap event.
 */
package app.arcgis.offline;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.sytenix.mapping.view.SingleTapConfirmedEvent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class WaypointDismissListener implements DialogInterface.OnDismissListener {

    public final OfflineMapFragment fragment;
    public final boolean success;
    public final SingleTapConfirmedEvent tapEvent;

    public WaypointDismissListener(OfflineMapFragment offlineMapFragment, boolean z, SingleTapConfirmedEvent singleTapConfirmedEvent) {
        this.fragment = offlineMapFragment;
        this.success = z;
        this.tapEvent = singleTapConfirmedEvent;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The lifecycle scope is cancelled when the fragment's lifecycle is destroyed, so a
        // pending follow-up stops with the fragment.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
        // A new continuation is built for each dismissal. The dialog argument is not needed for
        // it.
        SingleTapContinuation followUp = new SingleTapContinuation(this.success, this.fragment, this.tapEvent);
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, completion) -> followUp.invoke(completion));
    }
}
