package B1;

/** Stand-in for R8's merged name of Compose UI text's SynchronizedObject (a lock) and font lambdas; here only the lock. */
public final class f_2 {
}
