/*
 * Implements Android's LocationListener so that each new fix goes, with a captured Location and a
 * MutableState, to the publish form's or the merchant screen's location handler.
 */
package com.selvalin.pages;

import android.location.Location;
import android.location.LocationListener;

import i1.MutableState;

public final class LocationListenerAdapter implements LocationListener {
    public final int id;
    public final Location lastLocation;
    public final MutableState locationState;

    public LocationListenerAdapter(Location lastLocation, MutableState locationState, int id) {
        this.id = id;
        this.lastLocation = lastLocation;
        this.locationState = locationState;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Id 0 goes to the publish form handler, and every other id goes to the merchant screen
        // handler.
        switch (id) {
            case 0:
                PublishKt$MultiStepForm$1$1.onLocationChanged(lastLocation, locationState, location);
                return;
            default:
                RecycleMsgServiceKt$RecycleMerchantScreen$1$1.onLocationChanged(lastLocation, locationState, location);
                return;
        }
    }
}
