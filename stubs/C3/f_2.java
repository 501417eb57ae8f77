package C3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** Stand-in for R8's name of kotlinx.coroutines.flow.Flow: b is collect. {@link #of} adapts a real flow. */
public interface f_2 extends Flow<Object> {
    Object b(g_2 collector, f3.d_2 completion);

    @Override
    default Object collect(FlowCollector<? super Object> collector, Continuation<? super kotlin.Unit> completion) {
        return b(g_2.of(collector), f3.d_2.of(completion));
    }

    @SuppressWarnings("unchecked")
    static f_2 of(Flow<?> flow) {
        if (flow instanceof f_2) {
            return (f_2) flow;
        }
        Flow<Object> real = (Flow<Object>) flow;
        return (collector, completion) -> real.collect(collector, completion);
    }
}
