/*
 * Parcelable factory that builds one card view per card type on first request and returns the
 * cached view afterwards. Nothing is written to the parcel, so the cache never travels with it.
 */
package messaging.cards;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.appboy.enums.CardType;

import cardviews.Card2;
import cardviews.CardView2;

import java.util.HashMap;

/**
 * view card factory
 */

public final class CardViewFactory implements CardFactory {


    // region Parcelable.Creator

    public static final Parcelable.Creator<CardViewFactory> CREATOR =
            new android.support.v4.media.a_2(23);

    // endregion

    // region fields

    public final HashMap<CardType, Card2> cache =
            new HashMap();

    // endregion

    // region Parcelable overrides

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    // endregion

    // region methods

    // Creates one card view per card type and reuses it on later calls
    public Card2 getCard(Context context, CardType type) {
        Card2 card;
        // A view is built with the context of the first call for that type; later calls return it
        // regardless of the context passed. A null type misses the map and makes the enum switch
        // throw NullPointerException.
        if (!this.cache.containsKey(type)) {
            switch (type) {
                case BANNER:
                    card = new CardView2(context, 0);
                    break;
                case CAPTIONED_IMAGE:
                    card = new CardView2(context, 1);
                    break;
                case SHORT_NEWS:
                    card = new CardView2(context, 3);
                    break;
                case TEXT_ANNOUNCEMENT:
                    card = new CardView2(context, 4);
                    break;
                // Any other card type is built with the argument 2.
                default:
                    card = new CardView2(context, 2);
            }

            this.cache.put(type, card);
        }

        return this.cache.get(type);
    }

    // endregion
}
