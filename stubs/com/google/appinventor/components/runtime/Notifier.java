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

    public Notifier (Form container)
    {
        form = container;
    }

    public void NotifierLength (int length)
    {
        this.length = length;
    }

    public void ShowAlert (String text)
    {
        Toast.makeText (form, text, length).show ();
    }

    public void ShowChooseDialog (String message, String title, String button1Text, String button2Text, boolean cancelable)
    {
        new AlertDialog.Builder (form).setMessage (message).setTitle (title).setCancelable (cancelable)
            .setPositiveButton (button1Text, (dialog, which) -> EventDispatcher.dispatchEvent (this, "AfterChoosing", button1Text))
            .setNegativeButton (button2Text, (dialog, which) -> EventDispatcher.dispatchEvent (this, "AfterChoosing", button2Text))
            .show ();
    }
}
