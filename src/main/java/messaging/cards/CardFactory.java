package messaging.cards;

import android.os.Parcelable;

/***
Card Factory
 */
public interface CardFactory extends Parcelable {

}
