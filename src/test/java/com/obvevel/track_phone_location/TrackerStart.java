/*
 * Resolves the launcher activity through the package manager rather than naming tracker, so the
 * manifest entry is exercised too; nothing is asserted, so it fails only if start-up throws or a
 * view is not a TextView.
 */
package com.obvevel.track_phone_location;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start: launches the screen as the manifest says and prints its title and texts
@RunWith (RobolectricTestRunner.class)
public class TrackerStart
{
    @Test
    public void start () throws Exception
    {
        Intent intent = RuntimeEnvironment.getApplication ().getPackageManager ().getLaunchIntentForPackage ("com.obvevel.track_phone_location");
        Activity activity = Robolectric.buildActivity (Class.forName (intent.getComponent ().getClassName ()).asSubclass (Activity.class), intent).setup ().get ();
        System.out.println (activity.getTitle ());
        // The content view's first child is the form's layout; every child there is cast to
        // TextView.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById (android.R.id.content)).getChildAt (0);
        for (int i = 0; i < layout.getChildCount (); i++)
            System.out.println (((TextView) layout.getChildAt (i)).getText ());
    }
}
