package w3;

/** Stand-in for R8's name of a kotlin.text.StringsKt facade part; it adds no members of its own. */
public abstract class q_2 {
}
