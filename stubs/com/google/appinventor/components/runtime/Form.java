package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

// Stand-in for App Inventor's Form: an Android activity with its components in a vertical layout.
public abstract class Form extends Activity implements Component
{
    LinearLayout layout;

    protected void onCreate (Bundle pastate)
    {
        super.onCreate (pastate);
        layout = new LinearLayout (this);
        layout.setOrientation (LinearLayout.VERTICAL);
        setContentView (layout);
        try
        {
            $define ();
        }
        catch (Throwable eThrowablee)
        {
            throw new IllegalStateException (eThrowablee);
        }
        EventDispatcher.dispatchEvent (this, "Initialize");
    }

    // Android's own back handling only when no handler took the key
    public void onBackPressed ()
    {
        if (!EventDispatcher.dispatchEvent (this, "BackPressed"))
            super.onBackPressed ();
    }

    public abstract void $define () throws Throwable;

    public abstract boolean dispatchEvent (Component pacomponent, String pacomponentName, String paeventName, Object[] paargs);

    public void Title (String patitle)
    {
        setTitle (patitle);
    }

    // 1 left, 2 right, 3 centre
    public void AlignHorizontal (int paalignment)
    {
        layout.setGravity (new int[] {Gravity.NO_GRAVITY, Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL}[paalignment]);
    }

    public void BackgroundColor (int pacolor)
    {
        layout.setBackgroundColor (pacolor);
    }

    public void AskForPermission (String papermission)
    {
        requestPermissions (new String[] {"android.permission." + papermission}, 0);
    }
}
