package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.widget.TextView;

// Stand-in for App Inventor's Label, and the text part of its Button: an Android text view on the
// form.
public class Label implements Component
{
    final TextView view;

    public Label (Form pacontainer)
    {
        this (pacontainer, new TextView (pacontainer));
    }

    Label (Form pacontainer, TextView paview)
    {
        view = paview;
        pacontainer.layout.addView (paview);
    }

    public void Text (String patext)
    {
        view.setText (patext);
    }

    public void FontSize (float pasize)
    {
        view.setTextSize (pasize);
    }

    public void FontBold (boolean pabold)
    {
        view.setTypeface (null, pabold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void TextColor (int pacolor)
    {
        view.setTextColor (pacolor);
    }

    public void BackgroundColor (int pacolor)
    {
        view.setBackgroundColor (pacolor);
    }
}
