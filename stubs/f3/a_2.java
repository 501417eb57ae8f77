package f3;

/** Stand-in for R8's name of kotlin.coroutines.AbstractCoroutineContextElement. */
public abstract class a_2 extends kotlin.coroutines.AbstractCoroutineContextElement {
    public a_2(kotlin.coroutines.CoroutineContext.Key<?> key) {
        super(key);
    }
}
