// androidx.lifecycle keeps SavedStateHandlesVM and CreationExtras.map internal (kind 7).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.k0_2
import archive.CentralDirectoryEnd
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import checker.CapturedTypeConstructor
import com.google.android.gms.internal.measurement.F1_2
import constants.LiteralTypeConstructor
import conversation.ActionStore
import conversation.ConversationController
import conversation.NoOpAction
import conversation.NoOpCancel
import deserialization.DeserializedClass
import deserialization.DeserializedScope
import deserialization.DeserializedTypeParameter
import descriptorimpl.MemberFunction
import descriptors.CallableMember
import descriptors.FunctionMember
import descriptors.MemberProperty
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import fileio.BufferedSource
import okio.FileSystem
import okio.Path
import fileio.ZipFileSystem
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import loading.ClassDeserializer
import loading.DeserializationComponents
import conversation.adapter.LoadMoreViewHolder
import names.ClassIdentifier
import overriding.OverridingChecker
import packages.PackageFragment
import paths.PathUtils
import quickreply.QuickReplyOptionState
import quickreply.QuickReplyOptionView
import reflection.CallableImpl
import reflection.MemberPropertyGetter
import reflection.MemberPropertyImpl
import reflection.MutablePropertyImpl
import reflection.PropertyGetter
import reflection.PropertyImpl
import reflection.PropertySetter
import reflection.ReflectionUtil
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.PropertyReference1Impl
import scopes.FakeOverrideCollector
import scopes.FunctionsScope
import scopes.SubstitutingScope
import serialization.NameResolver
import share.ShareHelper
import support.NameLookup
import support.ScopeQueries
import types.DeferredType
import types.StarProjection
import types.SubstitutedType
import types.SupertypeList
import types.TypeConstructorBase
import types.TypeProjection
import types.TypeUtils
import ui.ClickableView
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt
import androidx.lifecycle.viewmodel.CreationExtras
import zendesk.conversationkit.android.model.Message
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity
import zendesk.ui.android.conversation.textcell.TextCellView
import zipindex.ResourceRoots
import zipindex.ZipEntry
import zipindex.ZipFiles

/**
 * Runs one of many unrelated zero-argument actions, chosen by `id` and applied to `target`, so a
 * single class can stand in for many small callbacks and lazy computations. Each id from 0 to 28
 * has its own branch, and any other id, negative ones included, falls to the last branch. Every
 * branch first casts `target` to the type it expects, so pairing an id with a target of another
 * type throws ClassCastException. The class keeps no state beyond the two constructor values and
 * caches nothing, so every `invoke` repeats its branch's work, and branches run only for side
 * effects return Unit.
 */
