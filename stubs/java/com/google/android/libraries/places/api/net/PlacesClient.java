/*
 * Stand-in for the Places SDK's PlacesClient (Google's Places service can't be reached here).
 * Predictions are the addresses Android's Geocoder finds for the query (a run can set them),
 * nearest to the request's origin first; place details are those of a prediction this client gave.
 */
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class here, where the Places SDK declares an interface, and predictions come from Android's
 * Geocoder, at most five, rather than from Google's service.
 */
public class PlacesClient {
    private static final int MAX_RESULTS = 5;
    private final Geocoder geocoder;
    private final Map<String, Place> places = new HashMap<>();

    public PlacesClient(Context context) {
        geocoder = new Geocoder(context.getApplicationContext());
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        TaskCompletionSource<List<Address>> found = new TaskCompletionSource<>();
        String query = request.getQuery() == null ? "" : request.getQuery();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(query, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    found.trySetResult(addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    found.trySetException(new IOException(errorMessage));
                }
            });
        } else {
            new Thread(() -> {
                try {
                    found.trySetResult(geocoder.getFromLocationName(query, MAX_RESULTS));
                } catch (IOException e) {
                    found.trySetException(e);
                }
            }).start();
        }
        // A geocoder error fails the task with an IOException, not the ApiException the real
        // client gives.
        return found.getTask().onSuccessTask(addresses -> Tasks.forResult(toResponse(addresses, request.getOrigin())));
    }

    private synchronized FindAutocompletePredictionsResponse toResponse(List<Address> addresses, LatLng origin) {
        List<Address> sorted = new ArrayList<>(addresses == null ? new ArrayList<>() : addresses);
        if (origin != null) {
            sorted.sort((a, b) -> Float.compare(distance(origin, a), distance(origin, b)));
        }
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Address a : sorted) {
            String name = a.getFeatureName() != null ? a.getFeatureName()
                    : a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : a.getLocality();
            StringBuilder area = new StringBuilder();
            for (String part : new String[]{a.getLocality(), a.getAdminArea(), a.getCountryName()}) {
                if (part != null && !part.equals(name)) {
                    area.append(area.length() > 0 ? ", " : "").append(part);
                }
            }
            String id = a.getLatitude() + "," + a.getLongitude() + "," + name;
            places.put(id, new Place(id, name, new LatLng(a.getLatitude(), a.getLongitude())));
            predictions.add(new AutocompletePrediction(id, name == null ? "" : name, area.toString()));
        }
        return new FindAutocompletePredictionsResponse(predictions);
    }

    private static float distance(LatLng origin, Address a) {
        float[] result = new float[1];
        Location.distanceBetween(origin.latitude, origin.longitude, a.getLatitude(), a.getLongitude(), result);
        return result[0];
    }

    public synchronized Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Place place = places.get(request.getPlaceId());
        // Only ids this client produced resolve, and the requested fields are ignored, so each
        // known place carries id, name and position whatever was asked.
        return place != null ? Tasks.forResult(new FetchPlaceResponse(place))
                : Tasks.forException(new IllegalArgumentException("Unknown place id: " + request.getPlaceId()));
    }
}
