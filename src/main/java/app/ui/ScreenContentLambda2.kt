/*
 * Renders one of nine composable bodies chosen by caseIndex, each reading the single captured
 * value through a cast to the type its case expects. They cover a route title, a call action bar,
 * the bottom bar column with a tagline, two divided lists, a cancel icon button, an overwrite
 * confirmation, a verified-sender card and a dismiss button. Layout nodes are emitted directly: a
 * node is created or reused, its measure policy, composition locals, key hash and materialized
 * modifier are set, the children are emitted, and endNode closes it, so every start must meet its
 * end. Callbacks bound to a view model are remembered and rebuilt only when the view model
 * instance changes.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callblock.CallActionBar
import app.callblock.ServerNameOverwritePrompt
import app.blocking.CallHistoryRecord
import app.contacts.ContactDetailRowContent
import app.contacts.ContactDetailSingletons
import app.contacts.ContactDetailViewModel
import app.contacts.text.DialerUi
import app.icons.AppIcons
import app.navigation.Routes
import app.settings.SettingsSingletons
import app.settings.SettingsViewModel
import app.ui.main.BottomBarContentLambda
import app.ui.main.ContactRowHolder
import com.lannedor.app.R

/**
 * Composable bodies for a bottom bar label, the bottom bar column, lists, a header card and dialog buttons;
 * [caseIndex] selects which one runs.
 */
