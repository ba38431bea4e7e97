/*
 * Concrete binding for the maps screen layout. Its views come in through the constructor and are
 * stored by MapsFragmentBindingBase; nothing is bound to data. The only state is the dirty bit
 * 0x2, which invalidateAll sets and executeBindings clears without touching any view, while
 * hasPendingBindings reports it between those calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.mapping.view.MapView;
import com.talderix.gooutdoors.modules.arcGIS.maps.views.MapsToolbar;
import com.talderix.gooutdoors.modules.arcGIS.maps.views.MeasurementView;

public final class MapsFragmentBinding extends MapsFragmentBindingBase
{

    /**
     * Sixteen views are looked up by id, each at one of binding indexes 2 to 17.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    /**
     * Only ever 0 or 0x2 here: the default is 0, invalidateAll sets 0x2 and executeBindings clears
     * it.
     */
    public long mDirtyFlags;


    static
    {
        // view ids of the layout, mapped to their binding index
        sViewsWithIds.put(2131428060, 2);
        sViewsWithIds.put(2131428512, 3);
        sViewsWithIds.put(2131427737, 4);
        sViewsWithIds.put(2131428035, 5);
        sViewsWithIds.put(2131428107, 6);
        sViewsWithIds.put(2131428002, 7);
        sViewsWithIds.put(2131428261, 8);
        sViewsWithIds.put(2131427501, 9);
        sViewsWithIds.put(2131428509, 10);
        sViewsWithIds.put(2131428305, 11);
        sViewsWithIds.put(2131428554, 12);
        sViewsWithIds.put(2131428027, 13);
        sViewsWithIds.put(2131428031, 14);
        sViewsWithIds.put(2131428039, 15);
        sViewsWithIds.put(2131427480, 16);
        sViewsWithIds.put(2131428134, 17);
    }


    public MapsFragmentBinding(
            Object _bindingComponent,
            View _root,
            CoordinatorLayout coordinator,
            RecyclerView list,
            FragmentContainerView fragmentContainer,
            TextView label,
            Button actionButton,
            ImageView backIcon,
            ImageView searchIcon,
            ImageView filterIcon,
            ImageView mapIcon,
            RecyclerViewBinding toolbarBinding,
            MapView mapView,
            MeasurementView measurementView,
            CardView cardView,
            RelativeLayout measurementPanel,
            MapsToolbar mapsToolbar,
            TextView statusText
    )
        {
            super(
                    _bindingComponent,
                    _root,
                    coordinator,
                    list,
                    fragmentContainer,
                    label,
                    actionButton,
                    backIcon,
                    searchIcon,
                    filterIcon,
                    mapIcon,
                    toolbarBinding,
                    mapView,
                    measurementView,
                    cardView,
                    measurementPanel,
                    mapsToolbar,
                    statusText
            );
        }


    @Override
    public final void executeBindings()
        {
            synchronized (this)
            {
                // No expressions are evaluated, so a pass consists of clearing the bit under the
                // lock.
                mDirtyFlags = 0L;
            }
        }


    @Override
    public final boolean hasPendingBindings()
        {
            synchronized (this)
            {
                // True from an invalidateAll call until the next executeBindings clears the bit.
                if (mDirtyFlags != 0)
                {
                    return true;
                }
            }
            return false;
        }


    @Override
    public final void invalidateAll()
        {
            synchronized (this)
            {
                // 0x2 is the only bit in use; requestRebind below then schedules the clearing
                // pass.
                mDirtyFlags = 0x2L;
            }
            requestRebind();
        }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
        {
            // The base constructor registers zero local fields, so no observable can report here
            // and every call returns false.
            return false;
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
