/*
 * Latitude and Longitude throw NullPointerException here without a location; App Inventor's
 * LocationSensor returns 0 then.
 */
package com.google.appinventor.components.runtime;

import android.location.Location;
import android.location.LocationManager;

// Stand-in for App Inventor's LocationSensor: while enabled, the last known location of the named
// provider, from Android's LocationManager.
public class LocationSensor implements Component
{
    private final LocationManager manager;
    private String provider;
    private boolean enabled;

    public LocationSensor (Form container)
    {
        manager = container.getSystemService (LocationManager.class);
    }

    public void ProviderName (String name)
    {
        provider = name;
    }

    public void Enabled (boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean HasLongitudeLatitude ()
    {
        return location () != null;
    }

    public double Latitude ()
    {
        return location ().getLatitude ();
    }

    public double Longitude ()
    {
        return location ().getLongitude ();
    }

    private Location location ()
    {
        return enabled ? manager.getLastKnownLocation (provider) : null;
    }
}
