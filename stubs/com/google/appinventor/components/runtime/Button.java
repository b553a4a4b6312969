package com.google.appinventor.components.runtime;

// Stand-in for App Inventor's Button: an Android Button whose click fires Click.
public class Button extends Label
{
    public Button (Form pacontainer)
    {
        super (pacontainer, new android.widget.Button (pacontainer));
        view.setOnClickListener (paview -> EventDispatcher.dispatchEvent (this, "Click"));
    }

    public void Enabled (boolean paenabled)
    {
        view.setEnabled (paenabled);
    }
}
