package gnu.mapping;

// Stand-in for Kawa's WrongType: an argument of a procedure had the wrong type.
public class WrongType extends RuntimeException
{
    public WrongType (ClassCastException cause, String procName, int number, Object argValue)
    {
        super ("argument " + number + " of " + procName + " has the wrong type: " + argValue, cause);
    }
}
