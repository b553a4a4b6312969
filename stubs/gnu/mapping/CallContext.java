package gnu.mapping;

// Stand-in for Kawa's CallContext: what a module's match method accepted, for its apply method.
public class CallContext
{
    public Object value1, value2, value3, value4;
    public Object proc;
    public int pc;
}
