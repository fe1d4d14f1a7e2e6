/*
 * Runs one of many small callbacks through a single Function1, picked by an integer kind fixed at
 * construction. Kinds 0 to 8 append items to a ListBuilder. Kinds 9 to 28 transform or act on
 * values for avatars, the composer, forms, type deserialization and erasure, views and the
 * conversations list. Any other kind increments an IdSource counter. Each branch casts both the
 * argument and the target to the types it expects, so a caller must pair the kind with matching
 * objects or the cast fails.
 */
package app.conversation.state

import android.content.Context
import android.text.Editable
import android.view.View
import app.avatar.Avatar
import app.avatar.view.AvatarUpdate
import app.builder.ValueBuilder
import app.conversation.ErrorState
import app.conversation.MessageReceivedEvent
import app.conversation.Success
import coil.decode.dispatch.DispatchingFunction0
import app.ids.IdSource
import app.ui.form.FormEntry
import app.ui.form.FormFieldState
import com.google.android.gms.internal.measurement.F1_2
import conversation.ConversationIntentFactory
import conversation.ConversationSendStatus
import conversation.NoOpDismiss
import conversation.NoOpFailure
import conversation.SendFormResponse
import conversations.list.ConversationsListRendering
import conversations.list.ConversationsListScreenState
import conversations.list.IntentExtras
import conversations.list.items.ConversationEntry
import conversations.list.items.ConversationItem
import java.util.concurrent.atomic.AtomicInteger
import reflect.collections.ResultCollector
import reflect.context.DeserializationContext
import reflect.deserialization.ClassDeserializer
import reflect.deserialization.ClassKey
import reflect.deserialization.classes.DeserializedClass
import reflect.deserialization.classes.DeserializedScope
import reflect.deserialization.descriptors.DeserializedPackage
import reflect.descriptors.ClassEntity
import reflect.descriptors.DescriptorSource
import reflect.descriptors.PackageFragment
import reflect.descriptors.PackageFragments
import reflect.descriptors.SourceElement
import reflect.descriptors.TypeParameter
import reflect.lookup.LookupKey
import reflect.metadata.RequirementTable
import reflect.names.ClassIdentifier
import reflect.names.QualifiedName
import reflect.packages.PackageProvider
import reflect.projections.ProjectionComputer
import reflect.tables.TypeTable
import reflect.types.ErasureRequest
import reflect.types.Projections
import reflect.types.RefinableType
import reflect.types.SubstitutionMap
import reflect.types.Substitutor
import reflect.types.SupertypesHolder
import reflect.types.TypeConstructorBase
import reflect.types.TypeRef
import reflect.types.checker.TypeRefiner
import reflect.util.TypeParameterWalker
import ui.label.LabelState
import viewsupport.ViewKeys
import zendesk.conversationkit.android.model.Message
import zendesk.messaging.android.internal.conversationscreen.cache.MessagingUIPersistence
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity
import composer.MessageComposerView

/**
 * A single callback whose behaviour is chosen by [kind]; [target] is the value it works on.
 */
