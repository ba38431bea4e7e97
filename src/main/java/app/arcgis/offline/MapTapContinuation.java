/*
 * Frame for a suspended identifyAndOpenPopup call on host: result takes the value the call resumes
 * with, label holds its resume state, and owner and point keep that call's locals across the
 * suspension.
 */
package app.arcgis.offline;

import com.sytenix.mapping.view.DoubleXY;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapTapContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OfflineMapFragment host;
    public OfflineMapFragment owner;
    public DoubleXY point;

    public MapTapContinuation(OfflineMapFragment host, Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, while the low bits still hold the resume point.
        label |= 0x80000000;
        // A resume through this path always passes null as the tap point.
        return host.identifyAndOpenPopup(null, this);
    }
}
