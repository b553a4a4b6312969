/*
 * This stub Form extends Activity directly, whereas App Inventor's Form extends AppCompatActivity
 * through its own compat activity class.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

// Stand-in for App Inventor's Form: an Android activity with its components in a vertical layout.
public abstract class Form extends Activity implements Component
{
    LinearLayout layout;

    protected void onCreate (Bundle state)
    {
        super.onCreate (state);
        layout = new LinearLayout (this);
        layout.setOrientation (LinearLayout.VERTICAL);
        setContentView (layout);
        try
        {
            $define ();
        }
        catch (Throwable e)
        {
            throw new IllegalStateException (e);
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

    public abstract boolean dispatchEvent (Component component, String componentName, String eventName, Object[] args);

    public void Title (String title)
    {
        setTitle (title);
    }

    // 1 left, 2 right, 3 centre
    public void AlignHorizontal (int alignment)
    {
        layout.setGravity (new int[] {Gravity.NO_GRAVITY, Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL}[alignment]);
    }

    public void BackgroundColor (int color)
    {
        layout.setBackgroundColor (color);
    }

    public void AskForPermission (String permission)
    {
        requestPermissions (new String[] {"android.permission." + permission}, 0);
    }
}
