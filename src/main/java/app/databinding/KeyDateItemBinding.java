package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.f_2;

import com.talderix.gooutdoors.models.KeyDateItem;

import app.reservations.ReservationAdapter;

/**
 * Binds one KeyDateItem, chosen from adapter.items by position, into the category layout and four
 * text views.
 */
public final class KeyDateItemBinding extends f_2 {
    public static final int NONE;
    public long dirtyFlags;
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
        // Passes 6, which matches objArr indices 0 to 5 read below. Index 0 is the CardView.
        this(view, f_2.P(view, 6, null, null));
    }

    // Takes the views mapped from the layout, which have to be looked up before the superclass constructor runs.
    private KeyDateItemBinding(View view, Object[] objArr) {
        super(0, view, (Object) null);
        LinearLayout linearLayout = (LinearLayout) objArr[1];
        TextView textView = (TextView) objArr[3];
        TextView textView2 = (TextView) objArr[4];
        TextView textView3 = (TextView) objArr[5];
        // Any nonzero value marks the binding dirty, and N() at the end replaces it with 4.
        this.dirtyFlags = -1;
        this.categoryLayout = linearLayout;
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
        W(view);
        N();
    }

    @Override
    public final void H() {
        KeyDateItem keyDateItem;
        int i;
        String str;
        String str2;
        String str3;
        String str4;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // position and adapter are read once into locals, so one pass uses the same pair
        // throughout.
        Integer num = this.position;
        ReservationAdapter reservationAdapter = this.adapter;
        // Mask 7 covers bits 1, 2 and 4. N() sets 4, so a full rebind always refreshes every view.
        long j2 = j & 7;
        if (j2 != 0) {
            int index = f_2.T(num);
            // With no adapter or no item, every text stays null and i stays 0.
            if (reservationAdapter != null) {
                keyDateItem = (KeyDateItem) reservationAdapter.items.get(index);
            } else {
                keyDateItem = null;
            }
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
            // getDisplayCategory() goes straight to setVisibility. With no item it is 0, which is
            // View.VISIBLE, so the layout shows.
            this.categoryLayout.setVisibility(i);
            M9.a_2.L(this.dateText, str3);
            M9.a_2.L(this.typeText, str);
            M9.a_2.L(this.displayNameText, str4);
            M9.a_2.L(this.seasonTypeText, str2);
        }
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void N() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        return false;
    }
}