class LambdaSwitch(val id: Int, val target: Any?) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                // Builds a locked copy of the renderer's options with two more excluded
                // annotations and returns a new Renderer over that copy; the source options are
                // only read, never changed.
                val options = (target as Renderer).options
                val copy = RendererOptions()
                for (field in RendererOptions::class.java.declaredFields) {
                    // Skip static fields
                    if ((field.modifiers and 8) == 0) {
                        // Needed because the option fields are private; without it `get` and `set`
                        // throw IllegalAccessException.
                        field.isAccessible = true
                        val property = field.get(options) as? OptionProperty
                        if (property != null) {
                            val fieldName = field.name
                            // Upper-cases the first letter for a getter name, e.g. "verbose"
                            // becomes "getVerbose"; an empty name is kept as is, so `fieldName[0]`
                            // is never read on it.
                            val capitalized = if (fieldName.length > 0) {
                                Character.toUpperCase(fieldName[0]) + fieldName.substring(1)
                            } else {
                                fieldName
                            }
                            PropertyReference1Impl(RendererOptions::class, field.name, "get" + capitalized)
                            // Each copied property gets the old value but is bound to `copy`, not
                            // to the source options, so later changes through the copy stay in the
                            // copy.
                            field.set(copy, OptionProperty(property.value, copy))
                        }
                    }
                }
                // The two names are appended after the field loop, so they are added to whatever
                // list the copied field held.
                copy.excludedAnnotations = copy.excludedAnnotations +
                    listOf(FqNames.extensionFunctionType, FqNames.contextFunctionTypeParams)
                // Locking comes last, after every field has been set on the copy.
                copy.isLocked = true
                Renderer(copy)
            }
            1 -> {
                val helper = target as ShareHelper
                // The activity is preferred; the context is used only when no activity is set.
                // E.g. a package name of "a.b" yields "a.b.flutter.share_provider".
                val activity = helper.activity as Activity?
                (activity ?: helper.context as Context).packageName + ".flutter.share_provider"
            }
            // Delegates to the deferred type's own computation, without caching anything here.
            2 -> (target as DeferredType).compute()
            3 -> {
                (target as ClickableView).rendering.onClick.invoke()
                Unit
            }
            4 -> {
                val constructor = target as LiteralTypeConstructor
                // The list always starts with Comparable whose argument is replaced by the
                // literal's own type.
                val supertypes = mutableListOf(
                    TypeUtils.replaceArguments(
                        constructor.module.builtIns().builtInClass("Comparable").defaultType(),
                        listOf(TypeProjection(2, constructor.type))
                    )
                )
                val module = constructor.module
                val signedTypes = listOf(
                    module.builtIns().primitiveType(PrimitiveType.INT),
                    module.builtIns().primitiveType(PrimitiveType.LONG),
                    module.builtIns().primitiveType(PrimitiveType.BYTE),
                    module.builtIns().primitiveType(PrimitiveType.SHORT)
                )
                // Number is added only if at least one of the four types is possible, e.g.
                // possible types {INT} give [Comparable<…>, Number], while a set holding none of
                // INT, LONG, BYTE or SHORT gives just the Comparable entry.
                if (signedTypes.any { constructor.possibleTypes.contains(it) }) {
                    supertypes.add(module.builtIns().builtInClass("Number").defaultType())
                }
                supertypes
            }
            5 -> {
                val view = target as QuickReplyOptionView
                val rendering = view.rendering
                val onOptionClicked = rendering.onOptionClicked
                // With no handler set, the click changes nothing: the view is neither selected nor
                // moved to the SELECTED state.
                if (onOptionClicked != null) {
                    val option = rendering.option
                    // The handler runs before the view is marked selected, so it still sees the
                    // earlier selection state.
                    onOptionClicked.invoke(option.id, option.text)
                    view.isSelected = true
                    view.updateState(QuickReplyOptionState.SELECTED)
                }
                Unit
            }
            6 -> {
                val view = target as TextCellView
                // Only react to a click when no text is selected
                if (view.textView.selectionStart == -1) {
                    val textView: TextView = view.textView
                    if (textView.selectionEnd == -1) {
                        // The whole text of the view is passed as a plain String.
                        view.rendering.wrappedHandler.invoke(textView.text.toString())
                    }
                }
                Unit
            }
            7 -> {
                // Returns the SavedStateHandlesVM held by the owner's store under a fixed key,
                // creating and storing one if the key holds no instance of that class.
                val factory: ViewModelProvider.Factory = k0_2()
                val owner = target as ViewModelStoreOwner
                val viewModelStore = owner.viewModelStore
                // Owners without a default factory contribute no creation extras.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                var viewModel = viewModelStore.get("androidx.lifecycle.internal.SavedStateHandlesVM")
                // isInstance is false for null, so an empty slot and a slot holding another type
                // both lead to a new instance.
                if (SavedStateHandlesVM::class.java.isInstance(viewModel)) {
                    (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
                } else {
                    val creationExtras = LinkedHashMap<Any?, Any?>()
                    creationExtras.putAll(extras.map)
                    creationExtras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = "androidx.lifecycle.internal.SavedStateHandlesVM"
                    // Direct construction is tried first; the factory is used only if that throws
                    // AbstractMethodError.
                    viewModel = try {
                        SavedStateHandlesVM()
                    } catch (e: AbstractMethodError) {
                        factory.create(SavedStateHandlesVM::class.java)
                    }
                    // The store clears the view model that it replaces.
                    viewModelStore.put(
                        "androidx.lifecycle.internal.SavedStateHandlesVM",
                        viewModel
                    )
                }
                // Both paths end with a SavedStateHandlesVM in `viewModel`, so this cast holds.
                viewModel as SavedStateHandlesVM
            }
            8 -> {
                // Returns the declared functions followed by the fake overrides generated from
                // members inherited through each direct supertype.
                val scope = target as FunctionsScope
                val declared = scope.declaredFunctions()
                val fakeOverrides = ArrayList<Any?>(3)
                val inherited = ArrayList<Any?>()
                for (supertype in scope.ownerClass.typeConstructor().supertypes()) {
                    inherited.addAll(ScopeQueries.contributedDescriptors(supertype.memberScope()))
                }
                // Only callable members take part; other contributed descriptors, such as
                // classifiers, are dropped here.
                val callables = inherited.filterIsInstance<CallableMember>()
                for ((name, group) in callables.groupBy { it.name }) {
                    // Splitting by function or not keeps functions and properties of one name from
                    // being matched against each other.
                    for ((isFunction, descriptors) in group.groupBy { it is FunctionMember }) {
                        // Only functions are checked against declared members of the same name;
                        // properties get an empty list, so each inherited property is passed with
                        // nothing declared to override it.
                        val sameNameDeclared = if (isFunction) {
                            declared.filter { (it as FunctionMember).name == name }
                        } else {
                            emptyList()
                        }
                        // The collector adds each generated fake override to `fakeOverrides`.
                        OverridingChecker.DEFAULT.generateOverrides(
                            name,
                            descriptors,
                            sameNameDeclared,
                            scope.ownerClass,
                            FakeOverrideCollector(fakeOverrides, scope)
                        )
                    }
                }
                // `compact` is applied to the fake overrides only; declared functions come first
                // in the result.
                declared + CollectionsKt.compact(fakeOverrides)
            }
            9 -> {
                val scope = target as SubstitutingScope
                // Every descriptor the wrapped scope contributes is passed through this scope's
                // substitution.
                scope.substitute(ScopeQueries.contributedDescriptors(scope.workerScope))
            }
            10 -> {
                // Builds a new type from the current substitution each time this branch runs.
                val substitution = (target as SubstitutedType).substitution()
                SubstitutedType.fromSubstitution(substitution)
            }
            11 -> {
                // Keys are taken from a LinkedHashMap, so the names come out in insertion order.
                val classIds = (((target as PackageFragment).dataFinder.classes) as LinkedHashMap<*, *>).keys
                classIds.filter {
                    val classId = it as ClassIdentifier
                    // Keeps only classes whose relative name has a root parent, so a class
                    // "Outer.Inner" is dropped and "Outer" kept, and also skips any id in the
                    // excluded set.
                    classId.relativeName.parent().isRoot() && !ClassDeserializer.excludedClasses.contains(classId)
                }.map { (it as ClassIdentifier).shortName() }
            }
            12 -> {
                // Returns every directory resource root as a system file system path, followed by
                // every jar holding a manifest as a zip file system with its index built here.
                val loader = target as ClassLoader
                val fileRoots = ArrayList<Pair<FileSystem, Path>>()
                for (url in Collections.list(loader.getResources(""))) {
                    // Only "file" URLs become roots; any other protocol gives null and is skipped.
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(FileSystem.SYSTEM, PathUtils.toPath(File(url.toURI())))
                    }
                    if (root != null) {
                        fileRoots.add(root)
                    }
                }
                val jarRoots = ArrayList<Pair<ZipFileSystem, Path>>()
                for (url in Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
                    var jarRoot: Pair<ZipFileSystem, Path>? = null
                    val urlString = url.toString()
                    // Only manifests inside local jar files are opened; other URL forms add
                    // nothing.
                    if (urlString.startsWith("jar:file:")) {
                        val suffixStart = urlString.lastIndexOf("!")
                        if (suffixStart != -1) {
                            // Strips the "jar:" prefix and everything from the last "!", e.g.
                            // "jar:file:/x/y.jar!/META-INF/MANIFEST.MF" gives "file:/x/y.jar".
                            val zipPath = PathUtils.toPath(File(URI.create(urlString.substring(4, suffixStart))))
                            val fileSystem = FileSystem.SYSTEM
                            val zipFileSystem = fileSystem.openReadOnly(zipPath).use { fileHandle ->
                                var scanOffset = fileHandle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.size())
                                }
                                // The record may be followed by a comment of up to 65535 bytes, so
                                // the scan goes back at most 65536 bytes from its first offset,
                                // never below 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var found: CentralDirectoryEnd? = null
                                var commentByteCount = 0
                                // Scan backwards for the end of central directory record
                                do {
                                    // Each try opens a new source at the candidate offset, which
                                    // is closed in the finally block whether or not the signature
                                    // matches.
                                    val source = BufferedSource(fileHandle.source(scanOffset))
                                    try {
                                        if (source.readIntLe() == 101010256) {
                                            // `and 0xffff` reads each 16-bit field as unsigned,
                                            // e.g. a stored -1 becomes 65535.
                                            val diskNumber = source.readShortLe().toInt() and 0xffff
                                            val diskWithCentralDirectory = source.readShortLe().toInt() and 0xffff
                                            val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            // Multi-disk archives are rejected: entries on this
                                            // disk must equal total entries and both disk numbers
                                            // must be 0.
                                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the central directory size, which this code
                                            // does not use.
                                            source.skip(4L)
                                            val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                            commentByteCount = source.readShortLe().toInt() and 0xffff
                                            found = CentralDirectoryEnd(entryCount, commentByteCount, centralDirectoryOffset)
                                            // Reading the comment reads past its end, so a record
                                            // whose stated comment runs past the file end fails
                                            // instead of being accepted.
                                            source.readUtf8(commentByteCount)
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    if (found != null) {
                                        break
                                    }
                                    // Steps back one byte per try; e.g. a 100-byte zip with no
                                    // comment matches on the first try at offset 78.
                                    scanOffset += -1L
                                } while (scanOffset >= stopOffset)
                                var directoryEnd = found
                                    ?: throw IOException("not a zip: end of central directory signature not found")

                                // A zip64 locator may precede the end of central directory record
                                val zip64LocatorOffset = scanOffset - 20
                                var entryIndex = 0L
                                if (zip64LocatorOffset > 0L) {
                                    BufferedSource(fileHandle.source(zip64LocatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val diskWithZip64Record = locator.readIntLe()
                                            val zip64RecordOffset = locator.readLongLe()
                                            // The locator's last field, the total disk count, must
                                            // be 1, and the zip64 record must be on disk 0.
                                            if (locator.readIntLe() != 1 || diskWithZip64Record != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            BufferedSource(fileHandle.source(zip64RecordOffset)).use { zip64 ->
                                                val signature = zip64.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + ZipFiles.hex(101075792) +
                                                            " but was " + ZipFiles.hex(signature)
                                                    )
                                                }
                                                // Skips the record size and the two version fields.
                                                zip64.skip(12L)
                                                val diskNumber = zip64.readIntLe()
                                                val diskWithCentralDirectory = zip64.readIntLe()
                                                val entryCount = zip64.readLongLe()
                                                // The second long is the total entry count, which
                                                // must match the count on this disk.
                                                if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the central directory size.
                                                zip64.skip(8L)
                                                val centralDirectoryOffset = zip64.readLongLe()
                                                // The comment length from the classic record is
                                                // kept, since the zip64 record carries none.
                                                directoryEnd = CentralDirectoryEnd(entryCount, commentByteCount, centralDirectoryOffset)
                                            }
                                        }
                                    }
                                }

                                val centralDirectoryOffset = directoryEnd.offset
                                val entries = ArrayList<ZipEntry>()
                                BufferedSource(fileHandle.source(centralDirectoryOffset)).use { source ->
                                    val entryCount = directoryEnd.entryCount
                                    while (entryIndex < entryCount) {
                                        val entry = ZipFiles.readEntry(source)
                                        // A local header at or past the central directory start
                                        // would overlap it, so such a file is rejected.
                                        if (entry.offset >= centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Entries refused by `shouldKeep` are still read, so the
                                        // stream stays aligned and `entryIndex` still counts them.
                                        if (PathUtils.shouldKeep(entry.canonicalPath)) {
                                            entries.add(entry)
                                        }
                                        entryIndex += 1L
                                    }
                                }
                                // The file handle is closed when `use` returns; the zip file
                                // system gets only the path, the system file system and the index.
                                ZipFileSystem(zipPath, fileSystem, ZipFiles.buildIndex(entries))
                            }
                            jarRoot = Pair(zipFileSystem, ResourceRoots.root)
                        }
                    }
                    if (jarRoot != null) {
                        jarRoots.add(jarRoot)
                    }
                }
                // Directory roots come first in the result, then jar roots, each in the order the
                // class loader lists them.
                fileRoots + jarRoots
            }
            13 -> {
                val holder = target as F1_2
                val names = HashSet<Any?>()
                // Gathers the names of functions and properties seen in supertypes together with
                // those declared in this class's serialized data.
                val descriptor = holder.d as DeserializedClass
                for (supertype in descriptor.typeConstructor.supertypes()) {
                    for (member in ScopeQueries.contributedDescriptors(supertype.memberScope())) {
                        // Only member functions and member properties add names; every other
                        // descriptor is skipped.
                        if (member !is MemberFunction && member !is MemberProperty) {
                            continue
                        }
                        names.add(member.name)
                    }
                }
                val classData = descriptor.proto
                val context = descriptor.context
                for (function in classData.functions) {
                    // Names are read through the class's name resolver by index, and the HashSet
                    // drops duplicates of supertype names.
                    names.add(NameLookup.name(context.nameResolver as NameResolver, function.nameIndex))
                }
                for (property in classData.properties) {
                    names.add(NameLookup.name(context.nameResolver as NameResolver, property.nameIndex))
                }
                names + names
            }
            14 -> {
                val scope = target as DeserializedScope
                // Returns null whenever the non-declared names are null, whatever the declared
                // names hold.
                val nonDeclared = scope.nonDeclaredNames()
                if (nonDeclared != null) {
                    // The result joins declared names, the names of all indexed protos, and the
                    // non-declared names.
                    scope.declaredNames() + scope.index.protosByName.keys + nonDeclared
                } else {
                    null
                }
            }
            15 -> {
                val parameter = target as DeserializedTypeParameter
                val context = parameter.context
                (context.components as DeserializationComponents).annotationLoader
                    .loadTypeParameterAnnotations(parameter.proto, context.nameResolver as NameResolver)
                    .toList()
            }
            // Wraps the supertypes freshly computed by the constructor.
            16 -> SupertypeList((target as TypeConstructorBase).computeSupertypes())
            // Builds the type that a star projection on this parameter stands for.
            17 -> TypeUtils.starProjectionType((target as StarProjection).typeParameter)
            // The error type's text is the target's `toString()` result.
            18 -> ErrorUtils.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, (target as F1_2).toString())
            // Yields null when no computation is set, without calling anything.
            19 -> (target as CapturedTypeConstructor).supertypesComputation?.invoke() as List<*>?
            20 -> {
                (target as ConversationController).store.dispatch(NoOpAction.instance)
                Unit
            }
            21 -> {
                (target as ActionStore).dispatch(NoOpCancel.instance)
                Unit
            }
            22 -> {
                val view = target as ConversationScreenView
                // Nothing happens while the rendering has no conversation.
                val conversation = view.rendering.state.conversation
                if (conversation != null) {
                    val messages = conversation.l
                    // Only request older messages once a full page has been loaded
                    if (messages.size >= 100) {
                        // The first message's `f` value is passed to the load-more handler.
                        val timestamp = (messages.first() as Message).f
                        view.rendering.onLoadMore.invoke(timestamp)
                    }
                }
                Unit
            }
            23 -> {
                (target as ImageViewerActivity).onBackPressed()
                Unit
            }
            24 -> {
                ((target as ShareHelper).callback as () -> Any?).invoke()
                Unit
            }
            25 -> {
                (target as LoadMoreViewHolder).loadMoreAction?.invoke()
                Unit
            }
            // Computes annotations from the callable's descriptor each time this branch runs.
            26 -> ReflectionUtil.computeAnnotations((target as CallableImpl).descriptor())
            // Each call makes a new getter for the property; nothing is reused.
            27 -> PropertyGetter(target as PropertyImpl)
            // A new setter is made per call, and the target must be a mutable property.
            28 -> PropertySetter(target as MutablePropertyImpl)
            else -> MemberPropertyGetter(target as MemberPropertyImpl)
        }
    }
}
