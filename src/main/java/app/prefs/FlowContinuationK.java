/*
 * Keeps what a suspended MappingCollector.g call needs to continue: q stores the resumed value in
 * result, sets the high bit of label and calls g with null and this object.
 */
package app.prefs;

import flows.MappingCollector;

public final class FlowContinuationK extends h3.c_2 {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public FlowContinuationK(final MappingCollector collector, final f3.d_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object q(final Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.g(null, this);
    }
}
