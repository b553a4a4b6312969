/*
 * Builds and runs the tracker screen. $define binds each named procedure and handler under its
 * symbol in formEnvironment. It creates the components listed in parts by reflection, runs the
 * setting lambdas on them and registers each handler's event, making its own registering calls
 * through procs by selector. dispatchEvent then runs a handler only for the component bound to its
 * name, and turns any failure into a log line and a toast. The handlers switch tracking on and
 * off, show the last coordinates and ask before closing.
 */
package com.obvevel.track_phone_location;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.*;

/**
 * The tracker screen: its components, designer settings, event handlers and the environments
 * that tracker$frame's procedures work on.
 */
public class tracker extends Form
{
    // The running form, for the static designer-setting lambdas
    static tracker $form;

    // Scheme names of the frame's named procedures by selector; a handler's is component$event
    static final Map<Integer, String> names = Map.ofEntries (Map.entry (1, "android-log-form"),
        Map.entry (2, "add-to-form-environment"), Map.entry (3, "lookup-in-form-environment"),
        Map.entry (5, "is-bound-in-form-environment"), Map.entry (6, "add-to-global-var-environment"),
        Map.entry (7, "add-to-events"), Map.entry (8, "add-to-components"), Map.entry (9, "add-to-global-vars"),
        Map.entry (10, "add-to-form-do-after-creation"), Map.entry (11, "send-error"),
        Map.entry (12, "process-exception"), Map.entry (13, "dispatchEvent"), Map.entry (14, "lookup-handler"),
        Map.entry (16, "$define"), Map.entry (18, "tracker$BackPressed"), Map.entry (19, "tracker$Initialize"),
        Map.entry (26, "Button1$Click"), Map.entry (31, "Button2$Click"), Map.entry (36, "Button3$Click"),
        Map.entry (41, "Button4$Click"), Map.entry (50, "Notifier1$AfterChoosing"));

    // Each component: name, runtime type, and how many designer settings are its own
    static final Object[][] parts = {{"Label1", "Label", 3}, {"Label2", "Label", 3}, {"Label3", "Label", 3},
        {"Label4", "Label", 3}, {"Label5", "Label", 3}, {"Button1", "Button", 3}, {"Button2", "Button", 4},
        {"Button3", "Button", 3}, {"Button4", "Button", 3}, {"Notifier1", "Notifier", 1},
        {"LocationSensor1", "LocationSensor", 2}};

    /**
     * $define fills these by reflection from the names in parts, so each part needs a public field
     * of exactly that name, and the setting lambdas read them through $form.
     */
    public Label Label1, Label2, Label3, Label4, Label5;
    public Button Button1, Button2, Button3, Button4;
    public Notifier Notifier1;
    public LocationSensor LocationSensor1;

    final tracker$frame frame = new tracker$frame ();
    /** The procedures by selector; 4 has none, as the frame dispatches none there. */
    final ModuleMethod[] procs = new ModuleMethod[57];
    /**
     * Keyed by Symbol: holds the form under tracker, each named procedure, each handler such as
     * Button1$Click, and each created component.
     */
    final Map<Symbol, Object> formEnvironment = new HashMap<> ();
    final Map<Symbol, Object> globalVarEnvironment = new HashMap<> ();
    // What $define collects before it creates anything
    final List<Object[]> events = new ArrayList<> (), components = new ArrayList<> (), globalVars = new ArrayList<> ();
    /**
     * Gets the first three settings, the form's title, alignment and background, which run only
     * after every component exists.
     */
    final List<Object> formDoAfterCreation = new ArrayList<> ();

    public tracker ()
    {
        // Set before $define runs, since the static setting lambdas reach the form only through
        // $form.
        $form = this;
        frame.$main = this;
        // Selectors 1 to 56 get a ModuleMethod over the shared frame; index 0 stays null as well
        // as 4.
        for (int i = 1; i < procs.length; i++)
            if (i != 4)
                procs[i] = new ModuleMethod (frame, i, names.get (i));
    }

    public void androidLogForm (Object message)
    {
        Log.i ("tracker", String.valueOf (message));
    }

    public void addToFormEnvironment (Symbol name, Object value)
    {
        formEnvironment.put (name, value);
    }

    public Object lookupInFormEnvironment (Symbol name)
    {
        return lookupInFormEnvironment (name, Boolean.FALSE);
    }

    public Object lookupInFormEnvironment (Symbol name, Object defaultValue)
    {
        return formEnvironment.getOrDefault (name, defaultValue);
    }

    public boolean isBoundInFormEnvironment (Symbol name)
    {
        return formEnvironment.containsKey (name);
    }

    public void addToGlobalVarEnvironment (Symbol name, Object value)
    {
        globalVarEnvironment.put (name, value);
    }

    public void addToEvents (Object componentName, Object eventName)
    {
        events.add (new Object[] {componentName, eventName});
    }

