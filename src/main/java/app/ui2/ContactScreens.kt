/*
 * Gathers static helpers and Compose screens in the companion of one abstract class, so callers
 * use them without an instance. Icon getters build a vector image on first use and store it in a
 * nullable static field that later calls return. The text, hashing, packing, channel and
 * serializer helpers keep no state. Each composable opens a restart group, folds its arguments
 * into per-parameter change bits, skips when every slot reads unchanged, otherwise emits nodes and
 * children, then registers a restarter that calls it again with the same arguments. SignInStep
 * picks ManualEntryForm or GoogleSignInOptions, and DialogHost relies on PopulateVisibleEntries to
 * keep its visible entry list current.
 */
package app.ui2

import activity.HostActivity
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.a0_2
import animation.ExitSpec
import animation.ShrinkData
import animation.SizeLambda
import animation.TransitionData
import animation.Transitions
import animspec.Specs
import app.callblock.ActionButtonContent2 as LoadingLabel
import bytes.Base64Alphabet
import bytes.ByteString
import channels.BufferedQueue
import channels.ChannelDefaults
import channels.ConflatedQueue
import channels.Overflow
import com.lannedor.app.R
import com.lannedor.app.data.local.LannedorDatabase
import common.CardRestarter
import common.CardStyle
import common.ContentSlot
import common.RowRestarter
import common.ScreenRestarter
import common.StepRestarter
import common.TextSlot
import common.WrappedSlot
import compose.NodeUtils
import composable.ComposableBlock
import composable.Lambdas
import contactinfo.InfoItem
import contactinfo.LinkUtils
import app.contacts.permissions.ContactWhatsAppInfo as MessengerChoice
import app.contacts.ContactActionsBar
import app.contacts.ContactScreenContent as ContactBody
import contacts.ContactComposables
import app.contacts.ContactDeletedEffect
import app.contacts.ContactDetailUiState
import app.contacts.ContactDetailViewModel
import contacts.ContactListBody
import app.contacts.ContactsUiState as ContactListUiState
import app.contacts.ContactsViewModel as ContactListViewModel
import app.contacts.MixedLambda as ContactScreenRestart
import app.contacts.ContactListSection as ContactSection
import app.contacts.ContactTopBar
import app.contacts.ButtonContent as EditorButtonLabel
import app.contacts.SectionItemSetter as FieldChangeHandler
import app.contacts.EditorStateAction as FieldRemoveHandler
import app.contacts.TextStyleLambda as LinkCardRestart
import app.contacts.lookupWhatsApp as LoadMessengersTask
import app.contacts.ContactSectionAnchor as SectionOffset
import app.contacts.FlagSetter as ShowDialogAction
import app.blocking.ContactDetail as Contact
import di.ComponentBuilder
import dialognav.DialogContent
import dialognav.DialogHostRestart
import dialognav.DialogRoute
import dialognav.DialogRouter
import dialognav.DialogTransitionEffect
import dialognav.DismissDialogAction
import dialognav.LifecycleEffect
import dialognav.TransformLambda
import dialognav.VisibleEntriesRestart
import dialogs.DialogWindow
import dialogs.SaveableUtils
import dispatch.Dispatcher
import dispatch.ExecutorDispatcher
import encoding.DecoderApi
import encoding.EncoderApi
import font.FontWeights
import fontscaling.FontScaleCurves
import foundation.LayoutUtils
import futures.FutureState
import futures.ListenerNode
import futures.WaiterNode
import graphics.ClipShape
import graphics.ColorValues
import graphics.Colors
import graphics.SolidFill
import helpers.Helpers
import hilt.ActivityEntryPoint
import hilt.ViewModelFactory
import hiltgen.GeneratedEntryPoint
import icons.IconCache
import input.EditingValue
import json.JsonReader
import json.JsonWriter
import layout.Arrangements
import layout.ColumnPolicies
import layout.InsetsLambda
import layout.Padding
import layout.PaddingImpl
import layout.RowPolicies
import layout.RowScopeImpl
import lazy.ListStates
import links.LinkPreviewContent
import material.ButtonStyles
import material.IconComponent
import material.MaterialComponents
import material.ScaffoldComponent
import material.SurfaceComponent
import material.TextComponents
import material.TextFields
import material.ThemeColors
import material.ThemeLocals
import material.ThemeTypography
import material.TypographyLocals
import navigation.BackStackEntry
import node.NodeSetters
import onboarding.GoogleOptionsRestart
import onboarding.OnboardingComposables
import app.onboarding.OnboardingAction as OpenLinkAction
import onboarding.SignInRestart
import path.PathRecorder
import platform.InspectionMode
import runtime.ComposerConstants
import runtime.ComposerHandle
import runtime.MutableValue
import runtime.RuntimeUtils
import runtime.ScopeHolder
import runtime.SentinelValue
import settings.ExpandableRestart
import app.messages.ThreadOpenAction as LoadLinkAction
import settings.ManualEntryRestart
import settings.ModifierRestart
import settings.SettingsPalette
import shape.Shapes
import app.ui.ScreenContentLambda as BoundComposable
import app.ui.ActionRunner as BoundLambda
import app.ui.ItemContent as CodeCardContent
import snapshots.StateList
import snapshots.StateListIterator
import style.TextAlignment
import style.TextDecorations
import support.SupportUtils
import text.AnnotatedText
import text.TextAppearance
import text.TextRanges
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierUtils
import ui.UiModifier
import unit.LinearFontScale
import unit.PackedSize
import unit.ScaledDensity
import util.CoreUtils
import util.StringResources
import vector.LineNode
import vector.MoveNode
import vector.PathNodes
import vector.RelativeLineNode
import vector.VectorBuilder
import vector.VectorImage
import java.security.MessageDigest
import java.security.cert.X509Certificate
import java.util.Objects
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1

/**
 * Declares five abstract operations over FutureState, ListenerNode and WaiterNode that each
 * concrete subclass must implement. No companion member calls any of them, and the companion's
 * members are all static, so the helpers below work with no subclass instance at all.
 */
abstract class ContactScreens {
    abstract fun canHandle(future: FutureState, listener: ListenerNode): Boolean

    abstract fun isEqualRange(future: FutureState, expected: WaiterNode, update: WaiterNode): Boolean

    abstract fun equalsKey(
        future: FutureState,
        expected: Any?,
        update: Any?
    ): Boolean

    abstract fun onSelectionChanged(waiter: WaiterNode, next: WaiterNode)

    abstract fun onUnhandledError(waiter: WaiterNode, thread: Thread)

