package events;

/** Stand-in for an unidentified R8-merged listener interface (NOTES §3.4): takes one input through a sink. */
public interface InputListener {
    void onInput(InputEventSink sink);
}