    public void addToComponents (Object container, Object type, Object name, Object settings)
    {
        components.add (new Object[] {container, type, name, settings});
    }

    public void addToGlobalVars (Object name, Object thunk)
    {
        globalVars.add (new Object[] {name, thunk});
    }

    public void addToFormDoAfterCreation (Object thunk)
    {
        formDoAfterCreation.add (thunk);
    }

    public void sendError (Object message)
    {
        Toast.makeText (this, String.valueOf (message), Toast.LENGTH_LONG).show ();
    }

    public void processException (Object exception)
    {
        androidLogForm (exception);
        sendError (exception);
    }

    // Only the component bound to that name takes the event
    public boolean dispatchEvent (Component component, String componentName, String eventName, Object[] args)
    {
        // EventDispatcher offers an event under each name registered for it until one returns
        // true, so a Button3 click is refused as Button1 and Button2 before Button3 takes it.
        if (lookupInFormEnvironment (Symbol.valueOf (componentName)) != component)
            return false;
        // The cast sits inside the try, so a handler name that was never bound, which looks up as
        // Boolean.FALSE, is reported like a failing handler.
        try
        {
            ((ModuleMethod) lookupHandler (componentName, eventName)).applyN (args);
        }
        catch (Throwable e)
        {
            // A failing handler is reported, and the screen goes on
            processException (e);
        }
        // True even after a failure, so the event counts as handled and Form's onBackPressed, for
        // one, skips Android's default back action.
        return true;
    }

    public Object lookupHandler (Object componentName, Object eventName)
    {
        // Component and event names join with $, e.g. Button1 and Click give Button1$Click, the
        // symbol $define bound to that handler.
        return lookupInFormEnvironment (Symbol.valueOf (componentName + "$" + eventName));
    }

    /**
     * The order matters: names and events are collected first, then components are created one by
     * one with their settings, then the form's own settings run, and events are registered last,
     * once every component is bound.
     */
    public void $define () throws Throwable
    {
        Symbol container = Symbol.valueOf ("tracker");
        addToFormEnvironment (container, this);
        List<ModuleMethod> settings = new ArrayList<> ();
        for (int i = 1; i < procs.length; i++)
        {
            String name = names.get (i);
            // The unnamed selectors from 15 on are the designer-setting lambdas, in order
            if (name == null && i >= 15)
                settings.add (procs[i]);
            if (name == null)
                continue;
            addToFormEnvironment (Symbol.valueOf (name), procs[i]);
            // Only a $ after the first character marks a handler, so $define itself is skipped;
            // tracker$BackPressed is split into tracker and BackPressed for add-to-events.
            int dollar = name.indexOf ('$');
            if (dollar > 0)
                procs[7].applyN (new Object[] {name.substring (0, dollar), name.substring (dollar + 1)});
        }
        // The unnamed selectors from 15 on give 34 settings; the first three belong to the form
        // and wait until all components exist.
        for (int i = 0; i < 3; i++)
            procs[10].applyN (new Object[] {settings.get (i)});
        // The other 31 settings go out by the counts in parts, in order; subList reads next before
        // next += n changes it, so Label1 gets 3..6, Button2 21..25 and LocationSensor1 32..34. A
        // wrong count shifts every later component's settings.
        int next = 3;
        for (Object[] part : parts)
            procs[8].applyN (new Object[] {container, part[1], Symbol.valueOf ((String) part[0]),
                settings.subList (next, next += (Integer) part[2]).toArray ()});

        for (Object[] component : components)
        {
            // The container symbol resolves to the form bound at the top, and each type must name
            // a runtime class with a Form constructor; components are created in parts order.
            Object created = Class.forName ("com.google.appinventor.components.runtime." + component[1])
                .getConstructor (Form.class).newInstance (lookupInFormEnvironment ((Symbol) component[0]));
            // The field is set before the settings run because each lambda reads it through $form,
            // and the binding lets dispatchEvent match the component.
            tracker.class.getField (component[2].toString ()).set (this, created);
            addToFormEnvironment ((Symbol) component[2], created);
            for (Object setting : (Object[]) component[3])
                ((ModuleMethod) setting).applyN (new Object[0]);
        }
        for (Object thunk : formDoAfterCreation)
            ((ModuleMethod) thunk).applyN (new Object[0]);
        for (Object[] event : events)
            EventDispatcher.registerEventForDelegation (this, (String) event[0], (String) event[1]);
    }

    public Object tracker$Initialize ()
    {
        // Runs as the Initialize handler; the request goes out as
        // android.permission.ACCESS_FINE_LOCATION.
        AskForPermission ("ACCESS_FINE_LOCATION");
        return Values.empty;
    }

    // The back key asks as Exit does
    public Object tracker$BackPressed ()
    {
        // Showing the dialog returns normally, so dispatchEvent reports the key as handled and the
        // screen stays until Yes is chosen.
        return Button4$Click ();
    }

    public Object Button1$Click ()
    {
        return track (true);
    }

