package gnu.mapping;

// Stand-in for Kawa's WrongType: an argument of a procedure had the wrong type.
public class WrongType extends RuntimeException
{
    public WrongType (ClassCastException pacause, String paprocname, int panumber, Object paargValue)
    {
        super ("argument " + panumber + " of " + paprocname + " has the wrong type: " + paargValue, pacause);
    }
}
