/*
 * Frame for a suspended setPopupAndRefresh call on a popup fragment: result receives the resumed
 * value, label the resume state, and fragment a local kept across the suspension.
 */
package app.arcgis.offline;

import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PopUpDismissContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PopUpFragment owner;
    public PopUpFragment fragment;

    public PopUpDismissContinuation(PopUpFragment owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to flag a resume, leaving the low bits of label as the resume point.
        label |= 0x80000000;
        // A resume through this path always passes null as the popup.
        return owner.setPopupAndRefresh(null, this);
    }
}
