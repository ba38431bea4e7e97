package app.jalvanor;

import android.location.Geocoder;

/**
 * Takes the addresses an asynchronous geocoder lookup (API 33+) finds for the feeding page; a
 * lambda over the address list does.
 */
public interface GeocodeCallback extends Geocoder.GeocodeListener {
}
