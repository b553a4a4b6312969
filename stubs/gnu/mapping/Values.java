package gnu.mapping;

// Stand-in for Kawa's Values: only the empty result that void procedures return.
public class Values
{
    public static final Values empty = new Values ();
}
