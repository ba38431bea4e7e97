/*
 * Suspension frame for PopUpFragment.populateRecycler. Its fields keep the attachments element,
 * attribute map, feature, iterator and a fragment reference across a suspension, together with the
 * step counter and the result passed in on resume.
 */
package app.arcgis.offline;

import com.sytenix.data.ArcGISFeature;
import com.sytenix.mapping.popup.AttachmentsPopupElement;
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;

public final class PopUpPopulateRecyclerContinuation extends ContinuationImpl {

    public AttachmentsPopupElement attachments;
    public Map attributes;
    public ArcGISFeature feature;
    public Iterator iterator;
    public PopUpFragment popUpFragment;
    public final PopUpFragment fragment;
    public int state;
    public Object result;

    public PopUpPopulateRecyclerContinuation(PopUpFragment popUpFragment, Continuation continuation) {
        super(continuation);
        this.fragment = popUpFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the following call as a resumption, so populateRecycler is handed
        // this frame with its saved fields and step instead of a fresh start.
        this.state |= Integer.MIN_VALUE;
        return this.fragment.populateRecycler(null, this);
    }
}
