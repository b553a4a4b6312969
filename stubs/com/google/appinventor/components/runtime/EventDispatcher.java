package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for App Inventor's EventDispatcher: hands a component's event to the form that
// registered a handler for it.
public class EventDispatcher
{
    // Event name to the names registered for it, each with its form
    private static final Map<String, Map<String, Form>> registered = new HashMap<> ();

    public static void registerEventForDelegation (Form paform, String pacomponentName, String paeventName)
    {
        registered.computeIfAbsent (paeventName, k -> new LinkedHashMap<> ()).put (pacomponentName, paform);
    }

    public static boolean dispatchEvent (Component pacomponent, String paeventName, Object... paargs)
    {
        for (Map.Entry<String, Form> ruleentry : registered.getOrDefault (paeventName, Map.of ()).entrySet ())
            if (ruleentry.getValue ().dispatchEvent (pacomponent, ruleentry.getKey (), paeventName, paargs))
                return true;
        return false;
    }
}
