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
        Intent ruleintent = RuntimeEnvironment.getApplication ().getPackageManager ().getLaunchIntentForPackage ("com.obvevel.track_phone_location");
        Activity ruleactivity = Robolectric.buildActivity (Class.forName (ruleintent.getComponent ().getClassName ()).asSubclass (Activity.class), ruleintent).setup ().get ();
        System.out.println (ruleactivity.getTitle ());
        ViewGroup rulelayout = (ViewGroup) ((ViewGroup) ruleactivity.findViewById (android.R.id.content)).getChildAt (0);
        for (int rulei = 0; rulei < rulelayout.getChildCount (); rulei++)
            System.out.println (((TextView) rulelayout.getChildAt (rulei)).getText ());
    }
}