internal class ScreenContentLambda2(
    private val captured: Any,
    private val caseIndex: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * captured holds a different type in each case, so a value of the wrong type fails at the cast
     * the first time that case composes.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                val c = composer
                // Skipping happens only when the low two bits equal 2, meaning no forced
                // recomposition, and the composer is skipping; any other combination runs the
                // body.
                if ((changed and 0x3).let { it != 2 || !c.skipping }) {
                    val route = captured as Routes
                    // The route's title resource is resolved for the current configuration and
                    // drawn on one line without soft wrap.
                    Text(stringResource(route.titleRes, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 1, 0, null, c.consume(LocalTypography).o, c, 0, 3072, 57342)
                } else c.skipToGroupEnd()
            }
            1 -> {
                val c = composer
                if ((changed and 0x3).let { it != 2 || !c.skipping }) {
                    val data = captured as ContactRowHolder
                    // The holder's components go to CallActionBar as first, third, then second, so
                    // the bar's parameter order is not the holder's.
                    CallActionBar(data.first, data.third, data.second, c, 0)
                } else c.skipToGroupEnd()
            }
            2 -> {
                val c = composer
                if ((changed and 0x3).let { it != 2 || !c.skipping }) {
                    // One full-width modifier serves the column, the NavigationBar, and the
                    // caption's padding chain.
                    val mod = Modifier.fillMaxWidth()
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, c, 0)
                    val keyHash = c.compositeKeyHash
                    val localMap = c.currentCompositionLocalMap
                    // materialize resolves composed modifier elements against the current
                    // composition before the modifier is stored on the node.
                    val materialized = c.materialize(mod)
                    c.startReusableNode()
                    // A node is created while inserting and reused otherwise; each Updater.set
                    // below writes and applies its value only when inserting or when the value
                    // differs from the stored one.
                    if (c.inserting) c.createNode(ComposeUiNode.Constructor) else c.useNode()
                    Updater<ComposeUiNode>(c).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(c).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(c).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(c).set(materialized, ComposeUiNode.SetModifier)
                    // The bar's content wraps the captured composable lambda in
                    // BottomBarContentLambda case 0, so the caller's item content renders inside
                    // the bar.
                    NavigationBar(mod, 0L, 0L, 0, null,
                        rememberComposableLambda(-1405712436, BottomBarContentLambda(captured as ComposableLambda, 0), c),
                        c, 199686)
                    val caption = stringResource(R.string.app_tagline, c)
                    val captionModifier = mod.padding(bottom = 3.dp)
                    // The caption derives from the typography style with a 9 sp size and 1.2 sp
                    // letter spacing, giving a small, widely spaced, centred single line under the
                    // bar.
                    val captionStyle = c.consume(LocalTypography).o.copy(
                        fontSize = 9.sp,
                        fontWeight = FontWeight.h,
                        letterSpacing = 1.2.sp,
                    )
                    // The caption colour is the scheme colour at 42 percent alpha, and it sits 3
                    // dp above the column's bottom edge.
                    Text(caption, captionModifier, c.consume(LocalColorScheme).s.copy(alpha = 0.42f), 0L, null, null,
                        null, 0L, null, TextAlign.Center, 0L, 0, false, 1, 0, null, captionStyle, c, 48, 3072, 56824)
                    // Closes the column only after both the bar and the caption are emitted, so
                    // both are its children.
                    c.endNode()
                } else c.skipToGroupEnd()
            }
            3 -> {
                val c = composer
                if ((changed and 0x3).let { it != 2 || !c.skipping }) {
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, c, 0)
                    val keyHash = c.compositeKeyHash
                    val localMap = c.currentCompositionLocalMap
                    val materialized = c.materialize(Modifier)
                    c.startReusableNode()
                    if (c.inserting) c.createNode(ComposeUiNode.Constructor) else c.useNode()
                    Updater<ComposeUiNode>(c).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(c).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(c).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(c).set(materialized, ComposeUiNode.SetModifier)
                    // The outer replace group wraps the whole loop so a change in list length
                    // replaces the row group as a unit.
                    c.startReplaceGroup(1620834594)
                    val list = captured as List<CallHistoryRecord>
                    // A divider follows each item except the last, so three records give three
                    // rows and two dividers, one record gives none, and an empty list leaves the
                    // column empty.
                    list.forEachIndexed { i, item ->
                        DialerUi.callLogItem(item, c, 0)
                        // Each item's optional divider has its own group, so a row that stops or
                        // starts being last changes only that group.
                        c.startReplaceGroup(1620838106)
                        if (i < list.lastIndex) {
                            HorizontalDivider(Modifier.padding(horizontal = 16.dp), 0f,
                                c.consume(LocalColorScheme).A.copy(alpha = 0.25f), c, 6, 2)
                        }
                        c.endReplaceGroup()
                    }
                    // Closes the loop group before the column node, matching the order they were
                    // opened.
                    c.endReplaceGroup()
                    c.endNode()
                } else c.skipToGroupEnd()
            }
            4 -> {
                val c = composer
                if ((changed and 0x3).let { it != 2 || !c.skipping }) {
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, c, 0)
                    val keyHash = c.compositeKeyHash
                    val localMap = c.currentCompositionLocalMap
                    val materialized = c.materialize(Modifier)
                    c.startReusableNode()
                    if (c.inserting) c.createNode(ComposeUiNode.Constructor) else c.useNode()
                    Updater<ComposeUiNode>(c).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(c).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(c).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(c).set(materialized, ComposeUiNode.SetModifier)
                    c.startReplaceGroup(991902433)
                    // Same divided layout as the call history case, but with contact detail rows
                    // and 20 dp divider insets instead of 16 dp.
                    val list = captured as List<ContactDetailRowContent>
                    list.forEachIndexed { i, item ->
                        DialerUi.titleSubtitleCard(item.headline, item.supporting, item.showWhatsApp, item.showChevron, item.onClick, c, 0)
                        c.startReplaceGroup(991913269)
                        if (i < list.lastIndex) {
                            HorizontalDivider(Modifier.padding(horizontal = 20.dp), 0f,
                                c.consume(LocalColorScheme).A.copy(alpha = 0.25f), c, 6, 2)
                        }
                        c.endReplaceGroup()
                    }
                    c.endReplaceGroup()
                    c.endNode()
                } else c.skipToGroupEnd()
            }
            5 -> {
                val c = composer
                if ((changed and 0x3).let { it != 2 || !c.skipping }) {
                    c.startReplaceGroup(1925017978)
                    val vm = captured as ContactDetailViewModel
                    // changedInstance compares by identity, so a new view model object, even an
                    // equal one, rebinds the callback.
                    val invalid = c.changedInstance(vm)
                    var onCancel = c.rememberedValue()
                    if (invalid || onCancel === Composer.Empty) {
                        // A bound reference to cancelEditing, cached so recompositions with the
                        // same view model hand IconButton the same lambda.
                        onCancel = vm::cancelEditing
                        c.updateRememberedValue(onCancel)
                    }
                    c.endReplaceGroup()
                    // The button's icon comes from ContactDetailSingletons.cancelEditingContent;
                    // pressing it cancels editing on the captured view model.
                    IconButton(onCancel as () -> Unit, null, false, null, null,
                        ContactDetailSingletons.cancelEditingContent, c, 196608, 30)
                } else c.skipToGroupEnd()
            }
            6 -> {
                val c = composer
                if ((changed and 0x3).let { it != 2 || !c.skipping }) {
                    val prompt = captured as ServerNameOverwritePrompt
                    // The confirmation string is formatted with the server name as its first
                    // argument and the new name as its second.
                    Text(stringResource(R.string.confirm_overwrite_name, arrayOf<Any?>(prompt.serverName, prompt.newName), c), null, 0L,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                } else c.skipToGroupEnd()
            }
            7 -> {
                val c = composer
                if ((changed and 0x3).let { it != 2 || !c.skipping }) {
                    // RoundedCornerShape with an Int takes a percentage, so corners round to 32
                    // percent of the shorter side before the captured brush fills the card and 24
                    // dp of inner padding applies.
                    val mod = Modifier.fillMaxSize().clip(RoundedCornerShape(32)).background(captured as Brush)
                        .padding(24.dp)
                    val center = Alignment.Center
                    // Outer box holding the card content.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val boxKeyHash = c.compositeKeyHash
                    val boxLocalMap = c.currentCompositionLocalMap
                    val boxModifier = c.materialize(mod)
                    c.startReusableNode()
                    if (c.inserting) c.createNode(ComposeUiNode.Constructor) else c.useNode()
                    Updater<ComposeUiNode>(c).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(c).set(boxLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(c).set(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(c).set(boxModifier, ComposeUiNode.SetModifier)
                    // Centered column with the badge, title, subtitle and status icon.
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally, c, 54)
                    val columnKeyHash = c.compositeKeyHash
                    val columnLocalMap = c.currentCompositionLocalMap
                    val columnModifier = c.materialize(Modifier)
                    c.startReusableNode()
                    if (c.inserting) c.createNode(ComposeUiNode.Constructor) else c.useNode()
                    Updater<ComposeUiNode>(c).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(c).set(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(c).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(c).set(columnModifier, ComposeUiNode.SetModifier)
                    val white = Color.White
                    // The badge is a 96 dp circle filled with white at 95 percent alpha.
                    val badgeModifier = Modifier.size(96.dp).clip(CircleShape)
                        .background(white.copy(alpha = 0.95f), RectangleShape)
                    val badgePolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val badgeKeyHash = c.compositeKeyHash
                    val badgeLocalMap = c.currentCompositionLocalMap
                    val badgeMaterialized = c.materialize(badgeModifier)
                    c.startReusableNode()
                    if (c.inserting) c.createNode(ComposeUiNode.Constructor) else c.useNode()
                    Updater<ComposeUiNode>(c).set(badgePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(c).set(badgeLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(c).set(badgeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(c).set(badgeMaterialized, ComposeUiNode.SetModifier)
                    // The "Filled.Verified" vector is built once and cached.
                    var verified = DialerUi.verifiedIcon
                    // The vector is built only while DialerUi.verifiedIcon is null; the built icon
                    // is stored there and reused by every later composition.
                    if (verified == null) {
                        val builder = ImageVector.Builder(
                            name = "Filled.Verified",
                            defaultWidth = 24.0f.dp,
                            defaultHeight = 24.0f.dp,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f,
                        )
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        path.moveTo(23.0f, 12.0f)
                        path.lineToRelative(-2.44f, -2.79f)
                        path.lineToRelative(0.34f, -3.69f)
                        path.lineToRelative(-3.61f, -0.82f)
                        path.lineTo(15.4f, 1.5f)
                        path.lineTo(12.0f, 2.96f)
                        path.lineTo(8.6f, 1.5f)
                        path.lineTo(6.71f, 4.69f)
                        path.lineTo(3.1f, 5.5f)
                        path.lineTo(3.44f, 9.2f)
                        path.lineTo(1.0f, 12.0f)
                        path.lineToRelative(2.44f, 2.79f)
                        path.lineToRelative(-0.34f, 3.7f)
                        path.lineToRelative(3.61f, 0.82f)
                        path.lineTo(8.6f, 22.5f)
                        path.lineToRelative(3.4f, -1.47f)
                        path.lineToRelative(3.4f, 1.46f)
                        path.lineToRelative(1.89f, -3.19f)
                        path.lineToRelative(3.61f, -0.82f)
                        path.lineToRelative(-0.34f, -3.69f)
                        path.lineTo(23.0f, 12.0f)
                        path.close()
                        path.moveTo(10.09f, 16.72f)
                        path.lineToRelative(-3.8f, -3.81f)
                        path.lineToRelative(1.48f, -1.48f)
                        path.lineToRelative(2.32f, 2.33f)
                        path.lineToRelative(5.85f, -5.87f)
                        path.lineToRelative(1.48f, 1.48f)
                        path.lineTo(10.09f, 16.72f)
                        path.close()
                        // The path is filled black, but the tint passed to Icon replaces that
                        // colour when drawn.
                        builder.addPath(path.nodes, fill = fill)
                        verified = builder.build()
                        DialerUi.verifiedIcon = verified
                    }
                    // The 48 dp icon sits centred in the 96 dp badge, leaving a 24 dp margin on
                    // each side.
                    Icon(verified, null, Modifier.size(48.dp), Color(0xFF1565C0), c, 3504, 0)
                    // Closing the badge here makes the title and subtitle siblings of the badge in
                    // the column, not its children.
                    c.endNode()
                    val title = stringResource(R.string.verified_sender_title, c)
                    val typographyLocal = LocalTypography
                    // The title uses white text with the heavier font weight applied to its
                    // typography style.
                    Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        c.consume(typographyLocal).f.copy(color = white, fontWeight = FontWeight.i), c, 0, 0, 65534)
                    // The subtitle is white at 90 percent alpha, slightly dimmer than the title.
                    Text(stringResource(R.string.verified_sender_subtitle, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, c.consume(typographyLocal).k.copy(color = white.copy(alpha = 0.9f)), c, 0, 0, 65534)
                    // The status circle is 64 dp and solid white, holding a 28 dp tinted icon.
                    val statusModifier = Modifier.size(64.dp).clip(CircleShape).background(white, RectangleShape)
                    val statusPolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val statusKeyHash = c.compositeKeyHash
                    val statusLocalMap = c.currentCompositionLocalMap
                    val statusMaterialized = c.materialize(statusModifier)
                    c.startReusableNode()
                    if (c.inserting) c.createNode(ComposeUiNode.Constructor) else c.useNode()
                    Updater<ComposeUiNode>(c).set(statusPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(c).set(statusLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(c).set(statusKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(c).set(statusMaterialized, ComposeUiNode.SetModifier)
                    val statusIcon = AppIcons.statusIcon()
                    Icon(statusIcon, null, Modifier.size(28.dp), Color(0xFF1565C0), c, 3504, 0)
                    // Closes the status box, then the column, then the outer card box, in reverse
                    // order of opening.
                    c.endNode()
                    c.endNode()
                    c.endNode()
                } else c.skipToGroupEnd()
            }
            else -> {
                val c = composer
                if ((changed and 0x3).let { it != 2 || !c.skipping }) {
                    c.startReplaceGroup(1473079987)
                    val vm = captured as SettingsViewModel
                    // The dismiss callback is rebound only when a different SettingsViewModel
                    // instance arrives.
                    val invalid = c.changedInstance(vm)
                    var onDismiss = c.rememberedValue()
                    if (invalid || onDismiss === Composer.Empty) {
                        // A bound reference to clearActionMessage, so the dismiss button clears
                        // the view model's action message.
                        onDismiss = vm::clearActionMessage
                        c.updateRememberedValue(onDismiss)
                    }
                    c.endReplaceGroup()
                    // The button's label comes from SettingsSingletons.dismissActionContent.
                    TextButton(onDismiss as () -> Unit, null, false, null, null, null, null, null, null,
                        SettingsSingletons.dismissActionContent, c, 805306368, 510)
                } else c.skipToGroupEnd()
            }
        }
    }
}
