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
     * Form instance whose methods the instance selectors call. It must be assigned before any of
     * them is dispatched, or those cases throw NullPointerException.
     */
    tracker $main;
    
    /**
     * Selector numbers here must match those accepted in match1. A selector that match1 accepts
     * but this switch lacks falls through to ModuleBody.
     */
    public Object apply1 (ModuleMethod pamethod, Object paObject1) throws Throwable
    {
        switch (pamethod.selector)
        {
            case 1:
                $main.androidLogForm ( paObject1);
                // Void procedures return Values.empty so the caller receives no value rather than
                // null.
                return Values.empty;
            // Selector 3 also appears in apply2. The same lookup procedure takes one argument, or
            // two where the second is passed on to the two-argument lookupInFormEnvironment.
            case 3:
            {
                tracker ruletracker = $main;
                Symbol rulesymbol;
                try
                {
                    rulesymbol = (Symbol) paObject1;
                }
                catch (ClassCastException eClassCastExceptione)
                {
                    // A bad cast becomes WrongType naming the procedure and the 1-based argument
                    // position, so the caller sees a typed argument error rather than a raw
                    // ClassCastException.
                    throw new WrongType (eClassCastExceptione, "lookup-in-form-environment", 1, paObject1);
                }
                return ruletracker.lookupInFormEnvironment (rulesymbol);
            }
            case 5:
            {
                tracker ruletracker = $main;
                Symbol rulesymbol;
                try
                {
                    rulesymbol = (Symbol) paObject1;
                }
                catch (ClassCastException eClassCastExceptione)
                {
                    throw new WrongType (eClassCastExceptione, "is-bound-in-form-environment", 1, paObject1);
                }
                // The primitive result is returned as the canonical Boolean.TRUE or Boolean.FALSE.
                if (ruletracker.isBoundInFormEnvironment (rulesymbol))
                    return Boolean.TRUE;
                else
                    return Boolean.FALSE;
            }
            case 10:
                $main.addToFormDoAfterCreation ( paObject1);
                return Values.empty;
            case 11:
                $main.sendError ( paObject1);
                return Values.empty;
            case 12:
                $main.processException ( paObject1);
                return Values.empty;
            case 50:
                return $main.Notifier1$AfterChoosing ( paObject1);
            default:
                return super.apply1 (pamethod, paObject1);
        }
    }

    /**
     * Returns 0 to accept the call after storing the argument, proc and pc in the context. pc
     * holds the argument count, which is 1 here. A negative return rejects the call.
     */
    public int match1 (ModuleMethod pamethod, Object paObject1, CallContext pacontext)
    {
        int rulepc = pamethod.selector;
        switch (rulepc)
        {
            case 1:
                pacontext.value1 = paObject1;
                pacontext.proc = pamethod;
                pacontext.pc = 1;
                return 0;
            // Only these selectors are type-checked before acceptance. The rest accept any object
            // and leave conversion to apply1.
            case 3:
            case 5:
                if (paObject1 instanceof Symbol)
                    break;
                // Rejection code for a bad first argument. match4 shows the code rising by one for
                // each later argument position.
                return -786431;
            case 10:
                pacontext.value1 = paObject1;
                pacontext.proc = pamethod;
                pacontext.pc = 1;
                return 0;
            case 11:
                pacontext.value1 = paObject1;
                pacontext.proc = pamethod;
                pacontext.pc = 1;
                return 0;
            case 12:
                if (paObject1 instanceof Throwable)
                    break;
                return -786431;
            case 50:
                pacontext.value1 = paObject1;
                pacontext.proc = pamethod;
                pacontext.pc = 1;
                return 0;
            default:
                return super.match1 (pamethod, paObject1, pacontext);
        }
        // Shared acceptance path for cases that passed their type check via break.
        pacontext.value1 = paObject1;
        pacontext.proc = pamethod;
        pacontext.pc = 1;
        return 0;
    }

    public Object apply2 (ModuleMethod pamethod, Object paObject1, Object paObject2) throws Throwable
    {
        switch (pamethod.selector)
        {
            case 2:
            {
                tracker ruletracker = $main;
                Symbol rulesymbol;
                try
                {
                    rulesymbol = (Symbol) paObject1;
                }
                catch (ClassCastException eClassCastExceptione)
                {
                    throw new WrongType (eClassCastExceptione, "add-to-form-environment", 1, paObject1);
                }
                ruletracker.addToFormEnvironment (rulesymbol, paObject2);
                return Values.empty;
            }
            // Two-argument form of selector 3. See apply1 for the one-argument form.
            case 3:
            {
                tracker ruletracker = $main;
                Symbol rulesymbol;
                try
                {
                    rulesymbol = (Symbol) paObject1;
                }
                catch (ClassCastException eClassCastExceptione)
                {
                    throw new WrongType (eClassCastExceptione, "lookup-in-form-environment", 1, paObject1);
                }
                return ruletracker.lookupInFormEnvironment (rulesymbol, paObject2);
            }
            case 6:
            {
                tracker ruletracker = $main;
                Symbol rulesymbol;
                try
                {
                    rulesymbol = (Symbol) paObject1;
                }
                catch (ClassCastException eClassCastExceptione)
                {
                    throw new WrongType (eClassCastExceptione, "add-to-global-var-environment", 1, paObject1);
                }
                ruletracker.addToGlobalVarEnvironment (rulesymbol, paObject2);
                return Values.empty;
            }
            case 7:
                $main.addToEvents ( paObject1, paObject2);
                return Values.empty;
            case 9:
                $main.addToGlobalVars ( paObject1, paObject2);
                return Values.empty;
            case 14:
                return $main.lookupHandler ( paObject1, paObject2);
            default:
                return super.apply2 (pamethod, paObject1, paObject2);
        }
    }

    /**
     * Mirrors match1 for two arguments and sets pc to 2. Selectors 2, 3 and 6 require a Symbol
     * first argument to match the casts in apply2.
     */
    public int match2 (ModuleMethod pamethod, Object paObject1, Object paObject2, CallContext pacontext)
    {
        int rulepc = pamethod.selector;
        switch (rulepc) {
            case 2:
            case 3:
            case 6:
                if (paObject1 instanceof Symbol)
                    break;
                return -786431;
            case 7:
            case 9:
            case 14:
                pacontext.value1 = paObject1;
                pacontext.value2 = paObject2;
                pacontext.proc = pamethod;
                pacontext.pc = 2;
                return 0;
            default:
                return super.match2 (pamethod, paObject1, paObject2, pacontext);
        }
        pacontext.value1 = paObject1;
        pacontext.value2 = paObject2;
        pacontext.proc = pamethod;
        pacontext.pc = 2;
        return 0;
    }

    /**
     * Only selectors 8 and 13 take four arguments. Each argument of 13 is cast separately so a
     * WrongType reports the exact 1-based position that failed.
     */
    public Object apply4 (ModuleMethod pamethod, Object paObject1, Object paObject2, Object paObject3, Object paObject4) throws Throwable
    {
        switch (pamethod.selector) {
            case 8:
                $main.addToComponents (paObject1, paObject2, paObject3, paObject4);
                return Values.empty; 
            case 13:
            {
                tracker ruletracker = $main;
                Component rulecomponent;
                try
                {
                    rulecomponent = (Component)paObject1;
                } catch (ClassCastException eClassCastExceptione1) {
                    throw new WrongType (eClassCastExceptione1, "dispatchEvent", 1, paObject1);
                }
                String rulecomponentName;
                try
                {
                    rulecomponentName = (String)paObject2;
                } catch (ClassCastException eClassCastExceptione2) {
                    throw new WrongType (eClassCastExceptione2, "dispatchEvent", 2, paObject2);
                }
                String ruleeventName;
                try
                {
                    ruleeventName = (String)paObject3;
                } catch (ClassCastException eClassCastExceptione3) {
                    throw new WrongType (eClassCastExceptione3, "dispatchEvent", 3, paObject3);
                }
                Object[] ruleargs;
                try
                {
                    ruleargs = (Object[])paObject4;
                } catch (ClassCastException eClassCastExceptione4) {
                    throw new WrongType (eClassCastExceptione4, "dispatchEvent", 4, paObject4);
                }
                if (ruletracker.dispatchEvent (rulecomponent, rulecomponentName, ruleeventName, ruleargs))
                    return Boolean.TRUE;
                else
                    return Boolean.FALSE;
            }
            default:
                return super.apply4 (pamethod, paObject1, paObject2, paObject3, paObject4);
        }
    }

    /**
     * Accepts four-argument calls and sets pc to 4. For selector 13, values are stored only up to
     * the first argument that fails its check.
     */
    public int match4 (ModuleMethod pamethod, Object paObject1, Object paObject2, Object paObject3, Object paObject4, CallContext pacontext)
    {
        int rulepc = pamethod.selector;
        switch (rulepc)
        {
            case 8:
                pacontext.value1 = paObject1;
                pacontext.value2 = paObject2;
                pacontext.value3 = paObject3;
                pacontext.value4 = paObject4;
                pacontext.proc = pamethod;
                pacontext.pc = 4;
                return 0;
            case 13:
                // Each failed check returns a code one higher than the previous position's, from
                // -786431 for the first argument to -786428 for the fourth.
                if (!(paObject1 instanceof Component))
                    return -786431;
                pacontext.value1 = paObject1;
                if (!(paObject2 instanceof java.lang.String))
                    return -786430;
                pacontext.value2 = paObject2;
                if (!(paObject3 instanceof java.lang.String))
                    return -786429;
                pacontext.value3 = paObject3;
                if (!(paObject4 instanceof Object[]))
                    return -786428;
                pacontext.value4 = paObject4;
                pacontext.proc = pamethod;
                pacontext.pc = 4;
                return 0;
            default:
                return super.match4 (pamethod, paObject1, paObject2, paObject3, paObject4, pacontext);
        }
    }

    /**
     * Zero-argument dispatch. Selectors calling through $main need the form instance. The lambdaN
     * cases are static on tracker and do not.
     */
    public Object apply0 (ModuleMethod pamethod) throws Throwable
    {
        switch (pamethod.selector) {
            case 15:
                return tracker.lambda2 ();
            case 16:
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
            // Selector 50 is absent here because it takes one argument and is dispatched by
            // apply1.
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
                return super.apply0 (pamethod);
            }
        }
       
    /**
     * Every zero-argument selector is accepted unconditionally with pc 0. This list must stay in
     * step with the cases in apply0.
     */
    public int match0 (ModuleMethod pamethod, CallContext pacontext)
    {
        int rulepc = pamethod.selector;
        switch (rulepc)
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
                // No argument values are stored because the call has none.
                pacontext.proc = pamethod;
                pacontext.pc = 0;
                return 0;
            default:
                return super.match0 (pamethod, pacontext);
            }
    }
}
