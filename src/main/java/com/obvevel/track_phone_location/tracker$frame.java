/*
 * Routes calls to the tracker form's procedures by matching each ModuleMethod's integer selector
 * to a call on the tracker instance held in $main or to a static tracker lambda. Kawa calls a
 * matchN method first, which checks the argument types, stores the arguments, the procedure and
 * the argument count in the CallContext, and returns 0 when it accepts them. It then calls the
 * applyN method of the same arity, which casts the arguments again and runs the target. Each
 * applyN and matchN handles only its own set of selectors and hands any other selector to the
 * ModuleBody version.
 */
package com.obvevel.track_phone_location;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches the tracker form's module procedures by selector.
 */
public class tracker$frame extends ModuleBody
{
    /**
     * Target of every instance call in the apply methods; it must be set before any selector that
     * uses it is applied, or those calls fail with a NullPointerException.
     */
    tracker $main;
    
    /**
     * Runs one-argument procedures; unit results come back as Values.empty and boolean results are
     * boxed so that each case returns an Object.
     */
    public Object apply1 (ModuleMethod method, Object arg1) throws Throwable
    {
        switch (method.selector)
        {
            case 1:
                $main.androidLogForm ( arg1);
                return Values.empty;
            case 3:
            {
                // The cast failure becomes a WrongType that names the procedure and the argument
                // position (1), so the caller gets a typed error instead of a ClassCastException.
                Symbol symbol;
                try
                {
                    symbol = (Symbol) arg1;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType (e, "lookup-in-form-environment", 1, arg1);
                }
                // Selector 3 also appears in apply2; the one-argument form here calls the
                // one-argument overload of lookupInFormEnvironment.
                return $main.lookupInFormEnvironment (symbol);
            }
            case 5:
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol) arg1;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType (e, "is-bound-in-form-environment", 1, arg1);
                }
                // The primitive result is turned into the shared Boolean constants because apply1
                // has to return an Object.
                if ($main.isBoundInFormEnvironment (symbol))
                    return Boolean.TRUE;
                else
                    return Boolean.FALSE;
            }
            case 10:
                $main.addToFormDoAfterCreation ( arg1);
                return Values.empty;
            case 11:
                $main.sendError ( arg1);
                return Values.empty;
            case 12:
                $main.processException ( arg1);
                return Values.empty;
            // This selector has no case in apply0 or match0, so this form is reached only through
            // its one-argument entry.
            case 50:
                return $main.Notifier1$AfterChoosing ( arg1);
            default:
                return super.apply1 (method, arg1);
        }
    }

    /**
     * Returns 0 and fills the context when it accepts the argument; for a Symbol or Throwable
     * check that fails it returns a negative code instead and leaves the context unchanged.
     */
    public int match1 (ModuleMethod method, Object arg1, CallContext context)
    {
        switch (method.selector)
        {
            case 1:
                context.value1 = arg1;
                context.proc = method;
                context.pc = 1;
                return 0;
            // Both selectors need a Symbol, matching the casts in apply1; a match breaks out to
            // the shared code at the end of the method that fills the context.
            case 3:
            case 5:
                if (arg1 instanceof Symbol)
                    break;
                return -786431;
            case 10:
                context.value1 = arg1;
                context.proc = method;
                context.pc = 1;
                return 0;
            case 11:
                context.value1 = arg1;
                context.proc = method;
                context.pc = 1;
                return 0;
            case 12:
                // match1 accepts only a Throwable here, although apply1 passes the argument on
                // without a cast.
                if (arg1 instanceof Throwable)
                    break;
                return -786431;
            case 50:
                context.value1 = arg1;
                context.proc = method;
                context.pc = 1;
                return 0;
            default:
                return super.match1 (method, arg1, context);
        }
        // Shared accept path for the cases that break out of the switch; pc records how many of
        // the value slots hold arguments, which is 1 here.
        context.value1 = arg1;
        context.proc = method;
        context.pc = 1;
        return 0;
    }

    /**
     * Runs two-argument procedures; only the first argument is cast, and for selectors 2, 3 and 6
     * it must be a Symbol, while arg2 is passed on unchanged.
     */
    public Object apply2 (ModuleMethod method, Object arg1, Object arg2) throws Throwable
    {
        switch (method.selector)
        {
            case 2:
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol) arg1;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType (e, "add-to-form-environment", 1, arg1);
                }
                $main.addToFormEnvironment (symbol, arg2);
                return Values.empty;
            }
            case 3:
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol) arg1;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType (e, "lookup-in-form-environment", 1, arg1);
                }
                // Two-argument form of selector 3; the second argument goes straight to the
                // two-argument overload.
                return $main.lookupInFormEnvironment (symbol, arg2);
            }
            case 6:
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol) arg1;
                }
                catch (ClassCastException e)
                {
                    throw new WrongType (e, "add-to-global-var-environment", 1, arg1);
                }
                $main.addToGlobalVarEnvironment (symbol, arg2);
                return Values.empty;
            }
            // These three cases take both arguments as plain Objects, so neither apply2 nor match2
            // checks their types.
            case 7:
                $main.addToEvents ( arg1, arg2);
                return Values.empty;
            case 9:
                $main.addToGlobalVars ( arg1, arg2);
                return Values.empty;
            case 14:
                return $main.lookupHandler ( arg1, arg2);
            default:
                return super.apply2 (method, arg1, arg2);
        }
    }

    /**
     * Same pattern as match1 with two value slots and pc set to 2; the second argument is never
     * checked, so only arg1 can cause a rejection.
     */
    public int match2 (ModuleMethod method, Object arg1, Object arg2, CallContext context)
    {
        switch (method.selector) {
            case 2:
            case 3:
            case 6:
                if (arg1 instanceof Symbol)
                    break;
                return -786431;
            // These cases fill the context at once and return, without reaching the shared code
            // after the switch.
            case 7:
            case 9:
            case 14:
                context.value1 = arg1;
                context.value2 = arg2;
                context.proc = method;
                context.pc = 2;
                return 0;
            default:
                return super.match2 (method, arg1, arg2, context);
        }
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
    }

    /**
     * Runs four-argument procedures; selector 8 passes all four through unchanged, while selector
     * 13 casts each one in turn.
     */
    public Object apply4 (ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
    {
        switch (method.selector) {
            case 8:
                $main.addToComponents (arg1, arg2, arg3, arg4);
                return Values.empty; 
            case 13:
            {
                Component component;
                try
                {
                    component = (Component)arg1;
                } catch (ClassCastException e) {
                    throw new WrongType (e, "dispatchEvent", 1, arg1);
                }
                // Casts run from left to right, so when several arguments have the wrong type the
                // WrongType names the first one, for example position 2 if arg1 is a Component but
                // arg2 is not a String.
                String componentName;
                try
                {
                    componentName = (String)arg2;
                } catch (ClassCastException e) {
                    throw new WrongType (e, "dispatchEvent", 2, arg2);
                }
                String eventName;
                try
                {
                    eventName = (String)arg3;
                } catch (ClassCastException e) {
                    throw new WrongType (e, "dispatchEvent", 3, arg3);
                }
                Object[] args;
                try
                {
                    // The fourth argument has to be an actual Object[] array; any other collection
                    // type is rejected here.
                    args = (Object[])arg4;
                } catch (ClassCastException e) {
                    throw new WrongType (e, "dispatchEvent", 4, arg4);
                }
                // The boolean result from dispatchEvent is boxed into Boolean.TRUE or
                // Boolean.FALSE.
                if ($main.dispatchEvent (component, componentName, eventName, args))
                    return Boolean.TRUE;
                else
                    return Boolean.FALSE;
            }
            default:
                return super.apply4 (method, arg1, arg2, arg3, arg4);
        }
    }

    /**
     * For selector 13 each argument is checked in order, and each failure returns its own code,
     * from -786431 for the first argument down to -786428 for the fourth.
     */
    public int match4 (ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
    {
        switch (method.selector)
        {
            case 8:
                context.value1 = arg1;
                context.value2 = arg2;
                context.value3 = arg3;
                context.value4 = arg4;
                context.proc = method;
                context.pc = 4;
                return 0;
            case 13:
                if (!(arg1 instanceof Component))
                    return -786431;
                // Value slots are filled as each check passes, so a rejection of a later argument
                // leaves the earlier ones already written, although proc and pc are not set.
                context.value1 = arg1;
                if (!(arg2 instanceof String))
                    return -786430;
                context.value2 = arg2;
                if (!(arg3 instanceof String))
                    return -786429;
                context.value3 = arg3;
                if (!(arg4 instanceof Object[]))
                    return -786428;
                context.value4 = arg4;
                context.proc = method;
                context.pc = 4;
                return 0;
            default:
                return super.match4 (method, arg1, arg2, arg3, arg4, context);
        }
    }

    /**
     * Runs procedures with no arguments; most cases call static lambdas on tracker, while the rest
     * call instance methods through $main.
     */
    public Object apply0 (ModuleMethod method) throws Throwable
    {
        switch (method.selector) {
            case 15:
                return tracker.lambda2 ();
            case 16:
                // This case returns Values.empty instead of a result from the call.
                $main.$define ();
                return Values.empty;
            case 17:
                return tracker.lambda3 ();
            case 18:
                return $main.tracker$BackPressed ();
            case 19:
                return $main.tracker$Initialize ();
            case 20:
                return tracker.lambda4 ();
            case 21:
                return tracker.lambda5 ();
            case 22:
                return tracker.lambda6 ();
            case 23:
                return tracker.lambda7 ();
            case 24:
                return tracker.lambda8 ();
            case 25:
                return tracker.lambda9 ();
            case 26:
                return $main.Button1$Click();
            case 27:
                return tracker.lambda10();
            case 28:
                return tracker.lambda11();
            case 29:
                return tracker.lambda12();
            case 30:
                return tracker.lambda13();
            case 31:
                return $main.Button2$Click();
            case 32:
                return tracker.lambda14();
            case 33:
                return tracker.lambda15();
            case 34:
                return tracker.lambda16();
            case 35:
                return tracker.lambda17();
            case 36:
                return $main.Button3$Click();
            case 37:
                return tracker.lambda18();
            case 38:
                return tracker.lambda19();
            case 39:
                return tracker.lambda20();
            case 40:
                return tracker.lambda21();
            case 41:
                return $main.Button4$Click();
            case 42:
                return tracker.lambda22();
            case 43:
                return tracker.lambda23();
            case 44:
                return tracker.lambda24();
            case 45:
                return tracker.lambda25();
            case 46:
                return tracker.lambda26();
            case 47:
                return tracker.lambda27();
            case 48:
                return tracker.lambda28();
            case 49:
                return tracker.lambda29();
            case 51:
                return tracker.lambda30();
            case 52:
                return tracker.lambda31();
            case 53:
                return tracker.lambda32();
            case 54:
                return tracker.lambda33();
            case 55:
                return tracker.lambda34();
            case 56:
                return tracker.lambda35();
            default:
                return super.apply0 (method);
            }
        }
       
    /**
     * Accepts every zero-argument selector that apply0 handles, with nothing to check, so it only
     * records the procedure and sets pc to 0.
     */
    public int match0 (ModuleMethod method, CallContext context)
    {
        switch (method.selector)
        {
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
                context.proc = method;
                context.pc = 0;
                return 0;
            // Any selector not listed here, including 50 and everything below 15, is passed to
            // ModuleBody.match0.
            default:
                return super.match0 (method, context);
            }
    }
}
