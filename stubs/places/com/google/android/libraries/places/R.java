/*
 * STAND-IN for com.google.android.libraries.places:places (the Places SDK, which the registries
 * here do not serve): the SDK's view ids that the map picker looks up. They are made at run time,
 * so they never meet an id of the app.
 */
package com.google.android.libraries.places;

import android.view.View;

public final class R {
    public static final class id {
        public static final int places_autocomplete_search_input = View.generateViewId();
        public static final int places_autocomplete_search_button = View.generateViewId();
        public static final int places_autocomplete_clear_button = View.generateViewId();
        public static final int places_autocomplete_powered_by_google_image = View.generateViewId();
    }
}
