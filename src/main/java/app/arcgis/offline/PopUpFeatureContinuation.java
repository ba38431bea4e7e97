/*
 * Frame for a suspended checkCustomerOwnership call on a popup fragment: result takes the resumed
 * value, label holds the resume state, and fragment and feature keep locals across the suspension.
 */
package app.arcgis.offline;

import com.sytenix.data.ArcGISFeature;
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PopUpFeatureContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PopUpFragment owner;
    public PopUpFragment fragment;
    public ArcGISFeature feature;

    public PopUpFeatureContinuation(PopUpFragment owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The first argument is null on every resume; the state lives in this frame's own fields.
        return owner.checkCustomerOwnership(null, this);
    }
}
