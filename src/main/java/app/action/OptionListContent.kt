/*
 * Renders a padded column with a header row, then one OptionRow per entry of options in list
 * order. The header row holds the audio_output text and a cancel text whose modifier carries
 * onItemClick. A row counts as selected when its id equals selectedValue, and ROUTE_EARPIECE and
 * ROUTE_WIRED_OR_EARPIECE count as matching each other. Each row's callback wraps onOptionSelected
 * and that item. It is read back with composer.J() and rebuilt only when the slot is empty or
 * composer.f reports that either input changed.
 */
package app.action

import android.telecom.CallAudioState
import app.callbacks.ItemCallback
import app.calls.state.OptionItem
import app.contacts.text.OptionRow
import com.lannedor.app.R

internal class OptionListContent(
	private val options: List<OptionItem>,
	private val onItemClick: Function0<Unit>,
	private val selectedValue: Int,
	private val onOptionSelected: Function1<OptionItem, Unit>
) : Function2<Any?, Int, Unit> {

	override fun invoke(composerArg: Any?, changed: Int) {
		val composer = composerArg as J.p_2
		// Only composer.O() runs when the low two bits of changed equal 2 and composer.A() returns
		// true.
		if ((changed and 3) != 2 || !composer.A()) {
			// 根布局
			val modifier = V.n_2.a
			val paddedModifier = androidx.compose.foundation.layout.b_2.g(modifier, 16f)

			val horizontalAlignment = V.b_2.q
			val columnPolicy = r.s_2.a(r.k_2.g(4f), horizontalAlignment, composer, 6)

			val compositeKeyHash = composer.P
			val localMap0 = composer.m()
			val modifier2 = V.a_2.d(composer, paddedModifier)

			val set = u0.j_2.b
			composer.X()

			if (composer.O) {
				composer.l(set)
			} else {
				composer.g0()
			}

			val setMeasurePolicy = u0.j_2.f
			J.d_2.T(composer, columnPolicy, setMeasurePolicy)
			val setLocalMap = u0.j_2.e
			J.d_2.T(composer, localMap0, setLocalMap)

			val set3 = u0.j_2.g
			if (composer.O || composer.J() != compositeKeyHash) {
				A.q_2.t(compositeKeyHash, composer, compositeKeyHash, set3)
			}

			val set2 = u0.j_2.d
			J.d_2.T(composer, modifier2, set2)

			// 标题
			val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
			val middleAlignment = V.b_2.o
			val rowMeasurePolicy = r.P_2.a(
				r.k_2.g,
				middleAlignment,
				composer,
				0x36
			)

			val rowCompositeKeyHash = composer.P
			val rowLocalMap0 = composer.m()
			val rowModifier2 = V.a_2.d(composer, fillMaxWidth)

			composer.X()

			if (composer.O) {
				composer.l(set)
			} else {
				composer.g0()
			}

			J.d_2.T(composer, rowMeasurePolicy, setMeasurePolicy)
			J.d_2.T(composer, rowLocalMap0, setLocalMap)

			if (composer.O || composer.J() != rowCompositeKeyHash) {
				A.q_2.t(rowCompositeKeyHash, composer, rowCompositeKeyHash, set3)
			}

			J.d_2.T(composer, rowModifier2, set2)

			G.m2_2.b(
				c1.c_2.p(R.string.audio_output, composer),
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
				(composer.k(G.v2_2.a) as G.u2_2).h,
				composer,
				0,
				0,
				65534
			)

			val titleText = c1.c_2.p(R.string.cancel, composer)
			val titleColor = (composer.k(G.O_2.a) as G.M_2).a
			// onItemClick is attached only to the cancel text's modifier; the audio_output text
			// gets none.
			val titleClickable = androidx.compose.foundation.a_2.e(modifier, false, null, onItemClick, 7)
			G.m2_2.b(
				titleText,
				titleClickable,
				titleColor,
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
				null,
				composer,
				0,
				0,
				131064
			)

			// Closing the header row here places the option rows after it in the outer column
			// rather than inside the row.
			composer.p(true)

			// 选项列表
			composer.T(-1638247553)
			val iterator = options.iterator()

			while (true) {
				if (!iterator.hasNext()) {
					composer.p(false)
					break
				}

				val value = iterator.next()
				// 1 和 5 视为同一类选项
				val isSelected =
					value.id == selectedValue ||
							value.id in setOf(CallAudioState.ROUTE_EARPIECE, CallAudioState.ROUTE_WIRED_OR_EARPIECE) &&
							selectedValue in setOf(CallAudioState.ROUTE_EARPIECE, CallAudioState.ROUTE_WIRED_OR_EARPIECE)

				composer.T(-303196535)
				val onClickCallback =
					composer.f(onOptionSelected) or composer.f(value)

				var callback = composer.J()
				if (onClickCallback || callback === J.l_2.a) {
					callback = ItemCallback(onOptionSelected, 7, value)
					composer.d0(callback)
				}

				val onClick = callback as Function0<Unit>
				composer.p(false)
				OptionRow(
					value,
					isSelected,
					onClick,
					composer,
					0
				)
			}

			composer.p(true)
		} else {
			composer.O()
		}
	}
}
