package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Kawa's Symbol: one instance per name, so symbols compare by identity.
public class Symbol
{
    private static final Map<String, Symbol> symbols = new HashMap<> ();
    private final String name;

    private Symbol (String paname)
    {
        name = paname;
    }

    public static synchronized Symbol valueOf (String paname)
    {
        return symbols.computeIfAbsent (paname, Symbol::new);
    }

    public String toString ()
    {
        return name;
    }
}
