/*
 * Collects an upstream flow through a MappingCollector that wraps the downstream collector, with
 * the second MappingCollector argument picked from index. b builds that wrapper and hands it to
 * upstream.b along with the same continuation. It turns any return other than
 * g3.a_2.COROUTINE_SUSPENDED into b3.D.a, so callers see either the suspension marker or b3.D.a.
 * Both fields are final and b changes no state.
 */
package app.prefs;

import flows.MappingCollector;

public final class IndexedFlowCollector implements C3.f_2 {
    /**
     * Selects the variant: any value outside 0 to 13 falls to the default branch and yields 15.
     */
    public final int index;
    /**
     * The flow that is actually collected; b calls its b method exactly once per call.
     */
    public final C3.f_2 upstream;

    public IndexedFlowCollector(final C3.f_2 upstream, final int index) {
        this.index = index;
        this.upstream = upstream;
    }

    // Collects the upstream flow through the collector variant chosen by the index.
    @Override
    public final Object b(final C3.g_2 collector, final f3.d_2 continuation) {
        // Indexes 0 to 4 map to index + 2 (0 gives 2, 4 gives 6), 5 maps to 1, and 6 to 13 map to
        // index + 1 (6 gives 7, 13 gives 14). For example, index 3 builds new
        // MappingCollector(collector, 5).
        switch (index) {
            case 0:
                {
                    MappingCollector mapped = new MappingCollector(collector, 2);
                    Object outcome = upstream.b(mapped, continuation);
                    // In every case the upstream result is dropped unless it is the suspension
                    // marker, which is passed up unchanged so the caller can tell that collection
                    // has not finished.
                    return outcome != g3.a_2.COROUTINE_SUSPENDED ? b3.D.a : outcome;
                }
            case 1:
                {
                    MappingCollector mapped = new MappingCollector(collector, 3);
                    Object outcome = upstream.b(mapped, continuation);
                    return outcome != g3.a_2.COROUTINE_SUSPENDED ? b3.D.a : outcome;
                }
            case 2:
                {
                    MappingCollector mapped = new MappingCollector(collector, 4);
                    Object outcome = upstream.b(mapped, continuation);
                    return outcome != g3.a_2.COROUTINE_SUSPENDED ? b3.D.a : outcome;
                }
            case 3:
                {
                    MappingCollector mapped = new MappingCollector(collector, 5);
                    Object outcome = upstream.b(mapped, continuation);
                    return outcome != g3.a_2.COROUTINE_SUSPENDED ? b3.D.a : outcome;
                }
            case 4:
                {
                    MappingCollector mapped = new MappingCollector(collector, 6);
                    Object outcome = upstream.b(mapped, continuation);
                    return outcome != g3.a_2.COROUTINE_SUSPENDED ? b3.D.a : outcome;
                }
            case 5:
                {
                    // The only case that breaks the ascending order: index 5 selects variant 1,
                    // not 6 or 7.
                    MappingCollector mapped = new MappingCollector(collector, 1);
                    Object outcome = upstream.b(mapped, continuation);
                    return outcome != g3.a_2.COROUTINE_SUSPENDED ? b3.D.a : outcome;
                }
            case 6:
                {
                    MappingCollector mapped = new MappingCollector(collector, 7);
                    Object outcome = upstream.b(mapped, continuation);
                    return outcome != g3.a_2.COROUTINE_SUSPENDED ? b3.D.a : outcome;
                }
            case 7:
                {
                    MappingCollector mapped = new MappingCollector(collector, 8);
                    Object outcome = upstream.b(mapped, continuation);
                    return outcome != g3.a_2.COROUTINE_SUSPENDED ? b3.D.a : outcome;
                }
            case 8:
                {
                    MappingCollector mapped = new MappingCollector(collector, 9);
                    Object outcome = upstream.b(mapped, continuation);
                    return outcome != g3.a_2.COROUTINE_SUSPENDED ? b3.D.a : outcome;
                }
            case 9:
                {
                    MappingCollector mapped = new MappingCollector(collector, 10);
                    Object outcome = upstream.b(mapped, continuation);
                    return outcome != g3.a_2.COROUTINE_SUSPENDED ? b3.D.a : outcome;
                }
            case 10:
                {
                    MappingCollector mapped = new MappingCollector(collector, 11);
                    Object outcome = upstream.b(mapped, continuation);
                    return outcome != g3.a_2.COROUTINE_SUSPENDED ? b3.D.a : outcome;
                }
            case 11:
                {
                    MappingCollector mapped = new MappingCollector(collector, 12);
                    Object outcome = upstream.b(mapped, continuation);
                    return outcome != g3.a_2.COROUTINE_SUSPENDED ? b3.D.a : outcome;
                }
            case 12:
                {
                    MappingCollector mapped = new MappingCollector(collector, 13);
                    Object outcome = upstream.b(mapped, continuation);
                    return outcome != g3.a_2.COROUTINE_SUSPENDED ? b3.D.a : outcome;
                }
            case 13:
                {
                    MappingCollector mapped = new MappingCollector(collector, 14);
                    Object outcome = upstream.b(mapped, continuation);
                    return outcome != g3.a_2.COROUTINE_SUSPENDED ? b3.D.a : outcome;
                }
            // Reached for 14 and above and for negative indexes, so index 14, 20 and -1 all pass
            // 15.
            default:
                {
                    MappingCollector mapped = new MappingCollector(collector, 15);
                    Object outcome = upstream.b(mapped, continuation);
                    return outcome != g3.a_2.COROUTINE_SUSPENDED ? b3.D.a : outcome;
                }
        }
    }
}
