/*
 * A Parcelable saved state that writes one Bundle after whatever its b_2 superclass writes. The
 * parcel constructor reads the superclass part first and then the Bundle, so the read order and
 * the write order must stay matched.
 */
package app.menu;

import C.CreatorFactory;

import Z.b_2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class MenuSavedState extends b_2 {
    public static final Parcelable.Creator<MenuSavedState> CREATOR = new CreatorFactory(10);
    public Bundle state;

    public MenuSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The class loader passed in is used to unmarshal the Bundle's contents.
        this.state = parcel.readBundle(classLoader);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeBundle(this.state);
    }

    /**
     * When built from a Parcelable, state starts null until a caller assigns it.
     */
    public MenuSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