    companion object {
        // Each nullable VectorImage field here starts as null and is set by the code that builds
        // the matching icon. Later readers find the stored image and skip the path building.
        // callReceivedIcon, dialpadIcon and reportIcon have getters below. expandMoreIcon is
        // filled inside ExpandableSection.
        @JvmField
        var callReceivedIcon: VectorImage? = null

        @JvmField
        var iconCacheB: VectorImage? = null

        @JvmField
        var dialpadIcon: VectorImage? = null

        // Written and read only by ExpandableSection, the first time it draws in the collapsed
        // state. The expanded chevron is cached in Helpers.expandLessIcon instead, so the two
        // chevrons are stored in different places.
        @JvmField
        var expandMoreIcon: VectorImage? = null

        @JvmField
        var iconCacheE: VectorImage? = null

        @JvmField
        var reportIcon: VectorImage? = null

        @JvmField
        var iconCacheG: VectorImage? = null

        @JvmStatic
        fun getCallReceivedIcon(): VectorImage {
            // A stored image is returned at once. Only the first call pays for recording the path
            // and building the image, and every later call returns that same object.
            val cached = callReceivedIcon
            if (cached != null) {
                return cached
            }
            val builder = VectorBuilder("AutoMirrored.Filled.CallReceived", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
            val fill = SolidFill(Colors.BLACK)
            val path = PathRecorder(1)
            // Records one closed outline through these points: (20,5.41), (18.59,4), (7,15.59),
            // then to y 9 at (7,9), to x 5 at (5,9), 10 along y to (5,19), 10 along x to (15,19),
            // back 2 to (15,17), to x 8.41 at (8.41,17). close() returns to (20,5.41), which gives
            // the shaft and the corner head as one shape.
            path.moveTo(20.0f, 5.41f)
            path.lineTo(18.59f, 4.0f)
            path.lineTo(7.0f, 15.59f)
            path.verticalLineTo(9.0f)
            path.horizontalLineTo(5.0f)
            path.verticalLineToRelative(10.0f)
            path.horizontalLineToRelative(10.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineTo(8.41f)
            path.close()
            // The recorded nodes become one path with a solid black fill. build() produces the
            // image, which is stored in callReceivedIcon before it is returned, so the next call
            // takes the early exit.
            VectorBuilder.addPath(builder, path.nodes, fill)
            val icon = builder.build()
            callReceivedIcon = icon
            return icon
        }

        @JvmStatic
        fun getDialpadIcon(): VectorImage {
            val cached = dialpadIcon
            if (cached != null) {
                return cached
            }
            val builder = VectorBuilder("Filled.Dialpad", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidFill(Colors.BLACK)
            val path = PathRecorder(1)
            // Each of the ten subpaths starts at a point, then one curve and three reflective
            // curves sweep a loop 4 wide and 4 high back to that point, which makes a dot of
            // radius 2. Worked case: from (12,19) the relative ends (-2,2), (2,2), (2,-2), (-2,-2)
            // visit (10,21), (12,23), (14,21) and (12,19), so the centre is (12,21). The other
            // nine centres form a grid at x 6, 12 and 18 on rows y 3, 9 and 15.
            path.moveTo(12.0f, 19.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            path.moveTo(6.0f, 1.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            path.moveTo(6.0f, 7.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            path.moveTo(6.0f, 13.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            // This dot runs its loop in the other direction. From (18,5) the curves reach (20,3),
            // (18,1), (16,3) and back, so the centre is still (18,3), the same size as the rest.
            path.moveTo(18.0f, 5.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.close()
            path.moveTo(12.0f, 13.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            path.moveTo(18.0f, 13.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            path.moveTo(18.0f, 7.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            path.moveTo(12.0f, 7.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            path.moveTo(12.0f, 1.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            // All ten dots are added as a single path with one fill. They are drawn together as
            // one shape and cached in dialpadIcon.
            VectorBuilder.addPath(builder, path.nodes, fill)
            val icon = builder.build()
            dialpadIcon = icon
            return icon
        }

        @JvmStatic
        fun getQueryDispatcher(database: LannedorDatabase): Dispatcher {
            // Keeps one ExecutorDispatcher per database in its backingFieldMap under the key
            // QueryDispatcher, wrapping the database's internal query executor. The first call
            // creates and stores it, and every later call returns the stored object, so all
            // queries sent through it share that executor. If a value of another type were stored
            // under the same key, the cast on return would throw ClassCastException.
            val backingFieldMap = database.backingFieldMap
            var dispatcher = backingFieldMap.get("QueryDispatcher")
            if (dispatcher == null) {
                val executor = database.internalQueryExecutor
                dispatcher = ExecutorDispatcher(executor)
                backingFieldMap.put("QueryDispatcher", dispatcher)
            }
            return dispatcher as Dispatcher
        }

        @JvmStatic
        fun getReportIcon(): VectorImage {
            val cached = reportIcon
            if (cached != null) {
                return cached
            }
            val builder = VectorBuilder("Filled.Report", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidFill(Colors.BLACK)
            val path = PathRecorder(1)
            // Three subpaths share one fill. First comes an octagon with corners (15.73,3),
            // (8.27,3), (3,8.27), (3,15.73), (8.27,21), (15.73,21), (21,15.73) and (21,8.27); the
            // two relative steps of 7.46 complete its vertical and horizontal edges.
            path.moveTo(15.73f, 3.0f)
            path.lineTo(8.27f, 3.0f)
            path.lineTo(3.0f, 8.27f)
            path.verticalLineToRelative(7.46f)
            path.lineTo(8.27f, 21.0f)
            path.horizontalLineToRelative(7.46f)
            path.lineTo(21.0f, 15.73f)
            path.lineTo(21.0f, 8.27f)
            path.lineTo(15.73f, 3.0f)
            path.close()
            // A dot of radius 1.3 centred at (12,16). Starting at (12,17.3), the four relative
            // curves reach (10.7,16), (12,14.7), (13.3,16) and come back to the start.
            path.moveTo(12.0f, 17.3f)
            path.curveToRelative(-0.72f, 0.0f, -1.3f, -0.58f, -1.3f, -1.3f)
            path.curveToRelative(0.0f, -0.72f, 0.58f, -1.3f, 1.3f, -1.3f)
            path.curveToRelative(0.72f, 0.0f, 1.3f, 0.58f, 1.3f, 1.3f)
            path.curveToRelative(0.0f, 0.72f, -0.58f, 1.3f, -1.3f, 1.3f)
            path.close()
            // A bar 2 wide: from (13,13) it goes back 2 to (11,13), to (11,7), forward 2 to (13,7)
            // and down 6 to close at (13,13). It covers y 7 to 13, above the dot.
            path.moveTo(13.0f, 13.0f)
            path.horizontalLineToRelative(-2.0f)
            path.lineTo(11.0f, 7.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(6.0f)
            path.close()
            VectorBuilder.addPath(builder, path.nodes, fill)
            val icon = builder.build()
            reportIcon = icon
            return icon
        }

        @JvmStatic
        fun getSelectedText(old: EditingValue): AnnotatedText {
            // Taking the min and max of the selection gives the same slice for a backward
            // selection, where the anchor comes after the cursor, as for a forward one. A
            // collapsed selection yields empty text. Example: selection 7..3 on a 10-character
            // text gives characters 3 to 6, because the end index is exclusive.
            val text = old.annotatedText
            val selection = old.selection
            return text.subSequence(TextRanges.min(selection), TextRanges.max(selection))
        }

        @JvmStatic
        fun getTextAfterCursor(old: EditingValue, maxChars: Int): AnnotatedText {
            // Starts at the selection's larger end, so selected text is never included, and stops
            // maxChars later or at the text length, whichever is smaller. Example: length 10,
            // selection 3..7, maxChars 5 gives end min(12, 10) = 10, so characters 7 to 9 are
            // returned.
            val text = old.annotatedText
            val selection = old.selection
            return text.subSequence(
                TextRanges.max(selection),
                Math.min(TextRanges.max(selection) + maxChars, old.annotatedText.text.length)
            )
        }

        @JvmStatic
        fun getTextBeforeCursor(old: EditingValue, maxChars: Int): AnnotatedText {
            // Ends at the selection's smaller end and starts maxChars earlier, floored at 0 so the
            // start never goes negative. Same example as above: max(0, 3 - 5) = 0, so characters 0
            // to 2 are returned. maxChars 0 gives empty text.
            val text = old.annotatedText
            val selection = old.selection
            return text.subSequence(Math.max(0, TextRanges.min(selection) - maxChars), TextRanges.min(selection))
        }

        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            // Character.getType gives the Unicode general-category code of the code point. Only
            // the seven codes tested on the next line return true; every other category returns
            // false. An Int code point is accepted rather than a Char, so characters beyond the
            // 16-bit range can be checked too.
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        @JvmStatic
        fun isUnsafeMethod(method: String): Boolean {
            // Every method string other than the exact uppercase GET and HEAD counts as unsafe.
            // That includes lowercase spellings such as get, an empty string, and any unfamiliar
            // verb, since the check is a plain case-sensitive inequality.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun computeSha256Pin(certificate: X509Certificate): String {
            // The result is the prefix sha256/ followed by the Base64 text of the SHA-256 digest
            // of the certificate's encoded public key. The digest is encoded by the loop below
            // rather than by a library encoder, so its output length and padding follow that loop
            // exactly.
            val pinBuilder = StringBuilder("sha256/")
            // For a key taken from an X509Certificate, getEncoded returns the DER
            // SubjectPublicKeyInfo structure. The hash therefore covers the algorithm identifier
            // together with the key bits, not the raw key alone.
            val publicKey: ByteArray = certificate.publicKey.encoded
            val length = publicKey.size
            var index = 0
            CoreUtils.checkOffsetAndCount(publicKey.size.toLong(), 0, length)
            // checkOffsetAndCount is called with the array's own size as the bound, offset 0 and
            // the full length as the count. The copy that follows takes every key byte, so the
            // digest input is the whole encoded key.
            val keyBytes = publicKey.copyOfRange(0, length)
            val keyString = ByteString(keyBytes)
            val encoder = MessageDigest.getInstance("SHA-256")
            // The digest is fed the key bytes from offset 0 for keyString.size() bytes, the size
            // of the ByteString built from those same bytes. digest() then returns the 32-byte
            // SHA-256 result.
            encoder.update(keyBytes, 0, keyString.size())
            val hash = encoder.digest()
            // Base64 with padding, written out byte by byte
            val map = Base64Alphabet.MAP
            // The output holds four bytes for each started group of three input bytes. A 32-byte
            // digest gives (32 + 2) / 3 * 4 = 44 bytes. fullEnd is 32 - 32 % 3 = 30, so the loop
            // encodes ten full groups and leaves 2 bytes for the tail.
            val out = ByteArray((hash.size + 2) / 3 * 4)
            val fullEnd = hash.size - hash.size % 3
            var outIndex = 0
            while (index < fullEnd) {
                val first = hash[index]
                val second = hash[index + 1]
                val third = hash[index + 2]
                index += 3
                // Each group of three bytes becomes four 6-bit indices into the alphabet map: the
                // first byte's top 6 bits; its low 2 bits with the second byte's top 4; the second
                // byte's low 4 with the third byte's top 2; and the third byte's low 6. Masking
                // with 0xff before a right shift stops a negative byte's sign extension from
                // leaking into the index.
                out[outIndex] = map[(first.toInt() and 0xff) shr 2]
                out[outIndex + 1] = map[((first.toInt() and 3) shl 4) or ((second.toInt() and 0xff) shr 4)]
                out[outIndex + 2] = map[((second.toInt() and 0xf) shl 2) or ((third.toInt() and 0xff) shr 6)]
                out[outIndex + 3] = map[third.toInt() and 0x3f]
                outIndex += 4
            }
            // The remainder is 0, 1 or 2. With 2 bytes left, three indices are written and one
            // padding byte 61 fills the fourth slot. With 1 byte left, two indices and two padding
            // bytes are written. With 0 nothing more is added. A SHA-256 digest always takes the 2
            // case, so every pin ends in exactly one padding byte.
            val remainder = hash.size - fullEnd
            if (remainder != 1) {
                if (remainder == 2) {
                    val first = hash[index]
                    val second = hash[index + 1]
                    out[outIndex] = map[(first.toInt() and 0xff) shr 2]
                    out[outIndex + 1] = map[((first.toInt() and 3) shl 4) or ((second.toInt() and 0xff) shr 4)]
                    out[outIndex + 2] = map[(second.toInt() and 0xf) shl 2]
                    out[outIndex + 3] = 61
                }
            } else {
                val first = hash[index]
                out[outIndex] = map[(first.toInt() and 0xff) shr 2]
                out[outIndex + 1] = map[(first.toInt() and 3) shl 4]
                out[outIndex + 2] = 61
                out[outIndex + 3] = 61
            }
            // The 44 encoded bytes, read as UTF-8, are appended after the sha256/ prefix already
            // in the builder, and the finished string is returned.
            return pinBuilder.append(String(out, Charsets.UTF_8)).toString()
        }

        @JvmStatic
        fun packIntPair(packed: Long): Long {
            // Splits packed into its high 32 bits and its low 32 bits and passes them to
            // LayoutUtils.packSize in that order. The low half is masked before toInt, so its top
            // bit becomes the Int's sign: a low half of 0xFFFFFFFF turns into -1.
            return LayoutUtils.packSize((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
        }

        @JvmStatic
        fun formatFloat(value: Float): String {
            // NaN and the two infinities are answered with fixed words before any arithmetic runs.
            // Negative infinity is told apart by the sign test.
            if (java.lang.Float.isNaN(value)) {
                return "NaN"
            } else if (java.lang.Float.isInfinite(value)) {
                return if (value < 0.0f) "-Infinity" else "Infinity"
            } else {
                // decimals is max(1, 0) = 1, so multiplier is 10 and only the toString branch is
                // ever reached. Example 2.36: v = 23.6, truncated 23, fraction 0.6 >= 0.5 so it
                // becomes 24, and 24 / 10 gives "2.4".
                val decimals: Int = Math.max(1, 0)
                val multiplier: Float = Math.pow(10.0, decimals.toDouble()).toFloat()
                val v: Float = value * multiplier
                // toInt truncates toward zero, so halves round toward positive infinity. For
                // -1.25, v = -12.5, truncated is -12, the fraction -0.5 fails the test, and the
                // result is "-1.2".
                var truncated: Int = v.toInt()
                if (v - truncated.toFloat() >= 0.5f) {
                    ++truncated
                }

                val roundedValue: Float = truncated.toFloat() / multiplier
                return if (decimals > 0) roundedValue.toString() else roundedValue.toInt().toString()
            }
        }

        @JvmStatic
        fun clipToBounds(modifier: UiModifier): UiModifier {
            // Makes the same a_2.b call as clip below, but passes null where clip passes the
            // caller's shape, and uses a different final int. The three zero floats and the true
            // argument are identical in both helpers.
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, null, true, 126975)
        }

        @JvmStatic
        fun defaultValuesMatch(current: String, other: String?): Boolean {
            // Returns true when the strings are equal, or when current is wrapped in exactly one
            // outer pair of parentheses and its inside, trimmed, equals other. Only current is
            // unwrapped and trimmed; other is compared exactly as given. A null other can only
            // give false, because current is never null.
            if (current == other) {
                return true
            }
            if (current.length != 0) {
                // Only a value wrapped in one pair of outer parentheses is unwrapped
                var openParentheses = 0
                // Counts parentheses as it walks. The first character must open one, and a closing
                // parenthesis that brings the count back to 0 anywhere but the last index means
                // the outer pair ends early. Examples: "(1)" passes and compares "1"; "(a)+(b)"
                // returns false at index 2; "((x))" passes and compares "(x)", since only one
                // layer is removed.
                current.forEachIndexed { index, c ->
                    if (index == 0 && c != '(') {
                        return false
                    }
                    if (c == '(') {
                        openParentheses++
                    } else if (c == ')') {
                        openParentheses--
                        if (openParentheses == 0 && index != current.length - 1) {
                            return false
                        }
                    }
                }
                // An unclosed value such as "((x)" ends with a count of 1 and falls through to
                // false. Once the count is back at 0 the loop has either reached the last index or
                // already returned, so a count below 0 is never reached.
                if (openParentheses == 0) {
                    val inner = current.substring(1, current.length - 1)
                    return inner.trim() == other
                }
                return false
            }
            // An empty current returns false here. The equality check at the top has already
            // returned true when other was also empty.
            return false
        }

        @JvmStatic
        fun createViewModelFactory(activity: HostActivity, delegateFactory: a0_2?): ViewModelFactory {
            // The activity's entry point supplies the view model keys and the app and retained
            // components that the ComponentBuilder is made from. delegateFactory is declared
            // nullable, but requireNonNull throws NullPointerException when it is null, so every
            // caller must pass a real factory.
            val entryPoint = SupportUtils.entryPoint(ActivityEntryPoint::class.java, activity) as ActivityEntryPoint as GeneratedEntryPoint
            val keys = entryPoint.getViewModelKeys()
            val builder = ComponentBuilder(entryPoint.appComponent, 16, entryPoint.retainedComponent)
            return ViewModelFactory(keys, Objects.requireNonNull<a0_2>(delegateFactory), builder)
        }

        // Maps a requested capacity and an overflow policy onto BufferedQueue or ConflatedQueue.
        // Bit 1 of defaults replaces capacity with 0, and bit 2 replaces onBufferOverflow with
        // SUSPEND, so arguments flagged as defaulted are ignored. The special capacities are -2,
        // which uses ChannelDefaults.defaultCapacity; -1, a one-slot ConflatedQueue with
        // DROP_OLDEST; 0; and Int.MAX_VALUE, which always gives BufferedQueue(Int.MAX_VALUE)
        // whatever the overflow.
        @JvmStatic
        fun createChannel(capacity: Int, defaults: Int, onBufferOverflow: Overflow?): BufferedQueue {
            var requested = capacity
            if ((defaults and 1) != 0) {
                requested = 0
            }
            val overflowDefaulted = defaults and 2
            val suspend = Overflow.SUSPEND
            var overflow = onBufferOverflow
            if (overflowDefaulted != 0) {
                overflow = suspend
            }
            val channel: BufferedQueue
            if (requested != -2) {
                if (requested != -1) {
                    channel = if (requested != 0) {
                        if (requested != Int.MAX_VALUE) {
                            // Any other capacity keeps its size: BufferedQueue when the overflow
                            // is SUSPEND, otherwise ConflatedQueue with the given overflow.
                            // Examples: createChannel(5, 0, DROP_OLDEST) gives ConflatedQueue(5,
                            // DROP_OLDEST), while createChannel(5, 2, DROP_OLDEST) has its
                            // overflow defaulted to SUSPEND and gives BufferedQueue(5, null).
                            if (overflow == suspend) BufferedQueue(requested, null) else ConflatedQueue(requested, overflow, null)
                        } else {
                            BufferedQueue(Int.MAX_VALUE, null)
                        }
                    } else {
                        // With capacity 0, SUSPEND keeps a zero-size BufferedQueue. Any other
                        // overflow raises the size to a one-slot ConflatedQueue that uses that
                        // overflow.
                        if (overflow == suspend) BufferedQueue(0, null) else ConflatedQueue(1, overflow, null)
                    }
                } else {
                    // Capacity -1 accepts only SUSPEND, whether passed explicitly or through the
                    // defaults bit. Any other overflow throws IllegalArgumentException. The queue
                    // then always uses DROP_OLDEST, whatever was requested.
                    if (overflow != suspend) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    channel = ConflatedQueue(1, Overflow.DROP_OLDEST, null)
                }
            } else if (overflow == suspend) {
                channel = BufferedQueue(ChannelDefaults.defaultCapacity, null)
            } else {
                channel = ConflatedQueue(1, overflow, null)
            }
            return channel
        }

        @JvmStatic
        fun ContactSyncStep(
            syncEnabled: Boolean,
            onContactSyncToggle: (Boolean) -> Unit,
            onContinue: () -> Unit,
            composer: ComposerHandle,
            changed: Int
        ) {
            // startRestartGroup is paired with endRestartGroup at the bottom, and every group and
            // node opened between them must be closed in the same order. If they are not, the
            // composer's stored positions drift for this call and for its siblings.
            composer.startRestartGroup(1859089629)
            // Each parameter owns a 3-bit slot in changed and dirty: slot 0 under mask 0x6, slot 1
            // under 0x30, slot 2 under 0x180. If the caller left a slot at 0, the composer
            // compares the argument with its last value and writes 4 (changed) or 2 (unchanged)
            // into it. A non-zero slot from the caller is kept as given. syncEnabled is compared
            // by value, the two lambdas by identity.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(syncEnabled)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onContactSyncToggle)) 32 else 16)
            }
            val flags = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onContinue)) 256 else 128) else dirty
            // Mask 0x93 keeps the lowest bit of changed plus the "unchanged" bit of each slot. 146
            // is 2 + 16 + 128, which means all three slots are unchanged and the lowest bit is
            // clear. Example: a recomposition with the same three arguments yields dirty 146, so
            // if the composer permits skipping, the whole body is skipped and the earlier output
            // stays on screen.
            if ((flags and 0x93) == 146 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The Android Context comes from a composition local. It keys the remembered link
                // action below and is captured by OpenLinkAction.
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                val root = EmptyModifier.INSTANCE
                // The outer column scrolls vertically, has 24 of padding from b_2.h, and spaces
                // its children 24 apart.
                val scrolling = LayoutUtils.verticalScroll(SupportUtils.screenModifier(composer), LayoutUtils.rememberScrollState(composer))
                val spacing = 24f
                val padded = androidx.compose.foundation.layout.b_2.h(scrolling, spacing, spacing)
                val arrangement = Arrangements.spacedBy(spacing)
                val start = Alignments.START
                val columnPolicy = ColumnPolicies.columnPolicy(arrangement, start, composer, 6)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierUtils.materialize(composer, padded)
                val factory = NodeSetters.CONSTRUCTOR
                // Node emission: on first composition, while inserting, a fresh node is made from
                // NodeSetters.CONSTRUCTOR; on later passes the node already at this position is
                // reused. Then the measure policy, the local map and the modifier are written
                // through setNodeProperty. The key hash is applied only while inserting or when
                // the remembered hash differs. Every node opened like this is closed by end(true)
                // after its children.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                RuntimeUtils.setNodeProperty(composer, columnPolicy, setPolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                RuntimeUtils.setNodeProperty(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                RuntimeUtils.setNodeProperty(composer, materialized, setModifier)
                // A nested column spaced 12 holds the title and the intro. Its node is closed at
                // the first end(true) below, before the toggle row starts.
                val headerPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(12f), start, composer, 6)
                val headerKeyHash = composer.compoundKeyHash
                val headerLocalMap = composer.currentCompositionLocalMap()
                val headerModifier = ModifierUtils.materialize(composer, root)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeUtils.setNodeProperty(composer, headerPolicy, setPolicy)
                RuntimeUtils.setNodeProperty(composer, headerLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                    NodeUtils.applyKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                }
                RuntimeUtils.setNodeProperty(composer, headerModifier, setModifier)
                // The title uses the headline style copied with bold weight. The intro below uses
                // bodyLarge in the secondary text color.
                TextComponents.text(
                    StringResources.get(R.string.contact_sync_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextAppearance.copyWith(MaterialComponents.typography(composer).headline, 0L, 0L, FontWeights.BOLD, null, 0L, null, 0, 0L, null, null, 16777211),
                    composer, 0, 0, 65534
                )
                val intro = StringResources.get(R.string.contact_sync_intro, composer)
                val introStyle = MaterialComponents.typography(composer).bodyLarge
                TextComponents.text(
                    intro, null, MaterialComponents.colors(composer).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    introStyle, composer, 0, 0, 65530
                )
                composer.end(true)
                val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                // A full-width row spaces its two children apart and centres them vertically. The
                // children are a label column built from the weighted modifier and then the a_2.a
                // control.
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.SPACE_BETWEEN, Alignments.CENTER_VERTICALLY, composer, 54)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap()
                val rowModifier = ModifierUtils.materialize(composer, fillWidth)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeUtils.setNodeProperty(composer, rowPolicy, setPolicy)
                RuntimeUtils.setNodeProperty(composer, rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    NodeUtils.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                RuntimeUtils.setNodeProperty(composer, rowModifier, setModifier)
                // weighted comes from RowScopeImpl's weightOne on the empty root modifier with
                // true. It is materialized as the label column's modifier, so the label and hint
                // texts sit inside that column and not directly in the row.
                val weighted = RowScopeImpl.INSTANCE.weightOne(root, true)
                val labelPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, start, composer, 0)
                val labelKeyHash = composer.compoundKeyHash
                val labelLocalMap = composer.currentCompositionLocalMap()
                val labelModifier = ModifierUtils.materialize(composer, weighted)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeUtils.setNodeProperty(composer, labelPolicy, setPolicy)
                RuntimeUtils.setNodeProperty(composer, labelLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != labelKeyHash) {
                    NodeUtils.applyKeyHash(labelKeyHash, composer, labelKeyHash, setKeyHash)
                }
                RuntimeUtils.setNodeProperty(composer, labelModifier, setModifier)
                TextComponents.text(
                    StringResources.get(R.string.contact_sync_switch, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    MaterialComponents.typography(composer).title, composer, 0, 0, 65534
                )
                val syncHint = StringResources.get(R.string.contact_sync_hint, composer)
                val hintStyle = MaterialComponents.typography(composer).bodySmall
                TextComponents.text(
                    syncHint, null, MaterialComponents.colors(composer).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    hintStyle, composer, 0, 0, 65530
                )
                composer.end(true)
                // flags and 0x7e forwards only slots 0 and 1, the change bits of syncEnabled and
                // onContactSyncToggle. Those are also the first two arguments of this call, so no
                // shifting is needed.
                androidx.compose.material3.a_2.a(syncEnabled, onContactSyncToggle, null, null, false, null, null, composer, flags and 0x7e)
                // Closes the row. The link text and the continue button that follow are children
                // of the outer scrolling column.
                composer.end(true)
                val linkText = StringResources.get(R.string.contact_sync_learn_more, composer)
                // The link style is the body style copied with the primary color and an underline.
                val linkStyle = TextAppearance.copyWith(
                    MaterialComponents.typography(composer).body, MaterialComponents.colors(composer).primary, 0L, null, null, 0L,
                    TextDecorations.UNDERLINE, 0, 0L, null, null, 16773118
                )
                // The link action is remembered and rebuilt only when the Context instance
                // changes. Recompositions therefore keep the same OpenLinkAction and pass the same
                // callback to the text's modifier.
                composer.startReplaceGroup(-1175367679)
                val contextChanged = composer.changedInstance(context)
                var openLink = composer.rememberedValue()
                if (contextChanged || openLink === ComposerConstants.EMPTY) {
                    openLink = OpenLinkAction(context, 0)
                    composer.updateRememberedValue(openLink)
                }
                val onLinkClick = openLink as () -> Unit
                composer.end(false)
                TextComponents.text(
                    linkText, androidx.compose.foundation.a_2.e(root, false, null, onLinkClick, 7), 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, linkStyle, composer, 0, 0, 65532
                )
                // (flags shr 6) and 0xe moves onContinue's change bits from slot 2 (0x380) down to
                // slot 0, because onContinue is the button's first argument. The button content
                // comes from OnboardingComposables.continueContent.
                MaterialComponents.button(
                    onContinue, androidx.compose.foundation.layout.c_2.d(fillWidth, 56f), false, Shapes.rounded(28f), null, null, null, null,
                    null, OnboardingComposables.continueContent, composer, ((flags shr 6) and 0xe) or 0x30000030, 500
                )
                composer.end(true)
            }
            // endRestartGroup returns null when no restart scope is kept. Otherwise its
            // updateBlock is set to a StepRestarter holding the three arguments and changed, so a
            // later invalidation reruns just this function.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The original changed value is stored, not dirty. A restart therefore compares
                // every argument again against the values the composer remembered.
                scope.updateBlock = StepRestarter(syncEnabled, onContactSyncToggle, onContinue, changed, 3)
            }
        }

        @JvmStatic
        fun ContactDetailScreen(
            viewModel: ContactDetailViewModel,
            onBack: () -> Unit,
            onMessage: (String) -> Unit,
            composer: ComposerHandle,
            changed: Int
        ) {
            // Shows one contact. It collects uiState, derives the primary number and a remembered
            // messenger choice, launches a load of that choice, watches for deletion, and passes
            // everything to a scaffold with a top bar, an actions bar and a body. Blocked and
            // reported are worked out here, each from whether any listed number matches the
            // primary number.
            composer.startRestartGroup(-216254935)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBack)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onMessage)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // collectWithLifecycle returns a state holder. Reading uiState.value below makes
                // each new ContactDetailUiState recompose this screen.
                val uiState = CoreUtils.collectWithLifecycle(viewModel.uiState, composer)
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                val contact: Contact? = (uiState.value as ContactDetailUiState).contact
                // primaryNumber is the contact's first phone number. It is the empty string when
                // the contact is null, its phone list is null, or the list is empty. Blocked and
                // reported status are matched against it.
                val firstNumber: String? = contact?.phoneNumbers?.firstOrNull()
                val primaryNumber = firstNumber ?: ""
                val contactId: Long? = contact?.id
                composer.startReplaceGroup(-1971114881)
                // The choice is remembered per contact id. A new id, or the first pass, rebuilds
                // it: hasWhatsApp is true when whatsAppEnabledNumbers is non-empty, and
                // whatsAppPhoneNumber is kept as the primary number. Later updates to the same
                // contact keep whatever the load task or the body wrote into the state. A null
                // contact stores a null choice.
                val idChanged = composer.changed(contactId)
                var choiceValue = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (idChanged || choiceValue === empty) {
                    val choice: MessengerChoice?
                    if (contact != null) {
                        val messengers = contact.whatsAppEnabledNumbers
                        choice = MessengerChoice(!messengers.isEmpty(), messengers, contact.whatsAppPhoneNumber)
                    } else {
                        choice = null
                    }
                    choiceValue = RuntimeUtils.mutableValueOf(choice, SentinelValue.STRUCTURAL_POLICY)
                    composer.updateRememberedValue(choiceValue)
                }
                val messengerState = choiceValue as MutableValue
                composer.end(false)
                val effectId: Long? = contact?.id
                val phoneNumbers = contact?.phoneNumbers
                val messengers = contact?.whatsAppEnabledNumbers
                composer.startReplaceGroup(-1971099364)
                // The load block is rebuilt when the contact instance, the choice state or the
                // Context changes, so it always captures the current ones.
                val loadChanged = composer.changedInstance(contact) or composer.changed(messengerState) or composer.changedInstance(context)
                var loadTask = composer.rememberedValue()
                if (loadChanged || loadTask === empty) {
                    // The suspend block calls LoadMessengersTask with the contact, the choice
                    // state typed as MutableState so the task can replace the choice, and the
                    // Context.
                    val task: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { LoadMessengersTask(contact, messengerState as androidx.compose.runtime.MutableState<MessengerChoice?>, context) }; loadTask = task
                    composer.updateRememberedValue(loadTask)
                }
                val loadBlock = loadTask as Function2<Any?, Any?, Any?>
                composer.end(false)
                val effectContext = composer.parentContext.effectContext()
                // The launcher is replaced only when the contact id, its phone numbers or its
                // enabled-numbers list change. A reload therefore follows edits to those three
                // values and not to other contact fields. The new EffectLauncher gets the parent
                // effect context and the current load block.
                val keysChanged = composer.changed(effectId) or composer.changed(phoneNumbers)
                val anyChanged = composer.changed(messengers) or keysChanged
                val launcher = composer.rememberedValue()
                if (anyChanged || launcher === empty) {
                    composer.updateRememberedValue(runtime.EffectLauncher(effectContext, loadBlock))
                }
                // canMessage needs a non-null choice with hasWhatsApp set. selectedMessenger
                // prefers the choice's primaryNumber and falls back to its first enabled number;
                // both are null when there is no choice. Example: a null primaryNumber with
                // enabledNumbers ["555", "777"] selects "555".
                val currentChoice = messengerState.value as MessengerChoice?
                val canMessage = currentChoice != null && currentChoice.hasWhatsApp
                val selectedMessenger: String? = (messengerState.value as MessengerChoice?)?.primaryNumber
                    ?: (messengerState.value as MessengerChoice?)?.enabledNumbers?.firstOrNull() as String?
                val isBlocked = (uiState.value as ContactDetailUiState).blockedPhoneNumbers.any { Helpers.numbersMatch(it, primaryNumber) }
                // isBlocked and isReported each scan their full list in uiState and ask
                // Helpers.numbersMatch whether an entry matches primaryNumber. An empty list gives
                // false.
                val isReported = (uiState.value as ContactDetailUiState).spamPhoneNumbers.any { Helpers.numbersMatch(it, primaryNumber) }
                val deleted: Boolean? = (uiState.value as ContactDetailUiState).contactDeleted
                composer.startReplaceGroup(-1971057072)
                // (dirty and 0x70) == 32 is true when onBack's slot reads changed. A new onBack or
                // a new uiState holder therefore rebuilds ContactDeletedEffect, which captures
                // both.
                val deletedChanged = composer.changed(uiState) or ((dirty and 0x70) == 32)
                var deletedEffect = composer.rememberedValue()
                if (deletedChanged || deletedEffect === empty) {
                    deletedEffect = ContactDeletedEffect(onBack, uiState as MutableValue, null)
                    composer.updateRememberedValue(deletedEffect)
                }
                val deletedBlock = deletedEffect as Function2<Any?, Any?, Any?>
                composer.end(false)
                // contactDeleted is passed as the key to launchedEffect, together with the
                // remembered deletion block. The block gets onBack and the uiState holder.
                RuntimeUtils.launchedEffect(composer, deleted, deletedBlock)
                val background = (composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors).background
                // Three rememberLambda calls with fixed keys wrap ContactTopBar, ContactActionsBar
                // and ContactBody. The actions bar receives primaryNumber, isReported and
                // isBlocked. The body receives canMessage, selectedMessenger and the mutable
                // choice, so it can change the selected number. The background comes from the
                // theme colors local.
                ScaffoldComponent.scaffold(
                    null, Lambdas.rememberLambda(76265445, ContactTopBar(uiState as MutableValue, viewModel, onBack, contact, context), composer),
                    Lambdas.rememberLambda(1953534340, ContactActionsBar(contact, viewModel, primaryNumber, isReported, isBlocked, uiState as MutableValue), composer),
                    null, null, 0, background, 0L, null,
                    Lambdas.rememberLambda(
                        -1060944646,
                        ContactBody(contact, uiState as androidx.compose.runtime.State<ContactDetailUiState>, viewModel, context, primaryNumber, onMessage, canMessage, selectedMessenger, messengerState as androidx.compose.runtime.MutableState<MessengerChoice?>),
                        composer
                    ),
                    composer, 805306800, 441
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restarter keeps viewModel, onBack, onMessage and the original changed, along
                // with 1 and false.
                scope.updateBlock = ContactScreenRestart(viewModel, onBack, onMessage, changed, 1, false)
            }
        }

        @JvmStatic
        fun ContactEditForm(
            state: ContactDetailUiState,
            viewModel: ContactDetailViewModel,
            contactName: String,
            composer: ComposerHandle,
            changed: Int
        ) {
            // An edit form for the display name, phone numbers and emails, with cancel, save and
            // delete buttons. Every field change, add, remove, cancel and save goes to the view
            // model. The only local state is showDeleteDialog, which the delete button raises and
            // the dialog's callbacks receive. Cancel, save and delete are disabled while state
            // reports saving or deleting.
            composer.startRestartGroup(-1911494282)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(viewModel)) 32 else 16)
            }
            val flags = if ((changed and 0x180) == 0) dirty or (if (composer.changed(contactName)) 256 else 128) else dirty
            // This is the skip test inverted. The body runs unless all three slots read unchanged
            // (146 under mask 0x93) and the composer permits skipping.
            if ((flags and 0x93) != 146 || !composer.getSkipping()) {
                composer.startReplaceGroup(502356759)
                var dialogValue = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // The dialog flag is remembered with no keys. It survives recompositions and
                // changes of state, viewModel or contactName for as long as this form stays in the
                // composition.
                if (dialogValue === empty) {
                    dialogValue = RuntimeUtils.mutableValueOf(false, SentinelValue.STRUCTURAL_POLICY)
                    composer.updateRememberedValue(dialogValue)
                }
                val showDeleteDialog = dialogValue as MutableValue
                composer.end(false)
                composer.startReplaceGroup(502359190)
                // The dialog is emitted only while the flag is true. Its replace group lets the
                // composer add or drop the dialog as one unit, without disturbing the fields after
                // it.
                if (showDeleteDialog.value as Boolean) {
                    composer.startReplaceGroup(502360558)
                    val stateChanged = composer.changedInstance(state)
                    var dismiss = composer.rememberedValue()
                    if (stateChanged || dismiss === empty) {
                        // The dismiss callback is rebuilt whenever state changes, so it captures
                        // the current ContactDetailUiState together with the flag.
                        dismiss = BoundLambda(state, 3, showDeleteDialog)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as () -> Unit
                    composer.end(false)
                    // The dialog receives ContentSlot over viewModel, state and the flag;
                    // BoundComposable over state and the flag; the fixed deleteTitle; and
                    // contactName inside a TextSlot. Each slot has a fixed rememberLambda key.
                    MaterialComponents.alertDialog(
                        onDismiss, Lambdas.rememberLambda(2095281475, ContentSlot(viewModel, state, showDeleteDialog, 1), composer), null,
                        Lambdas.rememberLambda(-1532303931, BoundComposable(state, 3, showDeleteDialog), composer), null,
                        ContactComposables.deleteTitle,
                        Lambdas.rememberLambda(1616252552, TextSlot(contactName, 1), composer), null, 0L, 0L, 0L, 0L, 0.0f, null,
                        composer, 1772592, 0, 16276
                    )
                }
                composer.end(false)
                val displayName = state.editDisplayName
                composer.startReplaceGroup(502398839)
                val nameChanged = composer.changedInstance(viewModel)
                var nameHandler = composer.rememberedValue()
                // viewModel::onEditDisplayNameChange is remembered and rebuilt only when the
                // viewModel instance changes. The display-name field therefore gets the same
                // callback on each pass.
                if (nameChanged || nameHandler === empty) {
                    nameHandler = viewModel::onEditDisplayNameChange
                    composer.updateRememberedValue(nameHandler)
                }
                val onNameChange = nameHandler as KFunction1<String, Unit>
                composer.end(false)
                val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                TextFields.outlinedTextField(
                    displayName, onNameChange, fillWidth, false, false, null, ContactComposables.displayNameLabel, null, null, null, null, null,
                    null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 0, 8257464
                )
                TextComponents.text(
                    StringResources.get(R.string.phone_numbers, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as ThemeTypography).label, composer, 0, 0, 65534
                )
                composer.startReplaceGroup(502410145)
                // One row per phone entry, positioned by index. The change and remove handlers are
                // remembered per viewModel and index, so editing a value keeps the same handlers,
                // and after a removal the later rows use handlers for their new index.
                val phones = state.editPhoneNumbers
                val rowScope = RowScopeImpl.INSTANCE
                val top = Alignments.TOP
                val root = EmptyModifier.INSTANCE
                phones.forEachIndexed { index, phone ->
                    val rowWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    // Each row spans the full width, spaces its children 8 apart and aligns them
                    // to the top. The field takes the weighted modifier built from root, and the
                    // optional remove button follows it.
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.spacedBy(8f), top, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierUtils.materialize(composer, rowWidth)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeUtils.setNodeProperty(composer, rowPolicy, NodeSetters.SET_MEASURE_POLICY)
                    RuntimeUtils.setNodeProperty(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeUtils.setNodeProperty(composer, materialized, NodeSetters.SET_MODIFIER)
                    val fieldModifier = rowScope.weightOne(root, true)
                    composer.startReplaceGroup(-1107453763)
                    val changeChanged = composer.changedInstance(viewModel) or composer.changed(index)
                    var changeHandler = composer.rememberedValue()
                    if (changeChanged || changeHandler === empty) {
                        // FieldChangeHandler gets viewModel, the row index and 0. The email rows
                        // below pass 1 in the same slot.
                        changeHandler = FieldChangeHandler(viewModel, index, 0)
                        composer.updateRememberedValue(changeHandler)
                    }
                    val onPhoneChange = changeHandler as (String) -> Unit
                    composer.end(false)
                    TextFields.outlinedTextField(
                        phone, onPhoneChange, fieldModifier, false, false, null, ContactComposables.phoneLabel, null, null, null, null, null, null,
                        false, null, null, null, true, 0, 0, null, null, null, composer, 1572864, 12582912, 0, 8257464
                    )
                    composer.startReplaceGroup(-1107446365)
                    // The remove button appears only when there are at least two phone rows, so
                    // the form never offers to remove the last phone field. Email rows below have
                    // no such guard and can all be removed.
                    if (phones.size > 1) {
                        composer.startReplaceGroup(-1107444040)
                        val removeChanged = composer.changedInstance(viewModel) or composer.changed(index)
                        var removeHandler = composer.rememberedValue()
                        if (removeChanged || removeHandler === empty) {
                            // FieldRemoveHandler takes the index, 0 and viewModel, in a different
                            // order from FieldChangeHandler. The email rows pass 1 in place of 0.
                            removeHandler = FieldRemoveHandler(index, 0, viewModel)
                            composer.updateRememberedValue(removeHandler)
                        }
                        val onRemove = removeHandler as () -> Unit
                        composer.end(false)
                        MaterialComponents.textButton(
                            onRemove, null, false, null, null, null, null, null, null, ContactComposables.removePhoneContent, composer,
                            805306368, 510
                        )
                    }
                    composer.end(false)
                    // Closes this phone row's node. The replace group around the loop is closed
                    // after the last row, before the add-phone button.
                    composer.end(true)
                }
                composer.end(false)
                composer.startReplaceGroup(502433197)
                val addPhoneChanged = composer.changedInstance(viewModel)
                var addPhone = composer.rememberedValue()
                if (addPhoneChanged || addPhone === empty) {
                    // viewModel::addPhoneField is remembered per viewModel. The add button below
                    // calls it with no arguments.
                    addPhone = viewModel::addPhoneField
                    composer.updateRememberedValue(addPhone)
                }
                val onAddPhone = addPhone as KFunction0<Unit>
                composer.end(false)
                MaterialComponents.textButton(
                    onAddPhone, null, false, null, null, null, null, null, null, ContactComposables.addPhoneContent, composer, 805306368, 510
                )
                TextComponents.text(
                    StringResources.get(R.string.email_addresses, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as ThemeTypography).label, composer, 0, 0, 65534
                )
                composer.startReplaceGroup(502441489)
                // Email rows repeat the phone-row layout with FieldChangeHandler and
                // FieldRemoveHandler given 1 instead of 0, and the remove button is always shown.
                state.editEmails.forEachIndexed { index, email ->
                    val rowWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.spacedBy(8f), top, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierUtils.materialize(composer, rowWidth)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeUtils.setNodeProperty(composer, rowPolicy, NodeSetters.SET_MEASURE_POLICY)
                    RuntimeUtils.setNodeProperty(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeUtils.setNodeProperty(composer, materialized, NodeSetters.SET_MODIFIER)
                    val fieldModifier = rowScope.weightOne(root, true)
                    composer.startReplaceGroup(-1107422403)
                    val changeChanged = composer.changedInstance(viewModel) or composer.changed(index)
                    var changeHandler = composer.rememberedValue()
                    if (changeChanged || changeHandler === empty) {
                        changeHandler = FieldChangeHandler(viewModel, index, 1)
                        composer.updateRememberedValue(changeHandler)
                    }
                    val onEmailChange = changeHandler as (String) -> Unit
                    composer.end(false)
                    TextFields.outlinedTextField(
                        email, onEmailChange, fieldModifier, false, false, null, ContactComposables.emailLabel, null, null, null, null, null, null,
                        false, null, null, null, true, 0, 0, null, null, null, composer, 1572864, 12582912, 0, 8257464
                    )
                    composer.startReplaceGroup(-1107414472)
                    val removeChanged = composer.changedInstance(viewModel) or composer.changed(index)
                    var removeHandler = composer.rememberedValue()
                    if (removeChanged || removeHandler === empty) {
                        removeHandler = FieldRemoveHandler(index, 1, viewModel)
                        composer.updateRememberedValue(removeHandler)
                    }
                    val onRemove = removeHandler as () -> Unit
                    composer.end(false)
                    MaterialComponents.textButton(
                        onRemove, null, false, null, null, null, null, null, null, ContactComposables.removeEmailContent, composer, 805306368, 510
                    )
                    composer.end(true)
                }
                composer.end(false)
                composer.startReplaceGroup(502462061)
                val addEmailChanged = composer.changedInstance(viewModel)
                var addEmail = composer.rememberedValue()
                if (addEmailChanged || addEmail === empty) {
                    addEmail = viewModel::addEmailField
                    composer.updateRememberedValue(addEmail)
                }
                val onAddEmail = addEmail as KFunction0<Unit>
                composer.end(false)
                MaterialComponents.textButton(
                    onAddEmail, null, false, null, null, null, null, null, null, ContactComposables.addEmailContent, composer, 805306368, 510
                )
                composer.startReplaceGroup(502465894)
                val error = state.errorMessage
                // The error message is shown in the theme's error color only when state carries
                // one. A null message emits nothing inside this replace group.
                if (error != null) {
                    TextComponents.text(
                        error, null, (composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors).error, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131066
                    )
                }
                composer.end(false)
                val buttonsWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                // A full-width row spaced 12 holds cancel and save. Each button gets its own
                // weighted modifier from root, and the delete button is placed after the row
                // closes.
                val buttonsPolicy = RowPolicies.rowPolicy(Arrangements.spacedBy(12f), top, composer, 6)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierUtils.materialize(composer, buttonsWidth)
                val factory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeUtils.setNodeProperty(composer, buttonsPolicy, NodeSetters.SET_MEASURE_POLICY)
                RuntimeUtils.setNodeProperty(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeUtils.setNodeProperty(composer, materialized, NodeSetters.SET_MODIFIER)
                composer.startReplaceGroup(2098736908)
                val cancelChanged = composer.changedInstance(viewModel)
                var cancel = composer.rememberedValue()
                if (cancelChanged || cancel === empty) {
                    cancel = viewModel::cancelEditing
                    composer.updateRememberedValue(cancel)
                }
                val onCancel = cancel as KFunction0<Unit>
                composer.end(false)
                val isDeleting = state.isDeleting
                val isSaving = state.isSaving
                // Cancel, save and delete share one rule: each is enabled only when neither
                // isSaving nor isDeleting is set, so none of them can be pressed while either
                // operation is under way.
                val cancelEnabled = !isSaving && !isDeleting
                val cancelModifier = rowScope.weightOne(root, true)
                MaterialComponents.outlinedButton(
                    onCancel, cancelModifier, cancelEnabled, null, null, null, null, null, null, ContactComposables.cancelContent, composer,
                    805306368, 504
                )
                composer.startReplaceGroup(2098744714)
                val saveChanged = composer.changedInstance(viewModel)
                var save = composer.rememberedValue()
                if (saveChanged || save === empty) {
                    save = viewModel::saveContact
                    composer.updateRememberedValue(save)
                }
                val onSave = save as KFunction0<Unit>
                composer.end(false)
                val saveEnabled = !isSaving && !isDeleting
                val saveModifier = rowScope.weightOne(root, true)
                // Save's label is EditorButtonLabel over state with 0; delete's label uses the
                // same class with 1. Both are rebuilt through rememberLambda with fixed keys.
                MaterialComponents.button(
                    onSave, saveModifier, saveEnabled, null, null, null, null, null, null,
                    Lambdas.rememberLambda(-2133742686, EditorButtonLabel(state, 0), composer), composer, 805306368, 504
                )
                // Closes the cancel and save row. The delete button that follows takes fillWidth
                // directly and has a border in the theme's error color.
                composer.end(true)
                val deleteEnabled = !isSaving && !isDeleting
                val deleteBorder = ButtonStyles.outlinedBorder((composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors).error, composer)
                composer.startReplaceGroup(502494384)
                // The action that raises the dialog flag is remembered once with no keys. The flag
                // state it targets is itself remembered without keys, so it is the same object for
                // the life of the form.
                var showDialog = composer.rememberedValue()
                if (showDialog === empty) {
                    showDialog = ShowDialogAction(showDeleteDialog as J.MutableState, 2)
                    composer.updateRememberedValue(showDialog)
                }
                val onDelete = showDialog as () -> Unit
                composer.end(false)
                MaterialComponents.outlinedButton(
                    onDelete, buttonsWidth, deleteEnabled, null, null, null, deleteBorder, null, null,
                    Lambdas.rememberLambda(-2052007356, EditorButtonLabel(state, 1), composer), composer, 805306422, 440
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ContactScreenRestart(state, viewModel, contactName, changed, 2, false)
            }
        }

        @JvmStatic
        fun ContactListScreen(
            viewModel: ContactListViewModel,
            onContactClick: (Long) -> Unit,
            composer: ComposerHandle,
            changed: Int
        ) {
            composer.startRestartGroup(1342987879)
            // Bit 8 of changed decides how viewModel is compared. When it is clear, changed
            // compares by equality; when it is set, changedInstance compares by identity.
            val dirty = if ((changed and 6) == 0) {
                (if ((if ((changed and 8) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel))) 4 else 2) or changed
            } else {
                changed
            }
            val flags = if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onContactClick)) 32 else 16) else dirty
            // 0x13 against 18 checks the two slots (2 + 16) and the lowest bit of changed. Both
            // arguments must read unchanged for the body to be skipped.
            if ((flags and 0x13) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // A contact list with a top bar and a body. For each section header it works out
                // the list index where the section starts, allowing for the optional myCard banner
                // at index 0, and derives the current section from the list state. These go to
                // ContactListBody with a remembered coroutine scope.
                val uiState = CoreUtils.collectWithLifecycle(viewModel.uiState, composer)
                val listState = ListStates.rememberListState(composer)
                var scopeHolder = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // The coroutine scope is created once, on first composition, and reused on every
                // pass. ContactListBody receives the same scope each time.
                if (scopeHolder === empty) {
                    val holder = ScopeHolder(RuntimeUtils.createEffectScope(composer))
                    composer.updateRememberedValue(holder)
                    scopeHolder = holder
                }
                val coroutineScope = (scopeHolder as ScopeHolder).scope
                // The banner takes the first list slot when present
                var position = if ((uiState.value as ContactListUiState).myCard != null) 1 else 0
                val sections = (uiState.value as ContactListUiState).sections
                composer.startReplaceGroup(1181375379)
                // Offsets are recomputed when sections change or when the banner appears or
                // disappears (position != 0). position is a var consumed by the map below, so its
                // starting value must already be set when this group runs.
                val sectionsChanged = composer.changed(sections) or composer.changed(position != 0)
                var offsetsValue = composer.rememberedValue()
                if (sectionsChanged || offsetsValue === empty) {
                    val currentSections: List<ContactSection> = (uiState.value as ContactListUiState).sections
                    // Each section starts at the running position and then advances it by its
                    // contacts plus one header row. Example: with myCard present and sections A
                    // with 3 contacts and B with 2, A starts at 1 and B at 1 + 3 + 1 = 5.
                    offsetsValue = currentSections.map { section ->
                        val offset = SectionOffset(section.header, position)
                        position += section.contacts.size + 1
                        offset
                    }
                    composer.updateRememberedValue(offsetsValue)
                }
                val offsets = offsetsValue as List<SectionOffset>
                composer.end(false)
                composer.startReplaceGroup(1181380151)
                val indexChanged = composer.changed(offsets)
                var indexValue = composer.rememberedValue()
                if (indexChanged || indexValue === empty) {
                    // associate keeps the last pair for a repeated header. Duplicate headers
                    // therefore map to the later section's start index.
                    indexValue = offsets.associate { it.header to it.listIndex }
                    composer.updateRememberedValue(indexValue)
                }
                val sectionIndex = indexValue as Map<*, *>
                composer.end(false)
                composer.startReplaceGroup(1181384105)
                val keysChanged = composer.changed(offsets)
                var keysValue = composer.rememberedValue()
                if (keysChanged || keysValue === empty) {
                    // The header set is rebuilt only when offsets change, and duplicate headers
                    // collapse into one key.
                    keysValue = offsets.map { it.header }.toSet()
                    composer.updateRememberedValue(keysValue)
                }
                val sectionKeys = keysValue as Set<*>
                composer.end(false)
                composer.startReplaceGroup(1181387684)
                val currentChanged = composer.changed(offsets) or composer.changed(listState)
                var currentValue = composer.rememberedValue()
                if (currentChanged || currentValue === empty) {
                    // currentSection is a derived value built from listState and offsets with
                    // BoundLambda. It is rebuilt only when either input changes; otherwise the
                    // same derived object is returned.
                    currentValue = RuntimeUtils.derivedValueOf(BoundLambda(listState, 2, offsets))
                    composer.updateRememberedValue(currentValue)
                }
                val currentSection = currentValue as runtime.ObservableValue<*>
                composer.end(false)
                val background = CardStyle.backgroundColor(composer)
                // The top bar wraps viewModel and uiState in BoundComposable. The body gets the
                // section keys, the index map, the current section and the click callback.
                val topBar: ComposableBlock = Lambdas.rememberLambda(-1347873245, BoundComposable(viewModel, 4, uiState), composer)
                val body = ContactListBody(0, uiState, currentSection, onContactClick, listState, sectionKeys, sectionIndex, coroutineScope)
                ScaffoldComponent.scaffold(
                    null, topBar, null, null, null, 0, background, 0L, null, Lambdas.rememberLambda(-49791048, body, composer), composer,
                    805306416, 445
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ScreenRestarter(changed, 2, viewModel, onContactClick)
            }
        }

        @JvmStatic
        fun SignInStep(
            displayName: String,
            isLoading: Boolean,
            showManualEntry: Boolean,
            errorMessage: String?,
            onDisplayNameChange: (String) -> Unit,
            onContinueWithGoogle: () -> Unit,
            onShowManualEntry: () -> Unit,
            onBackToGoogle: () -> Unit,
            onRegisterManually: () -> Unit,
            composer: ComposerHandle,
            changed: Int
        ) {
            composer.startRestartGroup(1650689606)
            // Nine arguments mean nine 3-bit slots, from 0x6 for displayName up to 0x6000000 for
            // onRegisterManually. A slot the caller left at 0 is filled with 4 or 2 after
            // comparison, as in the earlier composables.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(displayName)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isLoading)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(showManualEntry)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(errorMessage)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDisplayNameChange)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onContinueWithGoogle)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onShowManualEntry)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBackToGoogle)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRegisterManually)) 67108864 else 33554432)
            }
            // 0x2492493 tests the "unchanged" bit of all nine slots plus the lowest bit. 38347922
            // is 0x2492492, the value when every slot reads 2 and the lowest bit is clear.
            if ((0x2492493 and dirty) == 38347922 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val root = EmptyModifier.INSTANCE
                // The sign-in column scrolls vertically and adds the InsetsLambda(3) modifier
                // before padding. It shows a title and intro, then one form chosen by
                // showManualEntry, then errorMessage in the error color when it is non-null. All
                // inputs are passed in, and each user action goes to its callback.
                val scrolling = ModifierUtils.composed(
                    LayoutUtils.verticalScroll(SupportUtils.screenModifier(composer), LayoutUtils.rememberScrollState(composer)),
                    InsetsLambda(3)
                )
                val spacing = 24f
                val padded = androidx.compose.foundation.layout.b_2.h(scrolling, spacing, spacing)
                val arrangement = Arrangements.spacedBy(spacing)
                val start = Alignments.START
                val columnPolicy = ColumnPolicies.columnPolicy(arrangement, start, composer, 6)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierUtils.materialize(composer, padded)
                val factory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                RuntimeUtils.setNodeProperty(composer, columnPolicy, setPolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                RuntimeUtils.setNodeProperty(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                RuntimeUtils.setNodeProperty(composer, materialized, setModifier)
                val headerPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(12f), start, composer, 6)
                val headerKeyHash = composer.compoundKeyHash
                val headerLocalMap = composer.currentCompositionLocalMap()
                val headerModifier = ModifierUtils.materialize(composer, root)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeUtils.setNodeProperty(composer, headerPolicy, setPolicy)
                RuntimeUtils.setNodeProperty(composer, headerLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                    NodeUtils.applyKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                }
                RuntimeUtils.setNodeProperty(composer, headerModifier, setModifier)
                val heading = StringResources.get(R.string.sign_in_title, composer)
                val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
                TextComponents.text(
                    heading, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextAppearance.copyWith(
                        (composer.consume(typographyLocal) as ThemeTypography).headline, 0L, 0L, FontWeights.BOLD, null, 0L, null, 0, 0L, null,
                        null, 16777211
                    ),
                    composer, 0, 0, 65534
                )
                val intro = StringResources.get(R.string.sign_in_intro, composer)
                val introStyle = (composer.consume(typographyLocal) as ThemeTypography).bodyLarge
                val colorsLocal = ThemeLocals.LOCAL_COLORS
                TextComponents.text(
                    intro, null, (composer.consume(colorsLocal) as ThemeColors).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, introStyle, composer, 0, 0, 65530
                )
                composer.end(true)
                if (showManualEntry) {
                    composer.startReplaceGroup(526511483)
                    // ManualEntryForm's slots are displayName, isLoading, onDisplayNameChange,
                    // onRegister and onBack. dirty and 0x7e keeps slots 0 and 1. (dirty shr 6) and
                    // 0x380 moves onDisplayNameChange from slot 4 to slot 2. (dirty shr 15) and
                    // 0x1c00 moves onRegisterManually from slot 8 to slot 3. (dirty shr 9) and
                    // 0xe000 moves onBackToGoogle from slot 7 to slot 4.
                    ManualEntryForm(
                        ((dirty shr 9) and 0xe000) or ((dirty and 0x7e) or ((dirty shr 6) and 0x380) or ((dirty shr 15) and 0x1c00)),
                        composer, displayName, onRegisterManually, onBackToGoogle, onDisplayNameChange, isLoading
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(526803472)
                    // googleAvailable comes from a non-blank check on the client id string and is
                    // passed on. GoogleSignInOptions disables the Google button and shows a notice
                    // when it is false.
                    val googleAvailable = !"YOUR_WEB_CLIENT_ID.apps.googleusercontent.com".isBlank()
                    val shifted = dirty shr 9
                    // (dirty shr 3) and 0xe moves isLoading from slot 1 to slot 0. googleAvailable
                    // is computed here, so its slot 1 stays 0 and the callee compares it itself.
                    // Shifting by 9 moves onContinueWithGoogle from slot 5 to slot 2 (0x380) and
                    // onShowManualEntry from slot 6 to slot 3 (0x1c00).
                    GoogleSignInOptions(
                        isLoading, googleAvailable, onContinueWithGoogle, onShowManualEntry, composer,
                        ((dirty shr 3) and 0xe) or (shifted and 0x380) or (shifted and 0x1c00)
                    )
                    composer.end(false)
                }
                composer.startReplaceGroup(1818119271)
                if (errorMessage != null) {
                    val errorColor = (composer.consume(colorsLocal) as ThemeColors).error
                    val errorStyle = (composer.consume(typographyLocal) as ThemeTypography).body
                    // The error text is full width, in the theme's error color and the body style.
                    // It is emitted only inside this replace group and only while errorMessage is
                    // non-null.
                    TextComponents.text(
                        errorMessage, androidx.compose.foundation.layout.c_2.a, errorColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, errorStyle, composer, 48, 0, 65528
                    )
                }
                composer.end(false)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SignInRestart(
                    displayName, isLoading, showManualEntry, errorMessage, onDisplayNameChange, onContinueWithGoogle, onShowManualEntry,
                    onBackToGoogle, onRegisterManually, changed
                )
            }
        }

        @JvmStatic
        fun createDensity(context: Context): ScaledDensity {
            // Builds a ScaledDensity from the display density and the configuration's font scale.
            // A curve from FontScaleCurves is used when one exists for that scale; otherwise a
            // LinearFontScale of the same factor is used.
            val fontScale = context.resources.configuration.fontScale
            return ScaledDensity(
                context.resources.displayMetrics.density, fontScale,
                FontScaleCurves.forScale(fontScale) ?: LinearFontScale(fontScale)
            )
        }

        @JvmStatic
        fun DialogHost(navigator: DialogRouter, composer: ComposerHandle, changed: Int) {
            composer.startRestartGroup(294589392)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(navigator)) 4 else 2) or changed
            } else {
                changed
            }
            // Shows each visible back stack entry of the dialog navigator as a dialog window.
            // visibleEntries starts with entries that are at least STARTED and is kept up to date
            // by PopulateVisibleEntries. transitioning is a remembered list shared by every
            // DialogContent and by the transition effect.
            if ((dirty and 3) != 2 || !composer.getSkipping()) {
                val stateHolder = SaveableUtils.rememberStateHolder(composer)
                val backStack = RuntimeUtils.collectAsValue(navigator.navState().backStack, composer)
                val entries = backStack.value as List<*>
                // In inspection mode lifecycles are not checked, so every back stack entry counts
                // as visible.
                val inspection = composer.consume(InspectionMode.LOCAL) as Boolean
                val entriesChanged = composer.changed(entries)
                var visibleValue = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (entriesChanged || visibleValue === empty) {
                    // A new StateList is made whenever the entries list changes. An entry is kept
                    // when its lifecycle state compares at or above STARTED.
                    val visible = StateList()
                    visibleValue = visible
                    val started = ArrayList<Any?>()
                    for (item in entries) {
                        val entry = item as BackStackEntry
                        if (inspection || entry.lifecycle.currentState.compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
                            started.add(item)
                        }
                    }
                    visible.addAll(started)
                    composer.updateRememberedValue(visibleValue)
                }
                val visibleEntries = visibleValue as StateList
                // PopulateVisibleEntries is always given the current backStack.value, so each
                // entry gets its lifecycle effect even when it is not yet in visibleEntries.
                PopulateVisibleEntries(visibleEntries, backStack.value as List<*>, composer, 0)
                val transitions = RuntimeUtils.collectAsValue(navigator.navState().transitionsInProgress, composer)
                var transitioningValue = composer.rememberedValue()
                // transitioning is created once with no keys and survives back stack changes.
                // Entries are added to it or removed from it only by the code it is passed to.
                if (transitioningValue === empty) {
                    transitioningValue = StateList()
                    composer.updateRememberedValue(transitioningValue)
                }
                val transitioning = transitioningValue as StateList
                composer.startReplaceGroup(1361037007)
                val iterator = visibleEntries.listIterator() as StateListIterator
                while (iterator.hasNext()) {
                    var navigatorChanged = true
                    val entry = iterator.next() as BackStackEntry
                    val destination = entry.destination as DialogRoute
                    // navigatorChanged is true only when the navigator's slot reads 4. The dismiss
                    // action is then rebuilt either for a new entry instance or for a new
                    // navigator.
                    if ((dirty and 0xe) != 4) {
                        navigatorChanged = false
                    }
                    val dismissChanged = composer.changedInstance(entry) or navigatorChanged
                    var dismiss = composer.rememberedValue()
                    if (dismissChanged || dismiss === empty) {
                        dismiss = DismissDialogAction(navigator, 0, entry)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as () -> Unit
                    val content = Lambdas.rememberLambda(
                        1129586364, DialogContent(entry, navigator, stateHolder, transitioning, destination, 0), composer
                    )
                    // Each window gets the dismiss action, the route's own properties and a
                    // DialogContent slot built from the entry, the navigator, the saveable state
                    // holder, transitioning and the route.
                    DialogWindow.show(onDismiss, destination.properties, content, composer, 384)
                }
                composer.end(false)
                val inProgress = transitions.value as Set<*>
                // The transition effect is rebuilt when the transitions state holder or the
                // navigator changes. launchedEffectWithTwoKeys then gets the current in-progress
                // set and transitioning as its keys.
                val effectChanged = composer.changed(transitions) or ((dirty and 0xe) == 4)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === empty) {
                    effect = DialogTransitionEffect(transitions, navigator, transitioning, null)
                    composer.updateRememberedValue(effect)
                }
                RuntimeUtils.launchedEffectWithTwoKeys(inProgress, transitioning, effect as Function2<Any?, Any?, Any?>, composer)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DialogHostRestart(changed, 0, navigator)
            }
        }

        @JvmStatic
        fun AppLogo(modifier: UiModifier, composer: ComposerHandle, changed: Int) {
            composer.startRestartGroup(505351535)
            // Draws OnboardingComposables.logoContent on a transparent circular surface whose
            // modifier is the caller's modifier passed through c_2.i with 24. modifier is the only
            // argument, so it is the only thing that decides skipping.
            val dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                SurfaceComponent.surface(
                    androidx.compose.foundation.layout.c_2.i(modifier, 24f), Shapes.CIRCLE, Colors.TRANSPARENT, 0L, 0.0f, 0.0f, null,
                    OnboardingComposables.logoContent, composer, 12583296, 120
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // ModifierRestart is also used by SectionDivider; here it gets changed, 1 and the
                // modifier.
                scope.updateBlock = ModifierRestart(changed, 1, modifier)
            }
        }

        @JvmStatic
        fun GoogleSignInOptions(
            isLoading: Boolean,
            googleAvailable: Boolean,
            onContinueWithGoogle: () -> Unit,
            onShowManualEntry: () -> Unit,
            composer: ComposerHandle,
            changed: Int
        ) {
            composer.startRestartGroup(-346864438)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(isLoading)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(googleAvailable)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onContinueWithGoogle)) 256 else 128)
            }
            val flags = if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onShowManualEntry)) 2048 else 1024) else dirty
            // Four slots, so mask 0x493 is tested against 1170 (0x492): all four arguments must
            // read unchanged and the lowest bit must be clear for the body to be skipped.
            if ((flags and 0x493) == 1170 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // A column spaced 20 holds the Google button, an optional notice, and a row that
                // calls onShowManualEntry. The Google button is enabled only when not loading and
                // googleAvailable is true. The manual row depends only on isLoading.
                val root = EmptyModifier.INSTANCE
                val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(20f), Alignments.START, composer, 6)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierUtils.materialize(composer, fillWidth)
                val factory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                RuntimeUtils.setNodeProperty(composer, columnPolicy, setPolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                RuntimeUtils.setNodeProperty(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                RuntimeUtils.setNodeProperty(composer, materialized, setModifier)
                val googleEnabled = !isLoading && googleAvailable
                val buttonModifier = androidx.compose.foundation.layout.c_2.d(fillWidth, 56f)
                val shape = Shapes.rounded(28f)
                // The container and content colors are fixed ARGB values. The disabled colors
                // reuse the same two at alpha 0.45 and 0.8, so a disabled button keeps its colors
                // but fainter.
                val brandColor = ColorValues.fromArgb(4279923688L)
                val white = ColorValues.fromArgb(4294967295L)
                // LoadingLabel over 1 and isLoading supplies the label. (flags shr 6) and 0xe
                // moves onContinueWithGoogle's bits from slot 2 to slot 0 for the button.
                MaterialComponents.button(
                    onContinueWithGoogle, buttonModifier, googleEnabled, shape,
                    ButtonStyles.buttonColors(
                        brandColor, white, Colors.withAlpha(0.45f, ColorValues.fromArgb(4279923688L)), Colors.withAlpha(0.8f, white), composer, 0
                    ),
                    ButtonStyles.elevation(2, 30), null, null, null,
                    Lambdas.rememberLambda(1670250928, LoadingLabel(1, isLoading), composer), composer,
                    ((flags shr 6) and 0xe) or 0x30000030, 448
                )
                composer.startReplaceGroup(896477142)
                if (!googleAvailable) {
                    // The notice appears only when googleAvailable is false. It is full width,
                    // small, in the secondary color, and uses TextAlignment(3).
                    val unavailable = StringResources.get(R.string.google_sign_in_unavailable, composer)
                    val smallStyle = (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as ThemeTypography).bodySmall
                    TextComponents.text(
                        unavailable, fillWidth, (composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors).secondaryText, 0L, null, null, null,
                        0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, smallStyle, composer, 48, 0, 65016
                    )
                }
                composer.end(false)
                // The manual row's modifier is built from fillWidth, the enabled flag !isLoading,
                // onShowManualEntry and a padding of 8. The row centres the text and the arrow
                // both ways.
                val manualModifier = androidx.compose.foundation.layout.b_2.i(
                    androidx.compose.foundation.a_2.e(fillWidth, !isLoading, null, onShowManualEntry, 6), 0.0f, 8f, 1
                )
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.CENTER, Alignments.CENTER_VERTICALLY, composer, 54)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap()
                val rowModifier = ModifierUtils.materialize(composer, manualModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeUtils.setNodeProperty(composer, rowPolicy, setPolicy)
                RuntimeUtils.setNodeProperty(composer, rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    NodeUtils.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                RuntimeUtils.setNodeProperty(composer, rowModifier, setModifier)
                TextComponents.text(
                    StringResources.get(R.string.continue_without_google, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextAppearance.copyWith(
                        (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as ThemeTypography).title, 0L, 0L, FontWeights.MEDIUM, null, 0L,
                        null, 0, 0L, null, null, 16777211
                    ),
                    composer, 0, 0, 65534
                )
                // The arrow is cached in IconCache.keyboardArrowRight, so it is built once. Its
                // nodes trace (8.59,16.59), (13.17,12), (8.59,7.41), (10,6), then relative steps
                // to (16,12), (10,18) and back by -1.41 each way to (8.59,16.59).
                var arrowIcon = IconCache.keyboardArrowRight
                if (arrowIcon == null) {
                    val builder = VectorBuilder("AutoMirrored.Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                    val fill = SolidFill(Colors.BLACK)
                    val nodes = ArrayList<Any>(32)
                    nodes.add(MoveNode(8.59f, 16.59f))
                    nodes.add(LineNode(13.17f, 12.0f))
                    nodes.add(LineNode(8.59f, 7.41f))
                    nodes.add(LineNode(10.0f, 6.0f))
                    nodes.add(RelativeLineNode(6.0f, 6.0f))
                    nodes.add(RelativeLineNode(-6.0f, 6.0f))
                    nodes.add(RelativeLineNode(-1.41f, -1.41f))
                    nodes.add(PathNodes.CLOSE)
                    VectorBuilder.addPath(builder, nodes, fill)
                    arrowIcon = builder.build()
                    IconCache.keyboardArrowRight = arrowIcon
                }
                IconComponent.icon(arrowIcon, null, androidx.compose.foundation.layout.c_2.i(root, 22f), 0L, composer, 432, 8)
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = GoogleOptionsRestart(isLoading, googleAvailable, onContinueWithGoogle, onShowManualEntry, changed)
            }
        }

        @JvmStatic
        fun packInts(first: Int, second: Int): Long {
            // first goes into the high 32 bits and second into the low 32. second is masked so
            // that a negative value does not fill the high half through sign extension. Example:
            // packInts(1, 1) = 4294967297, and packIntPair splits that value back into 1 and 1.
            return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
        }

        @JvmStatic
        fun SectionCard(
            modifier: UiModifier,
            contentPadding: Padding?,
            content: ComposableBlock,
            composer: ComposerHandle,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-75978597)
            // A card surface with rounded top corners and a fixed container color; BoundComposable
            // wraps the content with the padding. Bit 2 of defaults means the caller omitted
            // contentPadding.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val paddingDefaulted = defaults and 2
            var padding: Padding? = contentPadding
            // When padding is defaulted, its slot is filled with 0x30, which includes the
            // "unchanged" bit 16, so it never blocks skipping. contentPadding is then not compared
            // at all.
            if (paddingDefaulted != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 32 else 16)
            }
            val flags = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(content)) 256 else 128) else dirty
            if ((flags and 0x93) == 146 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (paddingDefaulted != 0) {
                    val zero = 0f
                    // A defaulted padding becomes a PaddingImpl of four zeros just before drawing.
                    // The restarter keeps defaults too, so a restart replaces the padding with
                    // zeros again.
                    padding = PaddingImpl(zero, zero, zero, zero)
                }
                val cardModifier = modifier.then(androidx.compose.foundation.layout.c_2.c)
                val radius = CardStyle.CORNER_RADIUS
                SurfaceComponent.surface(
                    cardModifier, Shapes.roundedTop(radius, radius), CardStyle.containerColor(composer),
                    (composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors).cardColor, 0.0f, 0.0f, null,
                    Lambdas.rememberLambda(248725558, BoundComposable(padding, 1, content), composer), composer, 12582912, 112
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CardRestarter(modifier, padding, content, changed, defaults)
            }
        }

        @JvmStatic
        fun ManualEntryForm(
            changed: Int,
            composer: ComposerHandle,
            displayName: String,
            onRegister: () -> Unit,
            onBack: () -> Unit,
            onDisplayNameChange: (String) -> Unit,
            isLoading: Boolean
        ) {
            // A name field, a register button, and a back text button aligned to the end. changed
            // comes first in the parameter list, so callers pass it before composer. Its slots
            // still follow displayName, isLoading, onDisplayNameChange, onRegister, onBack.
            composer.startRestartGroup(-1911554019)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(displayName)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isLoading)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDisplayNameChange)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRegister)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBack)) 16384 else 8192)
            }
            // Five slots, so mask 0x2493 is tested against 9362 (0x2492). All five arguments must
            // read unchanged for the body to be skipped.
            if ((dirty and 0x2493) == 9362 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(16f), Alignments.START, composer, 6)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierUtils.materialize(composer, fillWidth)
                val factory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeUtils.setNodeProperty(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                RuntimeUtils.setNodeProperty(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeUtils.setNodeProperty(composer, materialized, NodeSetters.SET_MODIFIER)
                // The field and the back button share the same enabled flag: both are off only
                // while isLoading is true.
                val fieldEnabled = !isLoading
                val backEnabled = fieldEnabled
                val label = OnboardingComposables.nameFieldLabel
                // The text field's changed combines displayName's slot 0 with onDisplayNameChange,
                // which (dirty shr 3) and 0x70 moves from slot 2 to slot 1.
                TextFields.outlinedTextField(
                    displayName, onDisplayNameChange, fillWidth, fieldEnabled, false, null, label, null, null, null, null, null, null, false, null,
                    null, null, true, 0, 0, null, null, null, composer,
                    (dirty and 0xe) or 0x180180 or ((dirty shr 3) and 0x70), 12582912, 0, 8257456
                )
                // Register needs no load in progress; a blank name is refused by onRegister with
                // its message. (dirty shr 9) and 0xe moves onRegister's slot to the first position.
                MaterialComponents.button(
                    onRegister, fillWidth, !isLoading, null, null, null, null, null, null,
                    Lambdas.rememberLambda(-237497225, LoadingLabel(2, isLoading), composer), composer, ((dirty shr 9) and 0xe) or 0x30000030,
                    504
                )
                val end = Alignments.END
                // (dirty shr 12) and 0xe moves onBack from slot 4 (0xe000) to slot 0, where the
                // text button expects its onClick.
                MaterialComponents.textButton(
                    onBack, HorizontalAlignElement(end), backEnabled, null, null, null, null, null, null, OnboardingComposables.backContent,
                    composer, ((dirty shr 12) and 0xe) or 0x30000000, 504
                )
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ManualEntryRestart(displayName, isLoading, onDisplayNameChange, onRegister, onBack, changed)
            }
        }

        @JvmStatic
        fun PopulateVisibleEntries(visibleEntries: StateList, backStack: List<*>, composer: ComposerHandle, changed: Int) {
            // For every back stack entry, installs a disposable effect keyed on that entry's
            // lifecycle, running a LifecycleEffect built from visibleEntries, the entry and the
            // inspection flag. That effect object is rebuilt when any of those three changes.
            composer.startRestartGroup(1537894851)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(visibleEntries)) 4 else 2) or changed
            } else {
                changed
            }
            val flags = if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(backStack)) 32 else 16) else dirty
            // Two slots: 0x13 against 18 requires both visibleEntries and backStack to read
            // unchanged, by identity, before the body is skipped.
            if ((flags and 0x13) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val inspection = composer.consume(InspectionMode.LOCAL) as Boolean
                for (entry in backStack as List<BackStackEntry>) {
                    val lifecycle = entry.lifecycle
                    val effectChanged = composer.changed(inspection) or composer.changedInstance(visibleEntries) or composer.changedInstance(entry)
                    var observer = composer.rememberedValue()
                    if (effectChanged || observer === ComposerConstants.EMPTY) {
                        observer = LifecycleEffect(visibleEntries, entry, inspection)
                        composer.updateRememberedValue(observer)
                    }
                    RuntimeUtils.disposableEffect(lifecycle, observer as (Any?) -> Any?, composer)
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = VisibleEntriesRestart(changed, 0, visibleEntries, backStack)
            }
        }

        @JvmStatic
        fun ExpandableSection(
            title: String,
            subtitle: String?,
            expanded: Boolean,
            onToggle: () -> Unit,
            modifier: UiModifier?,
            content: ComposableBlock,
            composer: ComposerHandle,
            changed: Int
        ) {
            // A section with a header row that calls onToggle, a title with an optional subtitle,
            // and a chevron for the current expanded value. After the header come the content,
            // passed to a_2.c with expanded, and a divider. expanded belongs to the caller; this
            // function only forwards taps.
            composer.startRestartGroup(334090647)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(title)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(subtitle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(expanded)) 256 else 128)
            }
            // Slot 4 is filled with 0x6000 instead of being compared. The skip test below checks
            // slots 0 to 3 and 5 with mask 0x12493 against 74898, which is 0x12492.
            val withToggle = (if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onToggle)) 2048 else 1024) else dirty) or 0x6000
            val flags = if ((0x30000 and changed) == 0) withToggle or (if (composer.changedInstance(content)) 131072 else 65536) else withToggle
            val usedModifier: UiModifier?
            if ((flags and 0x12493) == 74898 && composer.getSkipping()) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val root = EmptyModifier.INSTANCE
                val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                val topArrangement = Arrangements.TOP
                val start = Alignments.START
                val columnPolicy = ColumnPolicies.columnPolicy(topArrangement, start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierUtils.materialize(composer, fillWidth)
                val factory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                RuntimeUtils.setNodeProperty(composer, columnPolicy, setPolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                RuntimeUtils.setNodeProperty(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                RuntimeUtils.setNodeProperty(composer, materialized, setModifier)
                // The header modifier is built from fillWidth, onToggle and a padding of 12. The
                // row places its children from the start and centres them vertically.
                val headerModifier = androidx.compose.foundation.layout.b_2.i(
                    androidx.compose.foundation.a_2.e(fillWidth, false, null, onToggle, 7), 0.0f, 12f, 1
                )
                val centerVertically = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap()
                val rowModifier = ModifierUtils.materialize(composer, headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeUtils.setNodeProperty(composer, rowPolicy, setPolicy)
                RuntimeUtils.setNodeProperty(composer, rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    NodeUtils.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                RuntimeUtils.setNodeProperty(composer, rowModifier, setModifier)
                val weighted = RowScopeImpl.INSTANCE.weightOne(root, true)
                val textPolicy = ColumnPolicies.columnPolicy(topArrangement, start, composer, 0)
                val textKeyHash = composer.compoundKeyHash
                val textLocalMap = composer.currentCompositionLocalMap()
                val textModifier = ModifierUtils.materialize(composer, weighted)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeUtils.setNodeProperty(composer, textPolicy, setPolicy)
                RuntimeUtils.setNodeProperty(composer, textLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != textKeyHash) {
                    NodeUtils.applyKeyHash(textKeyHash, composer, textKeyHash, setKeyHash)
                }
                RuntimeUtils.setNodeProperty(composer, textModifier, setModifier)
                val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
                TextComponents.text(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextAppearance.copyWith(
                        (composer.consume(typographyLocal) as ThemeTypography).title, 0L, 0L, FontWeights.SEMI_BOLD, null, 0L, null, 0, 0L, null,
                        null, 16777211
                    ),
                    composer, flags and 0xe, 0, 65534
                )
                composer.startReplaceGroup(-1486014818)
                // The subtitle is emitted only when it is non-null and not blank, so a
                // whitespace-only subtitle shows nothing. (flags shr 3) and 0xe moves its bits
                // from slot 1 to slot 0.
                if (subtitle != null && !subtitle.isBlank()) {
                    val smallStyle = (composer.consume(typographyLocal) as ThemeTypography).bodySmall
                    val secondary = (composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors).secondaryText
                    TextComponents.text(
                        subtitle, androidx.compose.foundation.layout.b_2.j(root, 0.0f, 2f, 0.0f, 0.0f, 13), secondary, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, smallStyle, composer, ((flags shr 3) and 0xe) or 0x30, 0, 65528
                    )
                }
                composer.end(false)
                composer.end(true)
                var icon: VectorImage?
                if (expanded) {
                    // The chevron is chosen by expanded. The open chevron is cached in
                    // Helpers.expandLessIcon and the closed one in this companion's
                    // expandMoreIcon, each built the first time it is needed.
                    icon = Helpers.expandLessIcon
                    if (icon == null) {
                        val builder = VectorBuilder("Filled.ExpandLess", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidFill(Colors.BLACK)
                        val nodes = ArrayList<Any>(32)
                        // Traces (12,8), then steps to (6,14), (7.41,15.41), (12,10.83),
                        // (16.59,15.41) and (18,14), and closes back to (12,8).
                        nodes.add(MoveNode(12.0f, 8.0f))
                        nodes.add(RelativeLineNode(-6.0f, 6.0f))
                        nodes.add(RelativeLineNode(1.41f, 1.41f))
                        nodes.add(LineNode(12.0f, 10.83f))
                        nodes.add(RelativeLineNode(4.59f, 4.58f))
                        nodes.add(LineNode(18.0f, 14.0f))
                        nodes.add(PathNodes.CLOSE)
                        VectorBuilder.addPath(builder, nodes, fill)
                        icon = builder.build()
                        Helpers.expandLessIcon = icon
                    }
                } else {
                    icon = expandMoreIcon
                    if (icon == null) {
                        val builder = VectorBuilder("Filled.ExpandMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidFill(Colors.BLACK)
                        val nodes = ArrayList<Any>(32)
                        // Traces (16.59,8.59), (12,13.17), (7.41,8.59) and (6,10), then steps to
                        // (12,16) and (18,10), and closes back to the start.
                        nodes.add(MoveNode(16.59f, 8.59f))
                        nodes.add(LineNode(12.0f, 13.17f))
                        nodes.add(LineNode(7.41f, 8.59f))
                        nodes.add(LineNode(6.0f, 10.0f))
                        nodes.add(RelativeLineNode(6.0f, 6.0f))
                        nodes.add(RelativeLineNode(6.0f, -6.0f))
                        nodes.add(PathNodes.CLOSE)
                        VectorBuilder.addPath(builder, nodes, fill)
                        icon = builder.build()
                        expandMoreIcon = icon
                    }
                }
                val colorsLocal = ThemeLocals.LOCAL_COLORS
                // The chevron is tinted with the theme's secondary text color.
                IconComponent.icon(icon, null, null, (composer.consume(colorsLocal) as ThemeColors).secondaryText, composer, 48, 4)
                composer.end(true)
                val enter = Transitions.defaultEnter()
                // packInts(1, 1) gives the packed 1-by-1 size passed with 400 to Specs.spring. The
                // resulting spec is used for the shrink exit.
                val threshold = packInts(1, 1)
                val springSpec = Specs.spring(400.0f, PackedSize(threshold), 1)
                val bottom = Alignments.BOTTOM
                val shrinkTarget = SizeLambda.DEFAULT
                // bottom is Alignments.BOTTOM, so the first test fails and bottom == bottom holds.
                // BOTTOM_CENTER is therefore always chosen for the shrink.
                val alignment = if (bottom == Alignments.TOP) Alignments.TOP_CENTER else if (bottom == bottom) Alignments.BOTTOM_CENTER else Alignments.CENTER
                val transform = TransformLambda(5, shrinkTarget)
                // a_2.c receives expanded, the default enter transition, an exit built from
                // ShrinkData with the alignment, TransformLambda and the spring, and the content
                // wrapped in WrappedSlot. (flags shr 3) and 0x70 moves expanded's bits from slot 2
                // into the 0x70 position of its changed value.
                androidx.compose.animation.a_2.c(
                    expanded, null, enter,
                    ExitSpec(TransitionData(null, ShrinkData(alignment, transform, springSpec, true), null, false, null, 59)), null,
                    Lambdas.rememberLambda(114449893, WrappedSlot(content, 1), composer), composer, 0x186c06 or ((flags shr 3) and 0x70)
                )
                // The divider uses the theme divider color at half alpha and is drawn under the
                // content whether or not the section is expanded.
                MaterialComponents.divider(null, 0.0f, Colors.withAlpha(0.5f, (composer.consume(colorsLocal) as ThemeColors).divider), composer, 0, 3)
                composer.end(true)
                usedModifier = root
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ExpandableRestart(title, subtitle, expanded, onToggle, usedModifier, content, changed)
            }
        }

        @JvmStatic
        fun InfoRow(title: String, subtitle: String?, detail: String?, modifier: UiModifier?, composer: ComposerHandle, changed: Int) {
            // A padded column holds a semi-bold title, an optional subtitle 2 below it and an
            // optional detail 4 below that, followed by a divider at half the divider color's
            // alpha. Subtitle and detail are each shown only when non-blank.
            composer.startRestartGroup(-2000391011)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(title)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(subtitle)) 32 else 16)
            }
            // Modifier's slot 3 is filled with 0xc00 rather than compared. The skip test then
            // checks title, subtitle and detail, with mask 0x493 against 1170.
            val flags = (if ((changed and 0x180) == 0) dirty or (if (composer.changed(detail)) 256 else 128) else dirty) or 0xc00
            val usedModifier: UiModifier?
            if ((flags and 0x493) == 1170 && composer.getSkipping()) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val root = EmptyModifier.INSTANCE
                val padded = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a, 0.0f, 12f, 1)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierUtils.materialize(composer, padded)
                val factory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeUtils.setNodeProperty(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                RuntimeUtils.setNodeProperty(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeUtils.setNodeProperty(composer, materialized, NodeSetters.SET_MODIFIER)
                val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
                TextComponents.text(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextAppearance.copyWith(
                        (composer.consume(typographyLocal) as ThemeTypography).title, 0L, 0L, FontWeights.SEMI_BOLD, null, 0L, null, 0, 0L, null,
                        null, 16777211
                    ),
                    composer, flags and 0xe, 0, 65534
                )
                composer.startReplaceGroup(-1322760562)
                if (subtitle != null && !subtitle.isBlank()) {
                    val smallStyle = (composer.consume(typographyLocal) as ThemeTypography).bodySmall
                    val secondary = (composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors).secondaryText
                    // (flags shr 3) and 0xe moves subtitle's bits from slot 1 to slot 0 for its
                    // text. Detail's text below uses shr 6 to move its bits from slot 2.
                    TextComponents.text(
                        subtitle, androidx.compose.foundation.layout.b_2.j(root, 0.0f, 2f, 0.0f, 0.0f, 13), secondary, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, smallStyle, composer, ((flags shr 3) and 0xe) or 0x30, 0, 65528
                    )
                }
                composer.end(false)
                composer.startReplaceGroup(-1322750938)
                if (detail != null && !detail.isBlank()) {
                    val smallStyle = (composer.consume(typographyLocal) as ThemeTypography).bodySmall
                    val secondary = (composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors).secondaryText
                    TextComponents.text(
                        detail, androidx.compose.foundation.layout.b_2.j(root, 0.0f, 4f, 0.0f, 0.0f, 13), secondary, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, smallStyle, composer, ((flags shr 6) and 0xe) or 0x30, 0, 65528
                    )
                }
                composer.end(false)
                composer.end(true)
                MaterialComponents.divider(
                    null, 0.0f, Colors.withAlpha(0.5f, (composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors).divider), composer, 0, 3
                )
                usedModifier = root
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RowRestarter(title, subtitle, detail, usedModifier, changed, 6)
            }
        }

        @JvmStatic
        fun InfoCard(item: InfoItem, modifier: UiModifier?, composer: ComposerHandle, changed: Int) {
            composer.startRestartGroup(2100144180)
            val usedModifier: UiModifier?
            val dirty = (if ((changed and 6) == 0) (if (composer.changed(item)) 4 else 2) or changed else changed) or 0x30
            // A rounded card whose color depends on SettingsPalette.isDark. Its content is
            // ContentSlot over the item, an expanded flag and the Context. Slot 1 is filled with
            // 0x30, so only item is compared when deciding to skip.
            if ((dirty and 0x13) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val root = EmptyModifier.INSTANCE
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                composer.startReplaceGroup(-550492119)
                // The expanded flag starts false and goes back to false whenever item.title or
                // item.message differ from the previous composition. Other changes to the item
                // keep the current flag.
                val itemChanged = composer.changed(item.title) or composer.changed(item.message)
                var expandedValue = composer.rememberedValue()
                if (itemChanged || expandedValue === ComposerConstants.EMPTY) {
                    expandedValue = RuntimeUtils.mutableValueOf(false, SentinelValue.STRUCTURAL_POLICY)
                    composer.updateRememberedValue(expandedValue)
                }
                val expandedState = expandedValue as MutableValue
                composer.end(false)
                val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                val shape = Shapes.rounded(12f)
                composer.startReplaceGroup(1118638214)
                val color = if (SettingsPalette.isDark(composer)) ColorValues.fromArgb(4280951832L) else ColorValues.fromArgb(4294965473L)
                composer.end(false)
                SurfaceComponent.surface(
                    fillWidth, shape, color, 0L, 0.0f, 0.0f, null,
                    Lambdas.rememberLambda(-995998385, ContentSlot(item, expandedState, context, 5), composer), composer, 12582912, 120
                )
                usedModifier = root
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // ScreenRestarter is also used by ContactListScreen. Here it gets the item, the
                // modifier, changed and 3.
                scope.updateBlock = ScreenRestarter(item, usedModifier, changed, 3)
            }
        }

        @JvmStatic
        fun LinkCard(url: String, modifier: UiModifier?, composer: ComposerHandle, changed: Int) {
            composer.startRestartGroup(-2059189610)
            // A rounded card for a URL that can be clicked. Slot 1 is filled with 0x30, so only
            // url is compared when deciding to skip.
            val dirty = (if ((changed and 6) == 0) (if (composer.changed(url)) 4 else 2) or changed else changed) or 0x30
            val usedModifier: UiModifier?
            if ((dirty and 0x13) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val root = EmptyModifier.INSTANCE
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                var scopeHolder = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (scopeHolder === empty) {
                    val holder = ScopeHolder(RuntimeUtils.createEffectScope(composer))
                    composer.updateRememberedValue(holder)
                    scopeHolder = holder
                }
                val coroutineScope = (scopeHolder as ScopeHolder).scope
                composer.startReplaceGroup(1200232484)
                // urlDirty == 4 holds only when the check above found a new url. Using that one
                // test for the preview, loading, failed and display-text values resets all four
                // together, so the card never shows a mix of old and new url state.
                val urlDirty = dirty and 0xe
                val previewChanged = urlDirty == 4
                var previewValue = composer.rememberedValue()
                val policy = SentinelValue.STRUCTURAL_POLICY
                if (previewChanged || previewValue === empty) {
                    previewValue = RuntimeUtils.mutableValueOf(null, policy)
                    composer.updateRememberedValue(previewValue)
                }
                val preview = previewValue as MutableValue
                composer.end(false)
                composer.startReplaceGroup(1200234839)
                val loadingChanged = urlDirty == 4
                var loadingValue = composer.rememberedValue()
                if (loadingChanged || loadingValue === empty) {
                    loadingValue = RuntimeUtils.mutableValueOf(false, policy)
                    composer.updateRememberedValue(loadingValue)
                }
                val loading = loadingValue as MutableValue
                composer.end(false)
                composer.startReplaceGroup(1200236919)
                val failedChanged = urlDirty == 4
                var failedValue = composer.rememberedValue()
                if (failedChanged || failedValue === empty) {
                    failedValue = RuntimeUtils.mutableValueOf(false, policy)
                    composer.updateRememberedValue(failedValue)
                }
                val failed = failedValue as MutableValue
                composer.end(false)
                composer.startReplaceGroup(1200238764)
                val displayChanged = urlDirty == 4
                var displayValue = composer.rememberedValue()
                if (displayChanged || displayValue === empty) {
                    // LinkUtils.displayText runs only on the first pass and when url changes.
                    // Other recompositions reuse the stored string.
                    displayValue = LinkUtils.displayText(url)
                    composer.updateRememberedValue(displayValue)
                }
                val displayUrl = displayValue as String
                composer.end(false)
                val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                // Clicks are ignored while loading is true. loading is read here, so a change to
                // it recomposes the card.
                val clickEnabled = !(loading.value as Boolean)
                composer.startReplaceGroup(1200244943)
                // The load action is rebuilt when any of the three states, the Context, the url or
                // the coroutine scope changes. It therefore always captures the current ones.
                val clickChanged = composer.changed(preview) or composer.changedInstance(context) or (urlDirty == 4) or
                    composer.changed(failed) or composer.changed(loading) or composer.changedInstance(coroutineScope)
                var loadAction = composer.rememberedValue()
                if (clickChanged || loadAction === empty) {
                    // LoadLinkAction takes typed states: the preview, then failed in its load-started
                    // slot (set when a load starts, so failed shows once loading ends without a
                    // preview), then loading.
                    val action = LoadLinkAction(
                        context, url, coroutineScope, preview as androidx.compose.runtime.MutableState<app.contacts.permissions.LinkPreview?>,
                        failed as androidx.compose.runtime.MutableState<Boolean>, loading as androidx.compose.runtime.MutableState<Boolean>
                    )
                    composer.updateRememberedValue(action)
                    loadAction = action
                }
                val onClick = loadAction as () -> Unit
                composer.end(false)
                val clickable = androidx.compose.foundation.a_2.e(fillWidth, clickEnabled, null, onClick, 6)
                val shape = Shapes.rounded(12f)
                composer.startReplaceGroup(1246773260)
                // The surface color is chosen by SettingsPalette.isDark. LinkPreviewContent gets
                // the display text and the three states to show the preview, the loading state or
                // the failure.
                val color = if (SettingsPalette.isDark(composer)) ColorValues.fromArgb(4280955200L) else ColorValues.fromArgb(4293850109L)
                composer.end(false)
                SurfaceComponent.surface(
                    clickable, shape, color, 0L, 0.0f, 0.0f, null,
                    Lambdas.rememberLambda(1983602139, LinkPreviewContent(displayUrl, preview, loading, failed), composer), composer,
                    12582912, 120
                )
                usedModifier = root
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LinkCardRestart(url, usedModifier, changed, 2)
            }
        }

        @JvmStatic
        fun SectionDivider(modifier: UiModifier?, composer: ComposerHandle, changed: Int) {
            var current = modifier
            composer.startRestartGroup(-225973713)
            // (changed or 6) and 3 equals 2 exactly when the lowest bit of changed is clear. That
            // bit alone decides skipping. The divider gets a padding of 8 and the theme divider
            // color at 0.45 alpha.
            if (((changed or 6) and 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                current = EmptyModifier.INSTANCE
                MaterialComponents.divider(
                    androidx.compose.foundation.layout.b_2.i(current, 0.0f, 8f, 1), 0.0f,
                    Colors.withAlpha(0.45f, (composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors).divider), composer, 0, 2
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ModifierRestart(changed, 0, current)
            }
        }

        @JvmStatic
        fun CodeCard(code: String, revealed: Boolean, modifier: UiModifier?, composer: ComposerHandle, changed: Int) {
            composer.startRestartGroup(-1222706966)
            val dirty = if ((changed and 6) == 0) {
                // Slot 0 is compared by equality on code. Slot 2 is filled with 0x180, so only
                // code and revealed decide skipping.
                changed or (if (composer.changed(code)) 4 else 2)
            } else {
                changed
            }
            val flags = (if ((changed and 0x30) == 0) dirty or (if (composer.changed(revealed)) 32 else 16) else dirty) or 0x180
            val usedModifier: UiModifier?
            if ((flags and 0x93) == 146 && composer.getSkipping()) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val root = EmptyModifier.INSTANCE
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                composer.startReplaceGroup(-1491184284)
                // shownState starts false and is reset whenever the code slot reads changed. A new
                // code therefore starts hidden unless revealed is set.
                val codeChanged = (flags and 0xe) == 4
                var shownValue = composer.rememberedValue()
                if (codeChanged || shownValue === ComposerConstants.EMPTY) {
                    shownValue = RuntimeUtils.mutableValueOf(false, SentinelValue.STRUCTURAL_POLICY)
                    composer.updateRememberedValue(shownValue)
                }
                val shownState = shownValue as MutableValue
                composer.end(false)
                // showCode is false only when both revealed and shownState are false. Either one
                // alone shows the code. CodeCardContent also receives shownState, so it can change
                // it.
                val showCode = if (!revealed && !(shownState.value as Boolean)) false else true
                val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                val shape = Shapes.rounded(12f)
                composer.startReplaceGroup(-2074560074)
                val color = if (SettingsPalette.isDark(composer)) ColorValues.fromArgb(4279974447L) else ColorValues.fromArgb(4293326058L)
                composer.end(false)
                SurfaceComponent.surface(
                    fillWidth, shape, color, 0L, 0.0f, 0.0f, null,
                    Lambdas.rememberLambda(1580340677, CodeCardContent(code, showCode, shownState, context), composer), composer, 12582912, 120
                )
                usedModifier = root
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The same StepRestarter class used by ContactSyncStep, built here from code,
                // revealed, the modifier and changed, with 2 where ContactSyncStep passes 3.
                scope.updateBlock = StepRestarter(code, revealed, usedModifier, changed, 2)
            }
        }

        @JvmStatic
        fun requireJsonEncoder(encoder: EncoderApi) {
            // Throws IllegalStateException naming the actual encoder class unless encoder is a
            // JsonWriter. Nothing is returned on success.
            if ((encoder as? JsonWriter) == null) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + encoder::class
                )
            }
        }

        @JvmStatic
        fun requireJsonDecoder(decoder: DecoderApi): JsonReader {
            // Same check for decoding, but it returns the cast JsonReader. The safe cast followed
            // by the throw means the returned value is never null.
            val reader = decoder as? JsonReader
            if (reader == null) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + decoder::class
                )
            }
            return reader
        }

        @JvmStatic
        fun clip(modifier: UiModifier, shape: ClipShape): UiModifier {
            // The same a_2.b call as clipToBounds, with the caller's shape in place of null and a
            // different final int.
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, shape, true, 124927)
        }
    }
}
