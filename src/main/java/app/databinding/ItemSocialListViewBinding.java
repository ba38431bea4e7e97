/*
 * Abstract data binding base for a list item with an icon, a title and a subtitle. It keeps the
 * three views in final fields and passes 0 observable fields to ViewDataBinding. Position and view
 * model carry no change tracking.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.list.ImageItemViewModelBase;

/**
 * mPosition and mViewModel are public and unset by this constructor, so both start null.
 */
public abstract class ItemSocialListViewBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public Integer mPosition;
    public ImageItemViewModelBase mViewModel;

    public ItemSocialListViewBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.iconView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
