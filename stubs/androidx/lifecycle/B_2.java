package androidx.lifecycle;

/** Stand-in for R8's name of androidx.lifecycle.Observer. */
public interface B_2 extends Observer<Object> {
}
