package E3;

/** Stand-in for R8's merged name of kotlin.NoWhenBranchMatchedException. */
public class A_2 extends kotlin.NoWhenBranchMatchedException {
    public A_2() {
    }

    public A_2(Throwable cause) {
        super(cause);
    }
}
