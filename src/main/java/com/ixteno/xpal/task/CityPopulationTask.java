/*
 * Looks up the city at a coordinate and hands its population row, or null, to a listener. It
 * reverse-geocodes the point with the English locale in the background, takes the locality of the
 * first address, and queries the city table for that name.
 */
package com.ixteno.xpal.task;

import android.location.Address;
import android.os.AsyncTask;

import com.ixteno.xpal.database.CityDatabase;
import com.ixteno.xpal.database.entity.CityPopular;
import com.ixteno.xpal.location.LocalLocationManager;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

public class CityPopulationTask extends AsyncTask<LatLng, Void, CityPopular> {

    private final OnFinishListener finishListener;

    public CityPopulationTask(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    protected CityPopular doInBackground(LatLng... latLngs) {
        // Only the first coordinate is read, so execute must be given at least one.
        LatLng latLng = latLngs[0];

        List<Address> list = LocalLocationManager.getInstance().getAddress(latLng, Locale.ENGLISH);
        // No address means no locality to query, so the listener gets null.
        if (list == null || list.isEmpty()) {
            return null;
        }

        Address address = list.get(0);

        List<CityPopular> population = CityDatabase.getInstance().getCityDao().getCityPopulation(address.getLocality());
        if (population == null || population.isEmpty()) {
            return null;
        }

        // Several rows may match one locality; only the first is returned.
        return population.get(0);
    }

    @Override
    protected void onPostExecute(CityPopular cityPopular) {
        super.onPostExecute(cityPopular);
        finishListener.onFinish(cityPopular);
    }

    public interface OnFinishListener {
        void onFinish(CityPopular cityPopular);
    }

}
