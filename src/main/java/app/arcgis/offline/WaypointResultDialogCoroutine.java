/*
 * A one-step suspend block that reports the outcome of adding a waypoint. It builds an AlertDialog
 * in the map view's context with a success or failure title and message and an Okay button. Its
 * dismiss listener carries the fragment, the success flag and the original tap event forward.
 * create copies all four captured values into a new instance with the given completion, and invoke
 * creates one and runs it immediately. Nothing suspends, so the block returns as soon as the
 * dialog is shown.
 */
package app.arcgis.offline;

import android.app.AlertDialog;

import com.sytenix.mapping.view.MapView;
import com.sytenix.mapping.view.SingleTapConfirmedEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.offline.CancelClickListener;

public final class WaypointResultDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean success;
    public final OfflineMapFragment fragment;
    public final MapView mapView;
    public final SingleTapConfirmedEvent tapEvent;

    public WaypointResultDialogCoroutine(MapView mapView, boolean z, OfflineMapFragment offlineMapFragment, SingleTapConfirmedEvent singleTapConfirmedEvent, Continuation continuation) {
        super(2, continuation);
        this.mapView = mapView;
        this.success = z;
        this.fragment = offlineMapFragment;
        this.tapEvent = singleTapConfirmedEvent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WaypointResultDialogCoroutine(this.mapView, this.success, this.fragment, this.tapEvent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WaypointResultDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the incoming result is rethrown before any dialog is built.
        ResultKt.throwOnFailure(result);

        // The second constructor argument is a theme resource id applied to the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mapView.getContext(), 2131952893);
        // The same flag picks the title and the message and is passed on to the dismiss listener,
        // so the follow-up sees the outcome the user was shown.
        boolean z = this.success;
        // The follow-up (re-identify at the tap) hangs on dismissal rather than on the Okay button. It therefore runs
        // once however the dialog is closed, including by back or an outside tap.
        builder.setTitle(z ? "Success" : "Failure")
                .setMessage(z ? "Waypoint added successfully." : "Waypoint addition failed.")
                .setPositiveButton("Okay", new CancelClickListener(1))
                .setOnDismissListener(new WaypointDismissListener(this.fragment, z, this.tapEvent))
                .create().show();

        return Unit.INSTANCE;
    }
}