    public Object Button2$Click ()
    {
        return track (false);
    }

    /**
     * With on true the sensor is enabled, Start is disabled and Stop enabled; false reverses all
     * three, so exactly one of the two buttons can be pressed.
     */
    private Object track (boolean on)
    {
        LocationSensor1.Enabled (on);
        Button1.Enabled (!on);
        Button2.Enabled (on);
        Label5.Text (on ? "Tracking is on" : "Tracking is off");
        return Values.empty;
    }

    public Object Button3$Click ()
    {
        // The sensor is disabled by its settings until Start is pressed, so before that this
        // alerts instead of reading coordinates.
        if (LocationSensor1.HasLongitudeLatitude ())
        {
            Label2.Text (String.valueOf (LocationSensor1.Latitude ()));
            Label4.Text (String.valueOf (LocationSensor1.Longitude ()));
        }
        else
            Notifier1.ShowAlert ("No location yet: start tracking first");
        return Values.empty;
    }

    public Object Button4$Click ()
    {
        // Not cancelable, so the dialog closes only through Yes or No, each firing AfterChoosing
        // with its button text.
        Notifier1.ShowChooseDialog ("Stop tracking and exit?", "Exit", "Yes", "No", false);
        return Values.empty;
    }

    public Object Notifier1$AfterChoosing (Object choice)
    {
        // The literal goes first, so a null choice is simply not Yes; the sensor is disabled
        // before the activity finishes.
        if ("Yes".equals (choice))
        {
            LocationSensor1.Enabled (false);
            finish ();
        }
        return Values.empty;
    }

    // Designer settings, one property each, in the order $define hands them out
    static Object lambda2 () { $form.Title ("Track phone location"); return Values.empty; }
    /**
     * 3 centres the layout in Form's table of alignments.
     */
    static Object lambda3 () { $form.AlignHorizontal (3); return Values.empty; }
    static Object lambda4 () { $form.BackgroundColor (0xFFEEEEEE); return Values.empty; }
    static Object lambda5 () { $form.Label1.Text ("Latitude:"); return Values.empty; }
    static Object lambda6 () { $form.Label1.FontSize (16); return Values.empty; }
    static Object lambda7 () { $form.Label1.FontBold (true); return Values.empty; }
    static Object lambda8 () { $form.Label2.Text ("-"); return Values.empty; }
    static Object lambda9 () { $form.Label2.FontSize (20); return Values.empty; }
    static Object lambda10 () { $form.Label2.TextColor (0xFF0000FF); return Values.empty; }
    static Object lambda11 () { $form.Label3.Text ("Longitude:"); return Values.empty; }
    static Object lambda12 () { $form.Label3.FontSize (16); return Values.empty; }
    static Object lambda13 () { $form.Label3.FontBold (true); return Values.empty; }
    static Object lambda14 () { $form.Label4.Text ("-"); return Values.empty; }
    static Object lambda15 () { $form.Label4.FontSize (20); return Values.empty; }
    static Object lambda16 () { $form.Label4.TextColor (0xFF0000FF); return Values.empty; }
    static Object lambda17 () { $form.Label5.Text ("Tracking is off"); return Values.empty; }
    static Object lambda18 () { $form.Label5.FontSize (14); return Values.empty; }
    static Object lambda19 () { $form.Label5.TextColor (0xFFFF0000); return Values.empty; }
    static Object lambda20 () { $form.Button1.Text ("Start tracking"); return Values.empty; }
    static Object lambda21 () { $form.Button1.FontSize (16); return Values.empty; }
    static Object lambda22 () { $form.Button1.BackgroundColor (0xFF00C000); return Values.empty; }
    static Object lambda23 () { $form.Button2.Text ("Stop tracking"); return Values.empty; }
    static Object lambda24 () { $form.Button2.FontSize (16); return Values.empty; }
    static Object lambda25 () { $form.Button2.BackgroundColor (0xFFFF8080); return Values.empty; }
    static Object lambda26 () { $form.Button2.Enabled (false); return Values.empty; }
    static Object lambda27 () { $form.Button3.Text ("Show location"); return Values.empty; }
    static Object lambda28 () { $form.Button3.FontSize (16); return Values.empty; }
    static Object lambda29 () { $form.Button3.BackgroundColor (0xFFCCCCCC); return Values.empty; }
    static Object lambda30 () { $form.Button4.Text ("Exit"); return Values.empty; }
    static Object lambda31 () { $form.Button4.FontSize (16); return Values.empty; }
    static Object lambda32 () { $form.Button4.BackgroundColor (0xFFCCCCCC); return Values.empty; }
    static Object lambda33 () { $form.Notifier1.NotifierLength (1); return Values.empty; }
    static Object lambda34 () { $form.LocationSensor1.ProviderName ("gps"); return Values.empty; }
    static Object lambda35 () { $form.LocationSensor1.Enabled (false); return Values.empty; }
}
