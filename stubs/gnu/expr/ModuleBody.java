package gnu.expr;

import gnu.mapping.CallContext;

// Stand-in for Kawa's ModuleBody: a module refuses a selector it does not know.
public abstract class ModuleBody
{
    public Object apply0 (ModuleMethod pamethod) throws Throwable
    {
        throw new IllegalStateException ();
    }

    public Object apply1 (ModuleMethod pamethod, Object paObject1) throws Throwable
    {
        throw new IllegalStateException ();
    }

    public Object apply2 (ModuleMethod pamethod, Object paObject1, Object paObject2) throws Throwable
    {
        throw new IllegalStateException ();
    }

    public Object apply4 (ModuleMethod pamethod, Object paObject1, Object paObject2, Object paObject3, Object paObject4) throws Throwable
    {
        throw new IllegalStateException ();
    }

    public int match0 (ModuleMethod pamethod, CallContext pacontext)
    {
        return -1;
    }

    public int match1 (ModuleMethod pamethod, Object paObject1, CallContext pacontext)
    {
        return -1;
    }

    public int match2 (ModuleMethod pamethod, Object paObject1, Object paObject2, CallContext pacontext)
    {
        return -1;
    }

    public int match4 (ModuleMethod pamethod, Object paObject1, Object paObject2, Object paObject3, Object paObject4, CallContext pacontext)
    {
        return -1;
    }
}
