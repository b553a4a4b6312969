package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.widget.Toast;

// Stand-in for App Inventor's Notifier: alerts as toasts, choices as an Android dialog whose chosen
// button fires AfterChoosing with its text.
public class Notifier implements Component
{
    private final Form form;
    // 0 short, 1 long, as Toast's own lengths
    private int length;

    public Notifier (Form pacontainer)
    {
        form = pacontainer;
    }

    public void NotifierLength (int palength)
    {
        length = palength;
    }

    public void ShowAlert (String patext)
    {
        Toast.makeText (form, patext, length).show ();
    }

    public void ShowChooseDialog (String pamessage, String patitle, String pabutton1Text, String pabutton2Text, boolean pacancelable)
    {
        new AlertDialog.Builder (form).setMessage (pamessage).setTitle (patitle).setCancelable (pacancelable)
            .setPositiveButton (pabutton1Text, (padialog, pawhich) -> EventDispatcher.dispatchEvent (this, "AfterChoosing", pabutton1Text))
            .setNegativeButton (pabutton2Text, (padialog, pawhich) -> EventDispatcher.dispatchEvent (this, "AfterChoosing", pabutton2Text))
            .show ();
    }
}
