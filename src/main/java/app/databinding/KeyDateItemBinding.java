/*
 * Binds one key-date row. executeBindings() reads the KeyDateItem at position from the adapter's
 * items. It copies the item's date, type, display name and season type into four text views, and
 * its display category into the category layout's visibility. adapter and position are plain
 * public fields, because setVariable() accepts nothing and no field is observed, so a caller sets
 * them and then calls invalidateAll() to schedule the copy.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.models.KeyDateItem;

import app.reservations.ReservationAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public final class KeyDateItemBinding extends ViewDataBinding {
    public static final int NONE;
    public long dirtyFlags;
    /**
     * Not observed. Changing adapter or position marks nothing dirty, so invalidateAll() has to
     * follow a change.
     */
    public ReservationAdapter adapter;
    public Integer position;
    public final LinearLayout categoryLayout;
    public final TextView dateText;
    public final TextView typeText;
    public final TextView displayNameText;
    public final TextView seasonTypeText;

    static {
        NONE = 0;
    }

    public KeyDateItemBinding(View view) {
        // Six slots and no id map. The CardView root ends up in slot 0 and the five bound views in
        // slots 1 to 5.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, null));
    }

    // Takes the views mapped from the layout, which have to be looked up before the superclass constructor runs.
    private KeyDateItemBinding(View view, Object[] objArr) {
        super((Object) null, view, 0);
        LinearLayout linearLayout = (LinearLayout) objArr[1];
        TextView textView = (TextView) objArr[3];
        TextView textView2 = (TextView) objArr[4];
        TextView textView3 = (TextView) objArr[5];
        // Any nonzero value marks the binding dirty, and invalidateAll() at the end replaces it with 4.
        this.dirtyFlags = -1;
        this.categoryLayout = linearLayout;
        // Each bound view's tag is cleared after mapping, and so is the root's below, before
        // setRootTag stores the binding on the root.
        this.categoryLayout.setTag((Object) null);
        this.dateText = textView;
        this.dateText.setTag((Object) null);
        this.typeText = textView2;
        this.typeText.setTag((Object) null);
        this.displayNameText = textView3;
        this.displayNameText.setTag((Object) null);
        ((CardView) objArr[0]).setTag((Object) null);
        this.seasonTypeText = (TextView) objArr[2];
        this.seasonTypeText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        KeyDateItem keyDateItem;
        int i;
        String str;
        String str2;
        String str3;
        String str4;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Reading and clearing the flags in one locked step means an invalidateAll() that
            // arrives during the update sets fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        Integer num = this.position;
        ReservationAdapter reservationAdapter = this.adapter;
        // Mask 7 covers bits 1, 2 and 4. invalidateAll() sets 4, so a full rebind always refreshes every view.
        long j2 = j & 7;
        if (j2 != 0) {
            // safeUnbox turns a null position into 0, so an unset position reads the first item.
            int index = ViewDataBinding.safeUnbox(num);
            if (reservationAdapter != null) {
                keyDateItem = (KeyDateItem) reservationAdapter.items.get(index);
            } else {
                keyDateItem = null;
            }
            // With no adapter or no item, the texts get null and i stays 0, which is View.VISIBLE,
            // so the category layout is shown.
            if (keyDateItem != null) {
                str3 = keyDateItem.getDate();
                str4 = keyDateItem.getDisplayName();
                i = keyDateItem.getDisplayCategory();
                str2 = keyDateItem.getSeasonType();
                str = keyDateItem.getType();
            } else {
                str = null;
                str4 = null;
                str2 = null;
                str3 = null;
                i = 0;
            }
        } else {
            str = null;
            str4 = null;
            str2 = null;
            str3 = null;
            i = 0;
        }
        if (j2 != 0) {
            // The display category is passed to setVisibility unchanged, so its values act as View
            // visibility codes: 0 shows the layout and 8 hides it.
            this.categoryLayout.setVisibility(i);
            TextViewBindingAdapter.setText(this.dateText, str3);
            TextViewBindingAdapter.setText(this.typeText, str);
            TextViewBindingAdapter.setText(this.displayNameText, str4);
            TextViewBindingAdapter.setText(this.seasonTypeText, str2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates item_key_date_data, the layout that this binding's generated subclass binds. */
    public static KeyDateItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic DataBindingUtil result is cast here, so the layout must bind to
        // KeyDateItemBinding.
        return DataBindingUtil.inflate(inflater, R.layout.item_key_date_data, root, attachToRoot);
    }
}
