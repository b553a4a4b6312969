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

    public static void registerEventForDelegation (Form form, String componentName, String eventName)
    {
        registered.computeIfAbsent (eventName, k -> new LinkedHashMap<> ()).put (componentName, form);
    }

    public static boolean dispatchEvent (Component component, String eventName, Object... args)
    {
        for (Map.Entry<String, Form> entry : registered.getOrDefault (eventName, Map.of ()).entrySet ())
            if (entry.getValue ().dispatchEvent (component, entry.getKey (), eventName, args))
                return true;
        return false;
    }
}
