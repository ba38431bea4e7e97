/*
 * Holds the suspended state of MapTapCollector.onSingleTap: the result delivered on resume, a step
 * counter, and a source slot. invokeSuspend stores the result, sets the counter's sign bit and
 * calls onSingleTap again with itself as the continuation.
 */
package app.arcgis.offline;

import app.map.tap.MapTapCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {

    public MapTapCollector source;
    public final MapTapCollector flow;
    public int state;
    public Object result;

    public FlowCollectContinuation(MapTapCollector mapTapCollector, Continuation continuation) {
        super(continuation);
        this.flow = mapTapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.flow.onSingleTap(null, this);
    }
}
