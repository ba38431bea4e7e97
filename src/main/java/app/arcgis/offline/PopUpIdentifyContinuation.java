/*
 * Frame for a suspended loadPopupDetails call on a popup fragment. The resumed value goes into
 * value, not result: result is one of the saved locals, with fragment, feature and identifyResult,
 * that are kept across the suspension. label holds the resume state.
 */
package app.arcgis.offline;

import com.sytenix.data.ArcGISFeature;
import com.sytenix.mapping.view.IdentifyLayerResult;
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PopUpIdentifyContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final PopUpFragment owner;
    public Object result;
    public PopUpFragment fragment;
    public ArcGISFeature feature;
    public IdentifyLayerResult identifyResult;

    public PopUpIdentifyContinuation(PopUpFragment owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        label |= 0x80000000;
        // Re-enters loadPopupDetails with null and this same frame once the resume bit is set.
        return owner.loadPopupDetails(null, this);
    }
}
