/*
 * Passes one input event sink to every listener in the array, in array order. An empty array does
 * nothing, and an exception from one listener stops the rest.
 */
package ui.input;

import events.InputEventSink;
import events.InputListener;

public final class CompositeInputListener implements InputListener {
    public final InputListener[] listeners;
    public CompositeInputListener(InputListener[] inputListenerArr) {
        this.listeners = inputListenerArr;
    }
    @Override
    public final void onInput(InputEventSink inputEventSink) {
        for (InputListener inputListener : this.listeners) {
            inputListener.onInput(inputEventSink);
        }
    }
}
