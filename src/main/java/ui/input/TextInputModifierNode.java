/*
 * Node that ties a TextInputAdapter to a text field state and a selection manager. It keeps the
 * latest focus state in a snapshot-observable value and, while attached, is registered as the
 * adapter's single active node.
 */
package ui.input;

import app.dispatch.TextFieldSelectionManager;

import runtime.ComposerKey;
import runtime.MutableState;
import runtime.SnapshotStateKt;

import modifier.Node;

import focus.FocusNodeModifier;
import focus.FocusState;
import focus.FocusStateConsumer;
import focus.FocusStateListener;

import textfield.TextFieldState;

public final class TextInputModifierNode extends Node implements FocusStateListener, FocusNodeModifier, FocusStateConsumer {
    public TextInputAdapter adapter;
    public final MutableState pendingValue;
    public TextFieldState platformInput;
    public TextFieldSelectionManager inputState;
    public TextInputModifierNode(TextInputAdapter textInputAdapter, TextFieldState textFieldState, TextFieldSelectionManager selectionManager) {
        this.adapter = textInputAdapter;
        this.platformInput = textFieldState;
        this.inputState = selectionManager;
        // Under structural equality, setting a focus state equal to the current one does not count
        // as a change.
        this.pendingValue = SnapshotStateKt.mutableStateOf(null, ComposerKey.structuralEqualityPolicy);
    }
    @Override
    public final void onFocusStateChanged(FocusState focusState) {
        this.pendingValue.setValue(focusState);
    }
    @Override
    public final void onAttach() {
        TextInputAdapter textInputAdapter = this.adapter;
        // Only one node may be attached per adapter, so a second attach throws instead of
        // replacing the first.
        if (textInputAdapter.activeNode != null) {
            throw new IllegalStateException("Expected textInputModifierNode to be null".toString());
        }
        textInputAdapter.activeNode = this;
    }
    @Override
    public final void onDetach() {
        // Detach is handed to the adapter with this node as the argument, and the activeNode slot
        // that onAttach set is not cleared here.
        this.adapter.onNodeDetached(this);
    }
}
