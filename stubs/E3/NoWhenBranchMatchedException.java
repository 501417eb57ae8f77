package E3;

/** Invented name for kotlin.NoWhenBranchMatchedException. */
public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
}
