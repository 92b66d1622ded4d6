/* Stand-in for the Places SDK's Places: initialise once, then create clients (answered by Geocoder). */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static boolean initialized;

    private Places() {
    }

    /** The key is not needed: the stand-in asks Android's Geocoder, not Google's service. */
    public static synchronized void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient(context);
    }
}
