/*
 * Routes handwriting gestures to HandwritingDelegate when a text field state exists. Previews
 * report false without one. Starting a gesture always yields an int result code, which goes to the
 * consumer, when one is given, either through the given executor or directly on the calling
 * thread.
 */
package ui.input;

import app.calls.state.CallTask;

import app.dispatch.TextFieldSelectionManager;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import kotlin.jvm.functions.Function1;

import platform.ViewConfiguration;

import textfield.TextFieldState;

public final class HandwritingGestureDispatcher {
    public static final HandwritingGestureDispatcher INSTANCE = new HandwritingGestureDispatcher();

    /**
     * Returns the delegate's answer, or false when there is no text field state.
     */
    public final boolean previewHandwritingGesture(TextFieldState textFieldState, TextFieldSelectionManager selectionManager, PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
        if (textFieldState != null) {
            return HandwritingDelegate.INSTANCE.previewGesture(textFieldState, previewableHandwritingGesture, selectionManager, cancellationSignal);
        }
        return false;
    }

    public final void startHandwritingGesture(TextFieldState textFieldState, TextFieldSelectionManager selectionManager, HandwritingGesture handwritingGesture, ViewConfiguration viewConfiguration, Executor executor, IntConsumer intConsumer, Function1 function1) {
        // Result code 3 is reported when there is no text field state to act on
        int iStartGesture = 3;
        if (textFieldState != null) {
            iStartGesture = HandwritingDelegate.INSTANCE.startGesture(textFieldState, handwritingGesture, selectionManager, viewConfiguration, function1);
        }
        if (intConsumer != null) {
            // With an executor, delivery is posted as a CallTask carrying the code. Without one,
            // the consumer runs synchronously. With no consumer at all, the code is dropped.
            if (executor != null) {
                executor.execute(new CallTask(intConsumer, iStartGesture));
            } else {
                intConsumer.accept(iStartGesture);
            }
        }
    }
}
