/*
 * Static wrappers around the typed Android platform overloads, so other code calls one helper
 * instead of the API directly. Most helpers read one Parcelable from a Bundle under a fixed key
 * and check it against a class. Others cover empty PackageManager flag objects, Geocoder lookups
 * delivered to a listener, a typed Parcel.readMap and WebView dark rendering. Callers must run on
 * a platform release that provides these overloads.
 */
package app.session;

import app.search.DataItem;

import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.WebSettings;

import app.jalvanor.GeocodeCallback;
import app.location.GeocodeResultHandler;
import app.wma.WmaInfo;

import com.talderix.gooutdoors.models.CustomerLookupRequest;
import com.talderix.gooutdoors.models.ExemptHunterCredentials;
import com.talderix.gooutdoors.models.FilterOption;
import com.talderix.gooutdoors.models.FormInformation;
import com.talderix.gooutdoors.models.FormQuestion;
import com.talderix.gooutdoors.models.HarvestTag;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import messaging.cards.CardFactory;
import messaging.cards.ParcelableCardHolder;

public abstract class AndroidHelpers {

    /**
     * Bundle.getParcelable returns null when the key is missing or the stored value is not of the
     * given class. The Object return type means callers must cast.
     */
    public static Object readUpdateHandlerState(Bundle bundle) {
        return bundle.getParcelable("UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY", ParcelableCardHolder.class);
    }
    public static Object readFilterOption(Bundle bundle) {
        return bundle.getParcelable("filterOption", FilterOption.class);
    }

    public static Object readLocation(Bundle bundle) {
        return bundle.getParcelable("location", Location.class);
    }

    public static Object readViewBindingState(Bundle bundle) {
        return bundle.getParcelable("VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY", CardFactory.class);
    }

    /**
     * Flags built from 0L request no optional data, the typed equivalent of passing 0 to the older
     * int-flag methods.
     */
    public static PackageManager.ApplicationInfoFlags emptyApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags emptyPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags emptyResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }
    public static Object readWmaInfo(Bundle bundle) {
        return bundle.getParcelable("wmaInfo", WmaInfo.class);
    }

    public static Object readForm(Bundle bundle) {
        return bundle.getParcelable("form", FormInformation.class);
    }
    /**
     * The result is a raw ArrayList of DataItem, or null when "data" is absent.
     */
    public static ArrayList readDataList(Bundle bundle) {
        return bundle.getParcelableArrayList("data", DataItem.class);
    }

    /**
     * This asks for at most one address, and the result goes to resultHandler instead of being
     * returned. So the method returns before the lookup finishes.
     */
    public static void reverseGeocode(Geocoder geocoder, double latitude, double longitude, GeocodeResultHandler resultHandler) {
        geocoder.getFromLocation(
                (latitude),
                (longitude),
                1,
                resultHandler
        );
    }

    /**
     * This is the same single-result reverse lookup as reverseGeocode, but it takes a
     * GeocodeCallback as the listener.
     */
    public static void reverseGeocodeLegacy(Geocoder geocoder, double latitude, double longitude, GeocodeCallback resultHandler) {
        geocoder.getFromLocation(
                (latitude),
                (longitude),
                1,
                resultHandler
        );
    }

    /**
     * The address text s is resolved to at most one location, which is delivered asynchronously to
     * resultHandler.
     */
    public static void forwardGeocode(Geocoder geocoder, String s, GeocodeResultHandler resultHandler) {
        geocoder.getFromLocationName(
                (s),
                1,
                resultHandler
        );
    }

    public static void forwardGeocodeLegacy(Geocoder geocoder, String s, GeocodeCallback resultHandler) {
        geocoder.getFromLocationName(
                (s),
                1,
                resultHandler
        );
    }

    /**
     * Entries are added into persistentState. Keys must deserialize as String and values as type,
     * and stringClassLoader is used for both.
     */
    public static void readStringMap(Parcel parcel, LinkedHashMap persistentState, ClassLoader stringClassLoader, Class type) {
        parcel.readMap(
                persistentState,
                stringClassLoader,
                String.class,
                type
        );
    }

    /**
     * This lets the WebView darken page content when the app uses a dark theme.
     */
    public static void enableAlgorithmicDarkening(WebSettings settings) {
        settings.setAlgorithmicDarkeningAllowed((true));
    }

    /**
     * Parcelable.class accepts any stored Parcelable, so the caller decides the concrete
     * layout-manager state type.
     */
    public static Object readLayoutManagerState(Bundle state) {
        return state.getParcelable("LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY", Parcelable.class);
    }

    public static Object readRequest(Bundle b) {

        return b.getParcelable("request", CustomerLookupRequest.class);
    }

    public static Object readQuestion(Bundle bundle) {

        return bundle.getParcelable("question", FormQuestion.class);
    }

    public static Object readHarvestTag(Bundle bundle) {

        return bundle.getParcelable("harvestTag", HarvestTag.class);
    }

    public static Object readExemptReportingInfo(Bundle bundle) {

        return bundle.getParcelable("exemptReportingInfo", ExemptHunterCredentials.class);
    }

    /**
     * This reads the same WmaInfo type as readWmaInfo, but under the separate "wmaFormInfo" key.
     */
    public static Object readWmaFormInfo(Bundle bundle) {
        return bundle.getParcelable("wmaFormInfo", WmaInfo.class);
    }

}
