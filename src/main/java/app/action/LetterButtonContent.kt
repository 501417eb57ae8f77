/*
 * Renders letter as a one-character text with style g from composer.k(G.v2_2.a), ignoring the
 * receiver; when changed masked with 0x11 equals 16 and composer.A() is true, only composer.O()
 * runs.
 */
package app.action

internal class LetterButtonContent(
	private val letter: Char
) : Function3<r.S_2, Any?, Int, Unit> {

	override fun invoke(
		`$this$OutlinedButton`: r.S_2,
		composerArg: Any?,
		changed: Int
	) {
		val composer = composerArg as J.p_2
		if ((changed and 0x11) != 16 || !composer.A()) {
			G.m2_2.b(
				letter.toString(),
				null,
				0L,
				0L,
				null,
				null,
				null,
				0L,
				null,
				null,
				0L,
				0,
				false,
				0,
				0,
				null,
				(composer.k(G.v2_2.a) as G.u2_2).g,
				composer,
				0,
				0,
				65534
			)
		} else {
			composer.O()
		}
	}
}
