package app.arcgis.offline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapStateContinuation extends ContinuationImpl {

    public OfflineMapFragment fragment;
    public final OfflineMapFragment owner;
    public int state;
    public Object result;

    public MapStateContinuation(OfflineMapFragment offlineMapFragment, Continuation continuation) {
        super(continuation);
        this.owner = offlineMapFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        state |= Integer.MIN_VALUE;
        // Resumes through loadMapView of the owning fragment. It passes itself so the
        // saved state and step number are reused.
        return owner.loadMapView(this);
    }
}
