package events;

/** Stand-in for an unidentified R8-merged type (NOTES §3.4): what an InputListener is given; no members are used. */
public interface InputEventSink {
}
