/*
 * Packs ten unrelated one-argument callbacks into one class, selected by kind and applied to the
 * captured contact object. Each branch casts both the captured object and the argument to the
 * types it expects, so a mismatched pairing fails with ClassCastException. The branches cover
 * opening a chat, building list keys, index letters and headers, describing and building
 * kotlinx.serialization descriptors, and setting the messages list filter. Branches with no result
 * return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.contacts

import android.content.Context
import app.contacts.model.ContactEntry
import app.contacts.permissions.ContactIntents
import app.messages.FilterMode
import app.messages.MessagesViewModel
import app.messages.NewMessageViewModel
import kotlinx.coroutines.flow.update
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer

/** Several one-argument callbacks sharing one class; [kind] selects which one runs on [contact]. */
class ContactNumberCallback(
    private val contact: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? = when (kind) {
        0 -> {
            val number = any as String
            ContactIntents.openChat(contact as Context, number)
            Unit
        }
        1 -> {
            val contactItem = any as ContactEntry
            // Builds a key from the section header and the entry id, e.g. header "A" and id 42
            // give "A-42".
            val section = contact as ContactListSection
            "${section.header}-${contactItem.id}"
        }
        2 -> {
            val entry = any as ContactEntry
            (contact as ContactsViewModel).indexLetter(entry.name)
        }
        3 -> {
            val index = any as Int
            val descriptor = contact as SerialDescriptorImpl
            // Describes the element at index as its name and its descriptor's serial name joined
            // by ": ", e.g. "first: kotlin.String".
            descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
        }
        4 -> {
            any as ClassSerialDescriptorBuilder
            contact as ObjectSerializer<*>
            Unit
        }
        5 -> {
            val index = any as Int
            val descriptor = contact as PluginGeneratedSerialDescriptor
            // Same description as kind 3, but for a plugin-generated descriptor.
            descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
        }
        6 -> {
            val builder = any as ClassSerialDescriptorBuilder
            val serializers = contact as TripleSerializer<*, *, *>
            // Registers the Triple's three element descriptors, in order, under the names first,
            // second and third.
            builder.element("first", serializers.descriptor.getElementDescriptor(0))
            builder.element("second", serializers.descriptor.getElementDescriptor(1))
            builder.element("third", serializers.descriptor.getElementDescriptor(2))
            Unit
        }
        7 -> {
            // Only 1 selects the unread filter; any other integer, including 0 or a negative,
            // shows all messages.
            val filter = if ((any as Int) == 1) FilterMode.Unread else FilterMode.All
            val viewModel = contact as MessagesViewModel
            viewModel.uiStateFlow.update { it.copy(listFilter = filter) }
            Unit
        }
        8 -> {
            val entry = any as ContactEntry
            (contact as NewMessageViewModel).headerFor(entry.name)
        }
        else -> {
            val builder = any as ClassSerialDescriptorBuilder
            // The polymorphic descriptor has a string type element followed by a contextual value
            // element named after the base class, e.g. base class Shape gives
            // "kotlinx.serialization.Polymorphic<Shape>".
            builder.element("type", String.serializer().descriptor)
            builder.element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<" +
                        (contact as PolymorphicSerializer<*>).baseClass.simpleName + ">",
                    SerialKind.CONTEXTUAL,
                ),
            )
            Unit
        }
    }
}
