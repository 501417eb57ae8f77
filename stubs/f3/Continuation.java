package f3;

/** Invented name for kotlin.coroutines.Continuation. */
public interface Continuation extends d_2 {
}
