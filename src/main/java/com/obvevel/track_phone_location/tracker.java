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

    public Label Label1, Label2, Label3, Label4, Label5;
    public Button Button1, Button2, Button3, Button4;
    public Notifier Notifier1;
    public LocationSensor LocationSensor1;

    final tracker$frame frame = new tracker$frame ();
    /** The procedures by selector; 4 has none, as the frame dispatches none there. */
    final ModuleMethod[] procs = new ModuleMethod[57];
    final Map<Symbol, Object> formEnvironment = new HashMap<> ();
    final Map<Symbol, Object> globalVarEnvironment = new HashMap<> ();
    // What $define collects before it creates anything
    final List<Object[]> events = new ArrayList<> (), components = new ArrayList<> (), globalVars = new ArrayList<> ();
    final List<Object> formDoAfterCreation = new ArrayList<> ();

    public tracker ()
    {
        $form = this;
        frame.$main = this;
        for (int rulei = 1; rulei < procs.length; rulei++)
            if (rulei != 4)
                procs[rulei] = new ModuleMethod (frame, rulei, names.get (rulei));
    }

    public void androidLogForm (Object pamessage)
    {
        Log.i ("tracker", String.valueOf (pamessage));
    }

    public void addToFormEnvironment (Symbol paname, Object paobject)
    {
        formEnvironment.put (paname, paobject);
    }

    public Object lookupInFormEnvironment (Symbol paname)
    {
        return lookupInFormEnvironment (paname, Boolean.FALSE);
    }

    public Object lookupInFormEnvironment (Symbol paname, Object padefault)
    {
        return formEnvironment.containsKey (paname) ? formEnvironment.get (paname) : padefault;
    }

    public boolean isBoundInFormEnvironment (Symbol paname)
    {
        return formEnvironment.containsKey (paname);
    }

    public void addToGlobalVarEnvironment (Symbol paname, Object paobject)
    {
        globalVarEnvironment.put (paname, paobject);
    }

    public void addToEvents (Object pacomponentName, Object paeventName)
    {
        events.add (new Object[] {pacomponentName, paeventName});
    }

    public void addToComponents (Object pacontainer, Object patype, Object paname, Object pasettings)
    {
        components.add (new Object[] {pacontainer, patype, paname, pasettings});
    }

    public void addToGlobalVars (Object paname, Object pathunk)
    {
        globalVars.add (new Object[] {paname, pathunk});
    }

    public void addToFormDoAfterCreation (Object pathunk)
    {
        formDoAfterCreation.add (pathunk);
    }

    public void sendError (Object pamessage)
    {
        Toast.makeText (this, String.valueOf (pamessage), Toast.LENGTH_LONG).show ();
    }

    public void processException (Object paexception)
    {
        androidLogForm (paexception);
        sendError (paexception);
    }

    // Only the component bound to that name takes the event
    public boolean dispatchEvent (Component pacomponent, String pacomponentName, String paeventName, Object[] paargs)
    {
        if (lookupInFormEnvironment (Symbol.valueOf (pacomponentName)) != pacomponent)
            return false;
        try
        {
            ((ModuleMethod) lookupHandler (pacomponentName, paeventName)).applyN (paargs);
        }
        catch (Throwable eThrowablee)
        {
            // A failing handler is reported, and the screen goes on
            processException (eThrowablee);
        }
        return true;
    }

    public Object lookupHandler (Object pacomponentName, Object paeventName)
    {
        return lookupInFormEnvironment (Symbol.valueOf (pacomponentName + "$" + paeventName));
    }

    public void $define () throws Throwable
    {
        Symbol rulecontainer = Symbol.valueOf ("tracker");
        addToFormEnvironment (rulecontainer, this);
        List<ModuleMethod> rulesettings = new ArrayList<> ();
        for (int rulei = 1; rulei < procs.length; rulei++)
        {
            String rulename = names.get (rulei);
            // The unnamed selectors from 15 on are the designer-setting lambdas, in order
            if (rulename == null && rulei >= 15)
                rulesettings.add (procs[rulei]);
            if (rulename == null)
                continue;
            addToFormEnvironment (Symbol.valueOf (rulename), procs[rulei]);
            int ruledollar = rulename.indexOf ('$');
            if (ruledollar > 0)
                procs[7].applyN (new Object[] {rulename.substring (0, ruledollar), rulename.substring (ruledollar + 1)});
        }
        for (int rulei = 0; rulei < 3; rulei++)
            procs[10].applyN (new Object[] {rulesettings.get (rulei)});
        int rulenext = 3;
        for (Object[] rulepart : parts)
            procs[8].applyN (new Object[] {rulecontainer, rulepart[1], Symbol.valueOf ((String) rulepart[0]),
                rulesettings.subList (rulenext, rulenext += (Integer) rulepart[2]).toArray ()});

        for (Object[] rulecomponent : components)
        {
            Object ruleobject = Class.forName ("com.google.appinventor.components.runtime." + rulecomponent[1])
                .getConstructor (Form.class).newInstance (lookupInFormEnvironment ((Symbol) rulecomponent[0]));
            tracker.class.getField (rulecomponent[2].toString ()).set (this, ruleobject);
            addToFormEnvironment ((Symbol) rulecomponent[2], ruleobject);
            for (Object rulesetting : (Object[]) rulecomponent[3])
                ((ModuleMethod) rulesetting).applyN (new Object[0]);
        }
        for (Object rulethunk : formDoAfterCreation)
            ((ModuleMethod) rulethunk).applyN (new Object[0]);
        for (Object[] ruleevent : events)
            EventDispatcher.registerEventForDelegation (this, (String) ruleevent[0], (String) ruleevent[1]);
    }

    public Object tracker$Initialize ()
    {
        AskForPermission ("ACCESS_FINE_LOCATION");
        return Values.empty;
    }

    // The back key asks as Exit does
    public Object tracker$BackPressed ()
    {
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

    private Object track (boolean paon)
    {
        LocationSensor1.Enabled (paon);
        Button1.Enabled (!paon);
        Button2.Enabled (paon);
        Label5.Text (paon ? "Tracking is on" : "Tracking is off");
        return Values.empty;
    }

    public Object Button3$Click ()
    {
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
        Notifier1.ShowChooseDialog ("Stop tracking and exit?", "Exit", "Yes", "No", false);
        return Values.empty;
    }

    public Object Notifier1$AfterChoosing (Object pachoice)
    {
        if ("Yes".equals (pachoice))
        {
            LocationSensor1.Enabled (false);
            finish ();
        }
        return Values.empty;
    }

    // Designer settings, one property each, in the order $define hands them out
    static Object lambda2 () { $form.Title ("Track phone location"); return Values.empty; }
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
