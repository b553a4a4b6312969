package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

// Stand-in for Kawa's ModuleMethod: a module's procedure, called by its selector.
public class ModuleMethod
{
    public final int selector;
    final ModuleBody module;
    final Object name;

    public ModuleMethod (ModuleBody pamodule, int paselector, Object paname)
    {
        module = pamodule;
        selector = paselector;
        name = paname;
    }

    // Matched first, then applied to what the match stored
    public Object applyN (Object[] paargs) throws Throwable
    {
        CallContext rulecontext = new CallContext ();
        int rulecode;
        switch (paargs.length)
        {
            case 0:
                rulecode = module.match0 (this, rulecontext);
                break;
            case 1:
                rulecode = module.match1 (this, paargs[0], rulecontext);
                break;
            case 2:
                rulecode = module.match2 (this, paargs[0], paargs[1], rulecontext);
                break;
            case 4:
                rulecode = module.match4 (this, paargs[0], paargs[1], paargs[2], paargs[3], rulecontext);
                break;
            default:
                rulecode = -1;
        }
        // -786431 refuses the first argument, one more each later one
        int ruleposition = rulecode + 786432;
        if (ruleposition > 0 && ruleposition <= paargs.length)
            throw new WrongType (null, String.valueOf (name), ruleposition, paargs[ruleposition - 1]);
        if (rulecode < 0)
            throw new IllegalArgumentException ("wrong number of arguments to " + name);
        switch (rulecontext.pc)
        {
            case 0:
                return module.apply0 (this);
            case 1:
                return module.apply1 (this, rulecontext.value1);
            case 2:
                return module.apply2 (this, rulecontext.value1, rulecontext.value2);
            default:
                return module.apply4 (this, rulecontext.value1, rulecontext.value2, rulecontext.value3, rulecontext.value4);
        }
    }
}
