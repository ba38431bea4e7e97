/*
 * Base data binding that gives subclasses the list view; passing 0 to ViewDataBinding leaves it no
 * local observable fields to track.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a single RecyclerView, assigned once in the constructor; RESERVED is always 0.
 */
public abstract class FragmentPdfSearchResultsBottomSheetBinding extends ViewDataBinding
{

    public static final int RESERVED;

    public final RecyclerView listView;

    static
    {
        RESERVED = 0;
    }

    public FragmentPdfSearchResultsBottomSheetBinding(Object _bindingComponent, View _root, RecyclerView listView)
        {
            super(_bindingComponent, _root, 0);
            this.listView = listView;
        }

}
