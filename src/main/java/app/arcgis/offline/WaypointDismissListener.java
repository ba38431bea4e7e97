package app.arcgis.offline;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.sytenix.mapping.view.SingleTapConfirmedEvent;

/**
 * Carries the save outcome and the original tap from the result dialog into the follow-up
 * coroutine.
 */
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
        LifecycleCoroutineScopeImpl scope = androidx.lifecycle.c0_2.h(this.fragment);
        h9.f_2 dispatcher = a9.N_2.a;
        // Runs on every dismissal and launches in the scope obtained from the fragment, so the
        // work is bound to that scope.
        a9.E_2.v(scope, f9.o_2.a, null, new WaypointSaveCoroutine(this.success, this.fragment, this.tapEvent, null), 2);
    }
}