class ConversationAction2(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    /**
     * Branches that only have side effects return Unit, and the rest return the value they
     * compute; the else branch catches every kind outside 0..28, negatives included.
     */
    override fun invoke(list: Any?): Any? = when (kind) {
        // A MessageReceivedEvent is added only when the prepared result carries a conversation; a
        // null conversation leaves the builder unchanged.
        0 -> {
            val builder = list as ListBuilder
            val conversation = (target as MessagePreparedResult).conversation
            val items = builder.items
            if (conversation != null) {
                items.add(MessageReceivedEvent(conversation))
            }
            Unit
        }
        // The DispatchingFunction0-built item is always appended first, so when a conversation is
        // present its MessageReceivedEvent lands after that item.
        1 -> {
            val builder = list as ListBuilder
            val result = target as MessageReceivedResult
            val factory = DispatchingFunction0(20, result)
            builder.items.add(factory.invoke())
            val conversation = result.conversation
            val items = builder.items
            if (conversation != null) {
                items.add(MessageReceivedEvent(conversation))
            }
            Unit
        }
        2 -> {
            val builder = list as ListBuilder
            val result = target as PersistedUserReceivedResult
            builder.addItem(DispatchingFunction0(21, result))
            Unit
        }
        3 -> {
            val builder = list as ListBuilder
            val result = target as ConversationSendResult
            // Kinds 3, 6 and 7 add their item only when the wrapped result is a Success; any other
            // result adds nothing and still returns Unit.
            if (result.result is Success<*>) {
                builder.addItem(DispatchingFunction0(22, result))
            }
            Unit
        }
        4 -> {
            val builder = list as ListBuilder
            val update = target as ConversationUpdate
            builder.addItem(DispatchingFunction0(23, update))
            Unit
        }
        5 -> {
            val builder = list as ListBuilder
            val result = target as ConversationFetchResult
            builder.addItem(DispatchingFunction0(24, result))
            Unit
        }
        6 -> {
            val builder = list as ListBuilder
            val result = target as ConversationMessageResult
            if (result.result is Success<*>) {
                builder.addItem(DispatchingFunction0(25, result))
            }
            Unit
        }
        7 -> {
            val builder = list as ListBuilder
            val result = target as ConversationStatusResult
            if (result.result is Success<*>) {
                builder.addItem(DispatchingFunction0(26, result))
            }
            Unit
        }
        8 -> {
            val builder = list as ListBuilder
            val outcome = target as AuthOutcome
            // This is the reverse of the success checks: an item is added only when the
            // authentication outcome is an ErrorState.
            if (outcome.result is ErrorState) {
                builder.addItem(DispatchingFunction0(27, outcome))
            }
            Unit
        }
        // Builds a fresh Avatar instead of changing the input: the builder's value is set to the
        // avatar's value and then replaced by the update's value before Avatar(builder) reads it.
        9 -> {
            val avatar = list as Avatar
            val builder = ValueBuilder(21)
            builder.value = avatar.value
            builder.value = (target as AvatarUpdate).value
            Avatar(builder)
        }
        10 -> {
            val editable = list as Editable?
            val view = target as MessageComposerView
            // Null or blank text skips view.setSendEnabled(true). The trimmed text is still passed on in every
            // case.
            if (!editable.isNullOrBlank()) {
                view.setSendEnabled(true)
            }
            view.callbacks.onTextChanged.invoke(editable.toString().trim())
            Unit
        }
        // Returns the form field's current value; the FormEntry cast only checks the argument's
        // type.
        11 -> {
            list as FormEntry
            (target as FormFieldState).value
        }
        12 -> {
            (target as ResultCollector).add(list)
            Unit
        }
        13 -> (list as DescriptorSource).resolver().resolve(target as LookupKey)
        14 -> {
            list as DescriptorSource
            target as TypeRef
        }
        // Predicate that matches a Message against the request's message by comparing their j
        // values with ==.
        15 -> (list as Message).j == (target as MessageRequest).message.j
        // Predicate over map entries: true when the key ViewKeys gives for the entry's View is in
        // the target collection; a value that is not a View fails the cast.
        16 -> {
            val entry = list as Map.Entry<*, *>
            @Suppress("UNCHECKED_CAST")
            val keys = target as Collection<Any?>
            val value = entry.value as View
            keys.contains(ViewKeys.keyOf(value))
        }
        // Returns the package the provider finds for the name, after initializing it with the
        // provider's components; when find returns null, null is returned and nothing is
        // initialized.
        17 -> {
            val name = list as QualifiedName
            val provider = target as PackageProvider
            val found = provider.find(name)
            if (found != null) {
                found.initialize(provider.components)
            }
            found
        }
        18 -> deserialize(list as ClassKey, target as ClassDeserializer)
        // Falls back to SourceElement.NONE, so the result is never null; the class identifier
        // argument is only type-checked.
        19 -> {
            list as ClassIdentifier
            (target as DeserializedPackage).source ?: SourceElement.NONE
        }
        // Stores the processed supertypes in the holder instead of returning them. For example, no
        // candidates and a null default supertype give processSupertypes an empty list, while a
        // default supertype D gives it [D].
        20 -> {
            val holder = list as SupertypesHolder
            val constructor = target as TypeConstructorBase
            constructor.checker()
            var candidates: Collection<TypeRef> = holder.candidates
            if (candidates.isEmpty()) {
                val defaultSupertype = constructor.defaultSupertype()
                val single = if (defaultSupertype != null) listOf(defaultSupertype) else null
                candidates = single ?: emptyList()
            }
            // A candidates collection that is already a List is passed on as is; any other
            // collection is first copied into a new list.
            @Suppress("UNCHECKED_CAST")
            val supertypes = candidates as? List<TypeRef> ?: candidates.toList()
            holder.result = constructor.processSupertypes(supertypes)
            Unit
        }
        21 -> {
            val refiner = list as TypeRefiner
            (target as RefinableType).refine(refiner).build()
        }
        22 -> erase(list as ErasureRequest, target as F1_2)
        23 -> {
            // true sends NoOpDismiss.instance to the send status and false sends
            // NoOpFailure.instance.
            val enabled = list as Boolean
            val status = target as ConversationSendStatus
            if (enabled) {
                status.handle(NoOpDismiss.instance)
            } else {
                status.handle(NoOpFailure.instance)
            }
            Unit
        }
        24 -> {
            val persistence = list as MessagingUIPersistence
            val key = (target as SendFormResponse).formMessageContainer.message.a
            // The key is removed from persistence.forms before that map is handed to
            // MessagingUIPersistence.copyDefault.
            persistence.forms.remove(key)
            // Returns whatever copyDefault builds from the persistence and its forms map, with the
            // other arguments passed as given.
            MessagingUIPersistence.copyDefault(persistence, null, persistence.forms, 3)
        }
        25 -> {
            val label = list as LabelState
            val item = target as ConversationItem
            val text = item.text
            // Item types map to label kinds 1..3.
            val labelKind = when (item.type.ordinal) {
                0 -> 1
                1 -> 2
                2 -> 3
                else -> throw NoWhenBranchMatchedException()
            }
            // Keeps both values of the current label and takes only the text from the item. For
            // example, an item type with ordinal 1 gives label kind 2, and an ordinal above 2
            // throws NoWhenBranchMatchedException.
            LabelState(text, label.firstValue, label.secondValue, labelKind)
        }
        26 -> {
            val conversationId = list as String
            val context: Context = target as ConversationsListActivity
            // Opens the conversation with this id from the list activity: the factory's intent
            // gets IntentExtras.flags, and then the activity starts it.
            val factory = ConversationIntentFactory(context, IntentExtras.launchSettings, conversationId)
            val flags = IntentExtras.flags
            val intent = factory.intent
            intent.setFlags(flags)
            context.startActivity(intent)
            Unit
        }
        // Returns a copy of the target state; the argument state is only type-checked and
        // otherwise ignored.
        27 -> {
            list as ConversationsListScreenState
            (target as ConversationsListScreenState).copy()
        }
        28 -> {
            // Passes the entry's value to the rendering's onItemClick callback.
            val entry = list as ConversationEntry
            (target as ConversationsListRendering).onItemClick.invoke(entry.value)
            Unit
        }
        else -> {
            // Returns the counter's value from before the atomic increment, so a counter starting
            // at 0 yields 0, 1, 2 on successive calls; the String argument is only type-checked.
            list as String
            ((target as IdSource).counter as AtomicInteger).getAndIncrement()
        }
    }

    /**
     * Builds a class descriptor for the key, or returns null. Registered class factories are tried
     * in order, and the first non-null result wins. Ids in ClassDeserializer.ignoredIds then end
     * the lookup. A top-level class gets a new context built from a matching package fragment,
     * while a nested class reuses the context of its outer class.
     */
    private fun deserialize(key: ClassKey, deserializer: ClassDeserializer): Any? {
        val classId = key.classId
        val components = deserializer.components
        for (factory in components.classFactories) {
            val created = factory.create(classId)
            if (created != null) {
                return created
            }
        }
        if (ClassDeserializer.ignoredIds.contains(classId)) {
            return null
        }
        // Class data carried by the key takes precedence, and the finder is asked only when the
        // key has none; a null from the finder ends with null.
        val classData = key.classData ?: components.classDataFinder.find(classId) ?: return null
        val outerClassId = classId.outerClass()
        val nameTable = classData.nameTable
        val classMessage = classData.classMessage
        val version = classData.version
        val context: DeserializationContext
        if (outerClassId == null) {
            val packageName = classId.packageName()
            val fragments = ArrayList<PackageFragment>()
            PackageFragments.collect(components.packageFragmentProvider, packageName, fragments)
            // Any fragment that is not deserialized qualifies; a deserialized one must declare the class.
            val fragment = fragments.firstOrNull { candidate ->
                if (candidate !is DeserializedPackage) {
                    true
                } else {
                    val shortName = classId.shortName()
                    val scope = candidate.memberScope()
                    scope is DeserializedScope && scope.classNames().contains(shortName)
                }
            } ?: return null
            // Both tables come from the class message; a requirement list with zero entries maps
            // to the shared RequirementTable.EMPTY instead of a new table.
            val typeTable = TypeTable(classMessage.typeTable)
            val requirementTable =
                if (classMessage.requirementTable.entries.size == 0) RequirementTable.EMPTY else RequirementTable(classMessage.requirementTable.entries)
            context = DeserializationContext(
                components, nameTable, fragment, typeTable, requirementTable, version, null, null, emptyList()
            )
        } else {
            // The outer class is resolved through the deserializer's lookup with a key that
            // carries no class data. It must be a DeserializedClass whose scope names this class,
            // or null is returned.
            val outerClass = deserializer.lookup.invoke(ClassKey(outerClassId, null)) as ClassEntity?
            val deserializedOuter = outerClass as? DeserializedClass ?: return null
            val shortName = classId.shortName()
            if (!deserializedOuter.scope().classNames().contains(shortName)) {
                return null
            }
            context = deserializedOuter.context
        }
        val source = classData.source
        return DeserializedClass(context, classMessage, nameTable, version, source)
    }

    /**
     * Erases a type parameter to a single type under the request's attributes. Each type parameter
     * found in its default type is mapped, by type constructor, to a projection. Those projections
     * are substituted into the parameter's upper bounds through eraser.q, and the one resulting
     * bound is returned. Parameters already on the visited set are not walked again.
     */
    private fun erase(request: ErasureRequest, eraser: F1_2): Any? {
        val parameter: TypeParameter = request.parameter
        val attributes = request.attributes
        val visited = attributes.visitedParameters
        // A parameter whose original is already being visited returns eraser.h's result for the
        // attributes and is not walked again.
        if (visited != null && visited.contains(parameter.original())) {
            return eraser.h(attributes)
        }
        val defaultType = parameter.defaultType()
        val collected = LinkedHashSet<TypeParameter>()
        TypeParameterWalker.collect(defaultType, defaultType, collected, visited)
        // When two collected parameters share a type constructor, associateBy keeps the last
        // projection.
        val projections = collected.associateBy({ it.typeConstructor() }) { param ->
            if (visited != null && visited.contains(param)) {
                Projections.forParameter(param, attributes)
            } else {
                // The nested erasure sees this parameter added to the visited set. For example, a
                // null set gives setOf(parameter), and {P} gives {P, parameter}.
                val visitedSoFar = attributes.visitedParameters
                val erased = eraser.k(
                    param,
                    attributes.copy(
                        visitedParameters = if (visitedSoFar != null) visitedSoFar + parameter else setOf(parameter)
                    )
                )
                (eraser.a as ProjectionComputer).compute(param, attributes, erased)
            }
        }
        val bounds = eraser.q(
            Substitutor.create(SubstitutionMap(projections, false)),
            parameter.getUpperBounds(),
            attributes
        )
        // Exactly one bound is expected; more than one fails require with
        // IllegalArgumentException, and an empty result falls back to eraser.h.
        return if (!bounds.backing.isEmpty()) {
            require(bounds.backing.count == 1) {
                "Should only be one computed upper bound if no need to intersect all bounds"
            }
            bounds.first()
        } else {
            eraser.h(attributes)
        }
    }
}
