package C3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Stand-in for R8's name of kotlinx.coroutines.flow.FlowCollector: g is emit. {@link #of} adapts a real collector. */
public interface g_2 extends FlowCollector<Object> {
    Object g(Object value, f3.d_2 completion);

    @Override
    default Object emit(Object value, Continuation<? super kotlin.Unit> completion) {
        return g(value, f3.d_2.of(completion));
    }

    @SuppressWarnings("unchecked")
    static g_2 of(FlowCollector<?> collector) {
        if (collector instanceof g_2) {
            return (g_2) collector;
        }
        FlowCollector<Object> real = (FlowCollector<Object>) collector;
        return (value, completion) -> real.emit(value, completion);
    }
}
