package b3;

/** Stand-in for R8's name of kotlin.Unit. Unit cannot be extended, so this is a class of its own whose one value is {@link #a}. */
public final class D {
    /**
     * This is not kotlin.Unit itself, so an equality check against Unit.INSTANCE is false.
     */
    public static final D a = new D();

    private D() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
