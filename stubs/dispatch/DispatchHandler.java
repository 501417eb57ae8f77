package dispatch;

/** Invented name for the collector of an inlined Flow.map: a kotlinx.coroutines.flow.FlowCollector (emit). */
public interface DispatchHandler extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
