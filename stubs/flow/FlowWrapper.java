package flow;

/** Invented name for the collector of an inlined Flow.map: a kotlinx.coroutines.flow.FlowCollector (emit). */
public interface FlowWrapper extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
