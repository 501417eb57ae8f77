/*
 * Renders one of five composable pieces of UI, picked by an integer variant: a screen host for a
 * selected item, an icon with a label, a message input row with a send button, an avatar row with
 * a title and an optional detail line, and a code display with a copy action and a status line.
 * ItemContent is a two-argument callback that receives the composer and an integer flag word on
 * each call, and invoke dispatches on variant. The secondary constructors fix the variant and
 * store their parameters in the untyped primary and secondary fields, which each branch casts
 * back, so those fields must hold the types that branch expects. Every layout branch emits nodes
 * with the same sequence of start node, create or reuse, update setters and end group. Groups must
 * close in the reverse order they were opened.
 */
package app.ui

import styles.TextStyle

import material.IconViews
import material.ContentColor
import material.LocalColors
import material.ButtonDialog
import material.BasicText
import material.MaterialTheme
import material.LocalTypography

import runtime.ComposeComposer
import runtime.ComposerDefaults
import runtime.MutableState
import runtime.Updater

import app.messages.CopyCodeAction
import app.messages.MessageInputContent
import common.Theme

import android.content.Context

import base.ThemeScope

import graphics.ColorValues
import graphics.Graphics
import graphics.SolidBrush

import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import layout.RowScope

import navigation.NavController

import draw.Clipping
import elements.Visuals
import font.FontFamilies
import font.FontWeights
import functions.Callback0
import functions.Callback1
import functions.Callback2
import helpers.CompositeKeys
import items.SendIconContent
import lambdas.ComposableLambdas
import node.NodeOps
import resources.PainterResources
import resources.StringResources
import shapes.RoundedShapes
import strings.TextChecks
import textfield.TextFields
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import units.TextUnits
import vector.VectorIcon
import widgets.Screens
import com.lannedor.app.R

/**
 * Holds the payload for one branch, and selected means something different in each. In variant 0
 * it decides whether content is hosted. In variant 1 it picks full or faded colours, in variant 2
 * it enables the send button, in variant 3 it is passed to the avatar, and for other values it
 * picks the status string.
 */
