package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.widget.TextView;

// Stand-in for App Inventor's Label, and the text part of its Button: an Android text view on the
// form.
public class Label implements Component
{
    final TextView view;

    public Label (Form container)
    {
        this (container, new TextView (container));
    }

    Label (Form container, TextView view)
    {
        this.view = view;
        container.layout.addView (view);
    }

    public void Text (String text)
    {
        view.setText (text);
    }

    public void FontSize (float size)
    {
        view.setTextSize (size);
    }

    public void FontBold (boolean bold)
    {
        view.setTypeface (null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void TextColor (int color)
    {
        view.setTextColor (color);
    }

    public void BackgroundColor (int color)
    {
        view.setBackgroundColor (color);
    }
}
