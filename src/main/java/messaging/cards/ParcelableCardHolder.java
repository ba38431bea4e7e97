package messaging.cards;

import android.os.Parcelable;

/**
 * Card Holder
 */
public interface ParcelableCardHolder extends Parcelable {
}
