package C3;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/** Stand-in for R8's name of kotlinx.coroutines.flow.StateFlowImpl: a real MutableStateFlow (k is compareAndSet, l is setValue). */
public class Y_2<T> implements MutableStateFlow<T> {
    private final MutableStateFlow<T> state;

    public Y_2(T initial) {
        state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initial);
    }

    public final boolean k(T expect, T update) {
        return state.compareAndSet(expect, update);
    }

    public final void l(T value) {
        state.setValue(value);
    }

    @Override public T getValue() { return state.getValue(); }
    @Override public void setValue(T value) { state.setValue(value); }
    @Override public boolean compareAndSet(T expect, T update) { return state.compareAndSet(expect, update); }
    @Override public StateFlow<Integer> getSubscriptionCount() { return state.getSubscriptionCount(); }
    @Override public void resetReplayCache() { state.resetReplayCache(); }
    @Override public boolean tryEmit(T value) { return state.tryEmit(value); }
    @Override public Object emit(T value, Continuation<? super kotlin.Unit> completion) { return state.emit(value, completion); }
    @Override public List<T> getReplayCache() { return state.getReplayCache(); }
    @Override @SuppressWarnings({"rawtypes", "unchecked"}) public Object collect(FlowCollector collector, Continuation completion) { return state.collect(collector, completion); }
}
