package app.arcgis.offline;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * fragment and file keep their values across the suspended prepareOfflineMap call.
 */
public final class LoadFileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OfflineMapFragment owner;
    public OfflineMapFragment fragment;
    public File file;

    public LoadFileContinuation(OfflineMapFragment owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume; prepareOfflineMap is always re-entered with false.
        label |= 0x80000000;
        return owner.prepareOfflineMap(false, this);
    }
}
