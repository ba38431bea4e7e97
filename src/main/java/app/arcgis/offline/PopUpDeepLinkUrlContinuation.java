/*
 * Frame for a suspended buildDeepLinkUrl call on a popup fragment: result takes the resumed value,
 * label holds the resume state, and fragment keeps a local across the suspension.
 */
package app.arcgis.offline;

import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PopUpDeepLinkUrlContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PopUpFragment owner;
    public PopUpFragment fragment;

    public PopUpDeepLinkUrlContinuation(PopUpFragment owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the frame as resumed before re-entering buildDeepLinkUrl with this same frame.
        label |= 0x80000000;
        return owner.buildDeepLinkUrl(this);
    }
}
