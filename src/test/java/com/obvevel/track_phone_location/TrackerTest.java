/*
 * Drives the tracker screen under Robolectric through its real views. Each test gets a freshly
 * created form, clicks views by their position in the layout, feeds locations through the shadow
 * LocationManager, and reads the results from view text, toasts and dialogs. One test calls the
 * named procedures directly by symbol to check lookups, dispatch and argument checks.
 */
package com.obvevel.track_phone_location;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith (RobolectricTestRunner.class)
public class TrackerTest
{
    // Created fresh for each test, with onCreate already run, so $define, the settings and
    // Initialize are done.
    final tracker form = Robolectric.setupActivity (tracker.class);
    final ViewGroup layout = (ViewGroup) ((ViewGroup) form.findViewById (android.R.id.content)).getChildAt (0);

    // Label1..5 are views 0..4, Button1..4 are 5..8
    TextView view (int index)
    {
        return (TextView) layout.getChildAt (index);
    }

    String text (int index)
    {
        return view (index).getText ().toString ();
    }

    void click (int index)
    {
        click (view (index));
    }

    void click (View view)
    {
        view.performClick ();
        // Idling the main looper runs work posted by the click before the test reads the views.
        shadowOf (Looper.getMainLooper ()).idle ();
    }

    void locate (double latitude, double longitude)
    {
        Location location = new Location ("gps");
        location.setLatitude (latitude);
        location.setLongitude (longitude);
        // Sets the last known location for gps, the provider the setting lambda selects; the
        // sensor reports it only while enabled.
        shadowOf (form.getSystemService (LocationManager.class)).setLastKnownLocation ("gps", location);
    }

    Object call (String name, Object... args) throws Throwable
    {
        // Runs a procedure the way the form does, by fetching its ModuleMethod under the Scheme
        // name.
        return ((ModuleMethod) form.lookupInFormEnvironment (Symbol.valueOf (name))).applyN (args);
    }

    @Test
    public void startShowsDesignerSettingsAndAsksForLocation ()
    {
        assertEquals ("Track phone location", form.getTitle ());
        String[] texts = {"Latitude:", "-", "Longitude:", "-", "Tracking is off", "Start tracking", "Stop tracking", "Show location", "Exit"};
        for (int i = 0; i < texts.length; i++)
            assertEquals (texts[i], text (i));
        assertEquals (0xFFEEEEEE, ((ColorDrawable) layout.getBackground ()).getColor ());
        assertEquals (0xFFFF0000, view (4).getCurrentTextColor ());
        assertEquals (0xFFFF8080, ((ColorDrawable) view (6).getBackground ()).getColor ());
        assertFalse (view (6).isEnabled ());
        // Initialize asked for the short name, so this checks the prefixed form.
        assertEquals ("android.permission.ACCESS_FINE_LOCATION", shadowOf (form).getLastRequestedPermission ().requestedPermissions[0]);
    }

    @Test
    public void startAndStopSwitchTracking ()
    {
        locate (1, 2);
        click (5);
        assertEquals ("Tracking is on", text (4));
        assertFalse (view (5).isEnabled ());
        assertTrue (view (6).isEnabled () && form.LocationSensor1.HasLongitudeLatitude ());
        click (6);
        assertEquals ("Tracking is off", text (4));
        assertTrue (view (5).isEnabled ());
        // Stopping disables the sensor, so the same last known location no longer counts.
        assertFalse (view (6).isEnabled () || form.LocationSensor1.HasLongitudeLatitude ());
    }

    @Test
    public void showLocationFillsLabelsOrAlerts ()
    {
        click (5);
        click (7);
        // Tracking is on but no location was set, so the alert branch runs; the Notifier shows
        // alerts as toasts.
        assertEquals ("No location yet: start tracking first", ShadowToast.getTextOfLatestToast ());
        locate (51.5, -0.125);
        click (7);
        assertEquals ("51.5", text (1));
        assertEquals ("-0.125", text (3));
    }

    @Test
    public void exitAndBackAskBeforeClosing ()
    {
        click (8);
        assertEquals ("Stop tracking and exit?", shadowOf (ShadowAlertDialog.getLatestAlertDialog ()).getMessage ());
        // No fires AfterChoosing with No, which leaves the screen open.
        click (ShadowAlertDialog.getLatestAlertDialog ().getButton (AlertDialog.BUTTON_NEGATIVE));
        assertFalse (form.isFinishing ());
        locate (1, 2);
        click (5);
        form.onBackPressed ();
        click (ShadowAlertDialog.getLatestAlertDialog ().getButton (AlertDialog.BUTTON_POSITIVE));
        assertTrue (form.isFinishing ());
        // Yes disables the sensor before finishing, so the location set earlier is no longer
        // reported.
        assertFalse (form.LocationSensor1.HasLongitudeLatitude ());
    }

    @Test
    public void proceduresWorkByNameThroughTheFrame () throws Throwable
    {
        assertSame (form.Button1, call ("lookup-in-form-environment", Symbol.valueOf ("Button1")));
        assertEquals ("none", call ("lookup-in-form-environment", Symbol.valueOf ("Button9"), "none"));
        assertEquals (Boolean.FALSE, call ("is-bound-in-form-environment", Symbol.valueOf ("Button9")));
        assertEquals (Boolean.TRUE, call ("dispatchEvent", form.Button1, "Button1", "Click", new Object[0]));
        // Button2 under the name Button1 fails the identity check and is not run.
        assertEquals (Boolean.FALSE, call ("dispatchEvent", form.Button2, "Button1", "Click", new Object[0]));
        // The Integer in the event-name place is refused as argument 3.
        WrongType wrong = assertThrows (WrongType.class, () -> call ("dispatchEvent", form.Button2, "Button2", 3, null));
        assertTrue (wrong.getMessage ().startsWith ("argument 3 of dispatchEvent"));
        assertThrows (WrongType.class, () -> call ("lookup-in-form-environment", "Button1"));
        call ("process-exception", new Exception ("lost"));
        assertEquals ("java.lang.Exception: lost", ShadowToast.getTextOfLatestToast ());
    }

    @Test
    public void failingHandlerIsReportedNotFatal ()
    {
        form.Notifier1 = null;
        // With the sensor off, Button3$Click takes the alert branch and fails on the null
        // notifier; dispatchEvent turns that into a toast instead of crashing the test.
        click (7);
        assertTrue (ShadowToast.getTextOfLatestToast ().contains ("NullPointerException"));
    }
}
