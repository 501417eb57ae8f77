/*
 * Compose modifier node that lays out its child with an offset, forwards pointer input to a
 * delegated SuspendingPointerInputNode, and records focus. The constructor creates that pointer
 * node around a SmsSyncLauncher built with this node and registers it with delegate(), and the two
 * forwarding methods then pass events and cancellation to it. isFocused follows every focus event.
 */
package app.compose;

import focus.FocusEventNode;
import focus.FocusState;

import functions.Function0;

import helpers.ProviderSetBuilder;

import layout.Measurable;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.Placeable;

import maps.EmptyMap;

import node.DelegatingNode;
import node.LayoutModifierNode;
import node.PointerInputNode;

import placement.PlacementAction;

import pointer.PointerEvent;
import pointer.PointerEventPass;
import pointer.PointerInputDefaults;
import pointer.SuspendingPointerInputNode;

public final class PaddedLayoutNode extends DelegatingNode implements LayoutModifierNode, PointerInputNode, FocusEventNode {
    public final SuspendingPointerInputNode delegate;
    public Function0 onLayout;
    public boolean isFocused;

    public PaddedLayoutNode(Function0 function0) {
        this.onLayout = function0;
        SmsSyncLauncher launcher = new SmsSyncLauncher(this, null);
        PointerEvent emptyEvent = PointerInputDefaults.EMPTY_EVENT;
        SuspendingPointerInputNode c = new SuspendingPointerInputNode(null, null, null, launcher);
        // delegate() attaches the pointer node to this DelegatingNode, so it is attached and
        // detached along with it. The field keeps a typed reference for forwarding.
        delegate(c);
        this.delegate = c;
    }

    @Override
    public final void onCancelPointerInput() {
        this.delegate.onCancelPointerInput();
    }

    // Measures the child with the padding removed and grows the layout by it on each side.
    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        int l = measureScope.roundToPx(androidx.compose.foundation.text.handwriting.a_2.a);
        int l2 = measureScope.roundToPx(androidx.compose.foundation.text.handwriting.a_2.b);
        // Each side gets one offset, so each axis gets two. With l2 at 4 px and l at 2 px, i is 8
        // and i2 is 4.
        int i = l2 * 2;
        int i2 = l * 2;
        Placeable placeable = measurable.measure(ProviderSetBuilder.offsetConstraints(i, i2, constraints));
        // The reported size is the child's size minus the doubled offsets. A 100x50 child gives
        // 92x46, and l2 and l are passed as the placement offsets.
        return measureScope.layout(placeable.width - i, placeable.height - i2, EmptyMap.INSTANCE, new PlacementAction(placeable, l2, l, 3));
    }

    @Override
    public final void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pass, long size) {
        this.delegate.onPointerEvent(pointerEvent, pass, size);
    }

    @Override
    public final void onFocusEvent(FocusState focusState) {
        this.isFocused = focusState.isFocused();
    }
}
