// Stands in for R8's name of Compose foundation's DeadKeyCombiner: a is the pending accent.
package x;

public final class L_2 {
    public Integer a;
}