class ItemContent(
    @JvmField val selected: Boolean,
    @JvmField val text: String,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val variant: Int,
) : Callback2<Any?, Any?, Any?> {

    /**
     * Variant 1 puts the vector icon in primary and the drawable resource id in secondary. When
     * both are null, only the label is drawn.
     */
    constructor(icon: VectorIcon?, selected: Boolean, text: String, iconRes: Int?) :
            this(selected, text, icon, iconRes, 1)

    /**
     * Variant 3 makes subtitle the shown title and detail the second line, while text goes only to
     * the avatar. Example: ("a", "Title", false, "Title") shows Title and no detail line, because
     * the detail equals the title.
     */
    constructor(text: String, subtitle: String, selected: Boolean, detail: String) :
            this(selected, text, subtitle, detail, 3)

    /**
     * Variant 4 reaches the else branch, as would any value above 3. Here primary holds the
     * Context and secondary the MutableState that are handed to the copy action.
     */
    constructor(text: String, selected: Boolean, state: MutableState<*>, context: Context) :
            this(selected, text, context, state, 4)

    /**
     * Returns ThemeScope.instance on every path, including a skipped group and variant 0 with
     * selected false. o must be the composer, and o1 must be a Number whose low two bits control
     * skipping.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        // The empty modifier is the base for the fixed-size icon and button modifiers, and in
        // variant 3 it is the modifier of both the row and the column.
        val modifier = EmptyModifier.instance
        val result = ThemeScope.instance
        when (variant) {
            // Variant 0 emits nothing when selected is false. Otherwise it gives Screens.host a
            // ScaffoldLambda built from text, the NavController in primary and the MutableState in
            // secondary, registered under a fixed key.
            0 -> {
                val composer = o as ComposeComposer
                // When the low two bits equal 2 and the composer may skip, the whole body is
                // skipped. Example: a flag of 6 gives 6 and 3 = 2, so a skipping composer jumps to
                // the group end and emits nothing. A flag of 1 gives 1, so the body always runs.
                if (((o1 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else if (selected) {
                    // Контент экрана показывается только для выбранного элемента
                    Screens.host(
                        null,
                        ComposableLambdas.remember(
                            -1182733292,
                            ScaffoldLambda(text, primary as NavController, secondary as MutableState<*>),
                            composer
                        ),
                        composer, 48
                    )
                }
            }

            // Variant 1 builds a column whose children are spaced 8 apart and centred
            // horizontally: an optional icon of size 24 above the label.
            1 -> {
                val composer = o as ComposeComposer
                if (((o1 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Иконка (вектор или ресурс) и подпись пункта
                    val frameModifier = androidx.compose.foundation.layout.b_2.i(
                        androidx.compose.foundation.layout.c_2.a,
                        0f,
                        16f,
                        1
                    )
                    val rowAlignment = Alignments.centerHorizontally
                    val rowArrangementPolicy =
                        ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(8f), rowAlignment, composer, 54)
                    // The key hash and the current locals are read before the node starts, so they
                    // belong to this position and can be written onto the new or reused node.
                    val keyHash = composer.compositeKeyHash
                    val localMap = composer.currentLocals()
                    val rowModifierNode = ComposedModifiers.materialize(composer, frameModifier)
                    val factory = NodeOps.nodeFactory
                    // startNode must be followed by exactly one of createNode or useNode. A fresh
                    // node is created only while the composer is inserting, and otherwise the
                    // existing node is reused. The endGroup(true) at the end of the branch closes
                    // it.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.update applies the measure policy, then the locals, then the
                    // modifier to the node just opened.
                    Updater.update(composer, rowArrangementPolicy, NodeOps.setMeasurePolicy)
                    Updater.update(composer, localMap, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is stored only on insert, or when the remembered value differs
                    // from the current hash, so a node whose key is unchanged is not written
                    // again.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.store(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.update(composer, rowModifierNode, NodeOps.setModifier)

                    val iconAndLabel = primary as VectorIcon?
                    if (iconAndLabel != null) {
                        // Each path of the icon choice gets its own replace group with a distinct
                        // key. Switching between vector icon, drawable and nothing then replaces
                        // that slot without shifting the groups that follow.
                        composer.startReplaceGroup(1951953020)
                        val tintColor: Long
                        // A selected item tints the icon with full onSurface. An unselected one
                        // uses onSurface at alpha 0.38, matching the label colour picked below.
                        if (selected) {
                            composer.startReplaceGroup(1952107803)
                            tintColor = (composer.consume(LocalColors.local) as ContentColor).onSurface
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(1952204647)
                            tintColor = ColorValues.withAlpha(
                                0.38f,
                                (composer.consume(LocalColors.local) as ContentColor).onSurface
                            )
                            composer.endGroup(false)
                        }
                        // The label text is also passed as the icon's description argument.
                        IconViews.vectorIcon(
                            iconAndLabel,
                            text,
                            androidx.compose.foundation.layout.c_2.i(modifier, 24f),
                            tintColor,
                            composer,
                            384,
                            0
                        )
                        composer.endGroup(false)
                    } else {
                        // A drawable id is used only when there is no vector icon, and its painter
                        // is drawn with an unspecified tint colour.
                        val iconDrawable = secondary as Int?
                        if (iconDrawable != null) {
                            composer.startReplaceGroup(1952453112)
                            val iconPainter = PainterResources.load(iconDrawable, composer)
                            val tintColorVector = ColorValues.unspecified
                            IconViews.painterIcon(
                                iconPainter, text,
                                androidx.compose.foundation.layout.c_2.i(modifier, 24f),
                                tintColorVector, composer, 3456
                            )
                            composer.endGroup(false)
                        } else {
                            // This empty group keeps the same group shape when neither icon is
                            // present.
                            composer.startReplaceGroup(1952741846)
                            composer.endGroup(false)
                        }
                    }

                    val subtitle2 = (composer.consume(LocalTypography.local) as MaterialTheme).bodyMedium
                    // Неактивный пункт рисуется с прозрачностью 0.38
                    val subtitleColor: Long
                    if (selected) {
                        composer.startReplaceGroup(1952889995)
                        subtitleColor = (composer.consume(LocalColors.local) as ContentColor).onSurface
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1952970967)
                        subtitleColor = ColorValues.withAlpha(
                            0.38f,
                            (composer.consume(LocalColors.local) as ContentColor).onSurface
                        )
                        composer.endGroup(false)
                    }
                    // The label uses the bodyMedium style with the colour chosen above.
                    BasicText.render(
                        text, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L,
                        2, false, 1, 0, null, subtitle2, composer, 0, 3120, 55290
                    )
                    // Closes the column node opened by startNode.
                    composer.endGroup(true)
                }
            }

            // Variant 2 builds a bottom-aligned row spaced 4 apart, holding a weighted, rounded
            // text field box and a circular send button of size 48. text is the current message,
            // secondary is its change callback and primary is the send callback.
            2 -> {
                val composer = o as ComposeComposer
                if (((o1 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Поле ввода сообщения и кнопка отправки
                    val fillWidth = androidx.compose.foundation.layout.c_2.a
                    val padding = 8f
                    val paddedColumnModifier = androidx.compose.foundation.layout.b_2.h(fillWidth, padding, padding)
                    val rowAlignment = Alignments.bottom
                    val syntheticRowPolicy =
                        RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(4f), rowAlignment, composer, 54)
                    val keyHash = composer.compositeKeyHash
                    val localMap = composer.currentLocals()
                    val modifierNode = ComposedModifiers.materialize(composer, paddedColumnModifier)
                    val factory = NodeOps.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    Updater.update(composer, syntheticRowPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    Updater.update(composer, localMap, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.store(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    Updater.update(composer, modifierNode, setModifier)

                    // The field box takes the row's remaining width through weighted and is
                    // clipped to Theme.inputCornerRadius. Its background colour is then applied on
                    // that clipped modifier.
                    val fieldShapeModifier = Clipping.clip(
                        RowScope.instance.weighted(modifier, true),
                        RoundedShapes.rounded(Theme.inputCornerRadius)
                    )
                    val baseSize = Theme.baseSize
                    // The field background depends on Theme.isDark, which is read inside its own
                    // replace group.
                    composer.startReplaceGroup(-1537346447)
                    val fieldBackground =
                        if (Theme.isDark(composer)) Graphics.color(4281348144L) else Graphics.color(4294046708L)
                    composer.endGroup(false)
                    val rectangle = Graphics.rectangleShape
                    val fieldModifier = androidx.compose.foundation.layout.b_2.h(
                        androidx.compose.foundation.a_2.b(fieldShapeModifier, fieldBackground, rectangle),
                        16f,
                        12f
                    )
                    // The centred box is a second node under the row. It reuses the factory and
                    // node setters fetched for the row and goes through the same insert-or-reuse
                    // sequence.
                    val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
                    val boxKeyHash = composer.compositeKeyHash
                    val boxLocalMap = composer.currentLocals()
                    val boxModifierNode = ComposedModifiers.materialize(composer, fieldModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.update(composer, boxPolicy, setMeasurePolicy)
                    Updater.update(composer, boxLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        CompositeKeys.store(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    Updater.update(composer, boxModifierNode, setModifier)

                    // The field text uses bodyLarge recoloured to onSurface, and the cursor is a
                    // solid brush in the theme's primary colour.
                    val typographyToken = (composer.consume(LocalTypography.local) as MaterialTheme).bodyLarge
                    val colorsLocal = LocalColors.local
                    val fieldStyle = TextStyle.copyOf(
                        typographyToken,
                        (composer.consume(colorsLocal) as ContentColor).onSurface,
                        0L, null, null, 0L, null, 0, 0L, null, null, 16777214
                    )
                    val cursorBrush = SolidBrush((composer.consume(colorsLocal) as ContentColor).primary)
                    val message = text
                    // The placeholder content is built from the same message string and registered
                    // under a fixed key.
                    val placeholder =
                        ComposableLambdas.remember(227185806, MessageInputContent(message, 0), composer)
                    // secondary is cast to the String callback that receives edits, and the field
                    // is laid out with the full-width modifier.
                    TextFields.field(
                        message, secondary as Callback1<String, ThemeScope>, fillWidth, false, false, fieldStyle,
                        null, null, false, 6, 0, null, null, null, cursorBrush, placeholder, composer,
                        805306752, 196608, 15832
                    )
                    // Closes only the field box, so the row stays open for the button.
                    composer.endGroup(true)

                    // Кнопка активна только для непустого сообщения
                    val canSend = selected && !TextChecks.isBlank(message)
                    // Example: with selected true and message "hi", the button is coloured and
                    // enabled. With selected false and "hi", it keeps the coloured background but
                    // is disabled. A blank message gets surfaceVariant and is disabled either way.
                    val buttonShapeModifier = Clipping.clip(
                        androidx.compose.foundation.layout.c_2.i(modifier, 48f),
                        RoundedShapes.circle
                    )
                    val buttonColor: Long
                    if (!TextChecks.isBlank(message)) {
                        // This branch opens an outer and an inner replace group and closes both,
                        // so the group depth matches the single group of the blank branch.
                        composer.startReplaceGroup(1140919496)
                        composer.startReplaceGroup(-668511822)
                        buttonColor =
                            if (Theme.isDark(composer)) Graphics.color(4287280376L) else Graphics.color(4278933456L)
                        composer.endGroup(false)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1140921798)
                        buttonColor = (composer.consume(colorsLocal) as ContentColor).surfaceVariant
                        composer.endGroup(false)
                    }
                    val buttonModifier = androidx.compose.foundation.a_2.b(buttonShapeModifier, buttonColor, rectangle)
                    val buttonContent =
                        ComposableLambdas.remember(-204951116, SendIconContent(message, 3), composer)
                    // primary is cast to the send callback and passed along with canSend as the
                    // enabled argument.
                    ButtonDialog.iconButton(
                        primary as Callback0<ThemeScope>, buttonModifier, canSend, null, null, buttonContent,
                        composer, 196608, 24
                    )
                    // Closes the row node.
                    composer.endGroup(true)
                }
            }

            // Variant 3 builds a row spaced 12 apart and centred vertically, holding the avatar
            // and a column with the title and an optional detail line.
            3 -> {
                val composer = o as ComposeComposer
                if ((3 and (o1 as Number).toInt()) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Аватар, заголовок и необязательная подпись
                    val rowAlignment = Alignments.centerVertically
                    val rowPolicy =
                        RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(12f), rowAlignment, composer, 54)
                    val keyHash = composer.compositeKeyHash
                    val localMap = composer.currentLocals()
                    val rowModifierNode = ComposedModifiers.materialize(composer, modifier)
                    val factory = NodeOps.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    Updater.update(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    Updater.update(composer, localMap, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.store(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    Updater.update(composer, rowModifierNode, setModifier)

                    val avatarSize = Theme.avatarSize
                    val title = this.text
                    val primaryText = this.primary as String
                    // The avatar receives text, the shown title string, selected and
                    // Theme.avatarSize.
                    Visuals.avatar(title, primaryText, selected, null, avatarSize, composer, 0)

                    // The inner column stacks from the top and aligns to the start, and it goes
                    // through the same node sequence as the row.
                    val columnPolicy =
                        ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHash
                    val columnLocalMap = composer.currentLocals()
                    val columnModifierNode = ComposedModifiers.materialize(composer, modifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.update(composer, columnPolicy, setMeasurePolicy)
                    Updater.update(composer, columnLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        CompositeKeys.store(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Updater.update(composer, columnModifierNode, setModifier)

                    val typographyLocal = LocalTypography.local
                    // The title uses titleMedium with its weight replaced by
                    // FontWeights.titleWeight.
                    BasicText.render(
                        primaryText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        TextStyle.copyOf(
                            (composer.consume(typographyLocal) as MaterialTheme).titleMedium,
                            0L, 0L, FontWeights.titleWeight, null, 0L, null, 0, 0L, null, null, 16777211
                        ),
                        composer, 0, 3120, 55294
                    )
                    // This replace group opens whether or not the detail is drawn, so the group
                    // sequence stays fixed.
                    composer.startReplaceGroup(874323184)
                    // secondary must be a String here; the cast fails on null.
                    val detailText = this.secondary as String
                    // Подпись показывается, только если она не пустая и отличается от заголовка
                    if (!TextChecks.isBlank(detailText) && detailText != primaryText) {
                        val subtitle2TextStyle = (composer.consume(typographyLocal) as MaterialTheme).bodySmall
                        BasicText.render(
                            detailText, null, (composer.consume(LocalColors.local) as ContentColor).onSurfaceVariant,
                            0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, subtitle2TextStyle,
                            composer, 0, 3120, 55290
                        )
                    }
                    // Closes three groups in order: the detail replace group, the column node and
                    // the row node.
                    composer.endGroup(false)
                    composer.endGroup(true)
                    composer.endGroup(true)
                }
            }

            else -> {
                // For variants other than 0 to 3, this builds a padded column spaced 4 apart with
                // a header row, the code value and a status line.
                val composer = o as ComposeComposer
                if ((3 and (o1 as Number).toInt()) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Значение с подписью, кнопкой копирования и статусом
                    val fillWidth = androidx.compose.foundation.layout.c_2.a
                    val paddedModifier = androidx.compose.foundation.layout.b_2.h(fillWidth, 12f, 10f)
                    val columnPolicy =
                        ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(4f), Alignments.start, composer, 6)
                    val keyHash = composer.compositeKeyHash
                    val localMap = composer.currentLocals()
                    val columnModifierNode = ComposedModifiers.materialize(composer, paddedModifier)
                    val factory = NodeOps.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    Updater.update(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    Updater.update(composer, localMap, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.store(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    Updater.update(composer, columnModifierNode, setModifier)

                    // With spaceBetween and two children, the label sits at the start of the
                    // header row and the copy icon at the end.
                    val headerPolicy = RowPolicies.rowMeasurePolicy(
                        Arrangements.spaceBetween, Alignments.centerVertically, composer, 54
                    )
                    val headerKeyHash = composer.compositeKeyHash
                    val headerLocalMap = composer.currentLocals()
                    val headerModifierNode = ComposedModifiers.materialize(composer, fillWidth)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.update(composer, headerPolicy, setMeasurePolicy)
                    Updater.update(composer, headerLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        CompositeKeys.store(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    Updater.update(composer, headerModifierNode, setModifier)

                    val label = StringResources.get(R.string.verification_code_label, composer)
                    val typographyLocal = LocalTypography.local
                    val labelStyle = (composer.consume(typographyLocal) as MaterialTheme).labelMedium
                    // The label and the copy icon share the colour that Theme.colorFor returns for
                    // secondaryTone.
                    val tone = Theme.secondaryTone
                    BasicText.render(
                        label, null, Theme.colorFor(tone, composer), 0L, null, FontWeights.labelWeight, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 196608, 0, 65498
                    )
                    val copyIcon = Visuals.copyIcon()
                    val copyDescription = StringResources.get(R.string.copy_code, composer)
                    val copyTint = Theme.colorFor(tone, composer)
                    val iconModifier = androidx.compose.foundation.layout.c_2.i(modifier, 18f)
                    composer.startReplaceGroup(963233114)
                    val state = secondary as MutableState<*>
                    // changed is called for the state, the context and the value on every pass.
                    // The non-short-circuit or keeps all three checks running, so the composer
                    // records each input every time.
                    val stateChanged = composer.changed(state)
                    val context = primary as Context
                    val contextChanged = stateChanged or composer.changedInstance(context)
                    val value = text
                    val invalid = contextChanged or composer.changed(value)
                    // Действие копирования пересоздаётся только при смене входных данных
                    var copyAction = composer.rememberedValue()
                    // A new CopyCodeAction is built on first composition, when the remembered
                    // value is the empty sentinel, or when any of the three inputs changed. It is
                    // then stored for later passes.
                    if (invalid || copyAction === ComposerDefaults.empty) {
                        // The state is cast unchecked to MutableState<Boolean> before it is handed
                        // to the action.
                        copyAction = CopyCodeAction(context, state as MutableState<Boolean>, value)
                        composer.updateRememberedValue(copyAction)
                    }
                    val onCopy = copyAction as Callback0<ThemeScope>
                    composer.endGroup(false)
                    // The icon's modifier is built from the size-18 modifier together with onCopy,
                    // and copyDescription is its description.
                    IconViews.vectorIcon(
                        copyIcon,
                        copyDescription,
                        androidx.compose.foundation.a_2.e(iconModifier, false, null, onCopy, 7),
                        copyTint,
                        composer,
                        0,
                        0
                    )
                    // Closes the header row node.
                    composer.endGroup(true)

                    val headlineStyle = (composer.consume(typographyLocal) as MaterialTheme).headlineSmall
                    val valueFamily = FontFamilies.valueFamily
                    // The value style starts from headlineSmall and replaces the weight, the font
                    // family and a text unit of 2 sp.
                    val valueStyle = TextStyle.copyOf(
                        headlineStyle, 0L, 0L, FontWeights.valueWeight, valueFamily, TextUnits.fromSp(2),
                        null, 0, 0L, null, null, 16777051
                    )
                    val colorsLocal = LocalColors.local
                    BasicText.render(
                        value, null, (composer.consume(colorsLocal) as ContentColor).onSurface, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 65530
                    )
                    val status: String
                    // The status follows selected, not the state object: true shows the copied
                    // string and false the not-copied string.
                    if (selected) {
                        composer.startReplaceGroup(-19902134)
                        status = StringResources.get(R.string.code_copied_status, composer)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-19802934)
                        status = StringResources.get(R.string.code_not_copied_status, composer)
                        composer.endGroup(false)
                    }
                    val statusStyle = (composer.consume(typographyLocal) as MaterialTheme).labelSmall
                    BasicText.render(
                        status, null, (composer.consume(colorsLocal) as ContentColor).onSurfaceVariant, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0, 65530
                    )
                    // Closes the outer column node.
                    composer.endGroup(true)
                }
            }
        }
        // The same shared ThemeScope instance is returned for every variant.
        return result
    }
}
