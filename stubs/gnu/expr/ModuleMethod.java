/*
 * Unlike Kawa's ModuleMethod, a MethodProc, this is a plain class whose only call is applyN; three
 * or more than four arguments fail here with IllegalArgumentException.
 */
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

// Stand-in for Kawa's ModuleMethod: a module's procedure, called by its selector.
public class ModuleMethod
{
    public final int selector;
    final ModuleBody module;
    final Object name;

    public ModuleMethod (ModuleBody module, int selector, Object name)
    {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    // Matched first, then applied to what the match stored
    public Object applyN (Object[] args) throws Throwable
    {
        CallContext context = new CallContext ();
        int code;
        switch (args.length)
        {
            case 0:
                code = module.match0 (this, context);
                break;
            case 1:
                code = module.match1 (this, args[0], context);
                break;
            case 2:
                code = module.match2 (this, args[0], args[1], context);
                break;
            case 4:
                code = module.match4 (this, args[0], args[1], args[2], args[3], context);
                break;
            default:
                code = -1;
        }
        // -786431 refuses the first argument, one more each later one
        int position = code + 786432;
        if (position > 0 && position <= args.length)
            throw new WrongType (null, String.valueOf (name), position, args[position - 1]);
        if (code < 0)
            throw new IllegalArgumentException ("wrong number of arguments to " + name);
        switch (context.pc)
        {
            case 0:
                return module.apply0 (this);
            case 1:
                return module.apply1 (this, context.value1);
            case 2:
                return module.apply2 (this, context.value1, context.value2);
            default:
                return module.apply4 (this, context.value1, context.value2, context.value3, context.value4);
        }
    }
}
