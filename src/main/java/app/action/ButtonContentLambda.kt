/*
 * Supplies the row content for call buttons as composable functions, each a shared instance
 * selected by index. invoke branches on that index: 0, 1 and 2 each emit one text loaded from a
 * string resource, and any other index emits the call icon followed by a label. Every branch first
 * checks whether the composer may skip the work.
 */
package app.action

import runtime.ComposeComposer
import app.ui.compose2.BasicText
import app.ui.compose2.Icon
import app.ui.shared.getCallIcon
import resources.StringResources
import ui.layout.RowScope
import com.lannedor.app.R

/**
 * index picks the branch in invoke; any value above 2 falls to the icon-and-label branch, so the
 * four shared instances cover every branch.
 */
class ButtonContentLambda(val index: Int) :
    Function3<RowScope, ComposeComposer, Int, Unit> {
    /**
     * Each instance is built once with a fixed index, so every use of a given instance renders the
     * same branch.
     */
    companion object {
        
        public val filledButtonContent: ButtonContentLambda =
            ButtonContentLambda(0)

        
        public val outlinedButtonContent: ButtonContentLambda =
            ButtonContentLambda(1)

        
        public val secondaryOutlinedButtonContent: ButtonContentLambda =
            ButtonContentLambda(2)

        
        public val iconButtonContent: ButtonContentLambda =
            ButtonContentLambda(3)
    }

    /**
     * Returns Unit in all cases; the only output is what the chosen branch emits into the
     * composer.
     */
    public override fun invoke(scope: RowScope, composer: ComposeComposer, changed: Int) {
        when (index) {
            0 -> {
                // Skipping needs bit 16 set and bit 1 clear in changed, plus composer.skipping:
                // changed = 16 gives 16 and may skip, while changed = 17 gives 17 and always
                // re-emits.
                if ((changed and 17) == 16 && composer.skipping) {
                    // Moves the composer past this group without emitting anything or reloading
                    // the string.
                    composer.skipToGroupEnd()
                } else {
                    // The string is loaded through the composer on each non-skipped run; only the
                    // resource id differs between the text branches.
                    BasicText.text(
                        StringResources.load(
                            R.string.answer,
                            composer
                        ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
            }
            1 -> {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    BasicText.text(
                        StringResources.load(
                            R.string.decline,
                            composer
                        ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
            }
            2 -> {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    BasicText.text(
                        StringResources.load(
                            R.string.merge_calls,
                            composer
                        ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
            }
            else -> {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon is emitted before the label, so it comes first in the row's content
                    // order.
                    Icon.icon(
                        getCallIcon(),
                        null,
                        null,
                        0L,
                        composer,
                        48,
                        12
                    )
                    // Same text call as the other branches, here with R.string.call.
                    BasicText.text(
                        StringResources.load(
                            R.string.call,
                            composer
                        ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
            }
        }
    }
}
