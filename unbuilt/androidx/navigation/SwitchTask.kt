/*
 * Packs many small deferred actions into one no-argument function: taskId picks a branch in
 * invoke, and obj and arg are cast to the two values that branch needs. Branches cover navigation
 * back-stack callbacks and lazy building of enum and object serial descriptors. They also cover
 * sheet, hint and text-input state, list and grid item providers, composition slot lookup, HTTP/2
 * and web-socket hand-offs, link opening and drawing. invoke returns the branch's value, Unit, or
 * true for branches 7 and 10. The two secondary constructors fix ids 29 and 16 so callers pass
 * typed values.
 */
package androidx.navigation

import android.app.PendingIntent
import android.content.Context
import android.content.SharedPreferences
import android.view.textclassifier.TextClassification

import androidx.collection.t0_2
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.DialogNavigator

import com.google.accompanist.permissions.PermissionState
import com.selvalin.BottomNavItem
import com.selvalin.MainActivity
import com.selvalin.navigateToBottomItem
import com.selvalin.requestLocationPermission

import descriptors.DescriptorBuilderTask
import descriptors.DescriptorBuilders
import descriptors.StructureType
import descriptors.TypeDescriptor

import drawing.DrawNode
import drawing.OutlineNode

import events.Event
import events.EventSource

import input.TextInputValue

import inspect.CompositionInspector
import inspect.SlotInfoReader
import inspect.SlotPosition

import java.util.HashMap

import kotlin.jvm.internal.k0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import lazygrid.GridContent
import lazygrid.GridItemProvider
import lazygrid.GridState

import lazylayout.ItemStateHolder
import lazylayout.KeyIndexMap

import lazylist.ListContent
import lazylist.ListItemProvider
import lazylist.ListState

import material.BottomSheetState
import material.HintState
import material.SheetPosition

import nodes.LocalAccess
import nodes.NodeDrawScope

import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.ws.RealWebSocket

import placement.Coordinates
import placement.PlatformLocals

import platform.LinkOpener

import richtext.LinkTarget
import richtext.StyledText

import rounding.Rounding

import runtime.MovableContentRef
import runtime.MutableStateValue
import runtime.ReadObserver
import runtime.SlotComposer
import runtime.SlotStoreUtils
import runtime.StateValue
import runtime.WrappedSlot

import saveable.StateHolder
import saveable.StateRegistry

import serial.EnumTypeDescriptor
import serial.EnumTypeSerializer
import serial.ObjectTypeSerializer

import textaction.PendingIntentLauncher

import textlinks.AnnotationScope
import textlinks.AnnotatorScope

import textmatch.TextPattern

import units.PackedValue

import viewport.BoundsNode

/**
 * The pairing of taskId with the runtime types of obj and arg is not checked at construction; a
 * mismatch only surfaces as a cast failure when invoke runs.
 */
class SwitchTask(
    @JvmField val taskId: Int, // This identifies the specific task to run
    @JvmField val obj: Any?,
    @JvmField val arg: Any?
) : kotlin.jvm.functions.Function0<Any?> {

    /**
     * Id 29 has no numbered branch, so invoke reaches the else branch and launches block in scope.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(29, scope, block)

    /**
     * Sets id 16 with range as obj and opener as arg, so invoke tries to open the range's link
     * target.
     */
    constructor(linkScope: AnnotationScope?, range: StyledText.Range<*>, opener: LinkOpener) : this(16, range, opener)

    override fun invoke(): Any? {
        // Ids 0 to 28 have their own branches; any other id, including 29 from the coroutine
        // constructor, runs the else branch.
        when (taskId) {
            0 -> {
                val backStackEntry = arg as androidx.navigation.NavBackStackEntry
                return NavController.NavControllerNavigatorState.a(
                    obj as NavController.NavControllerNavigatorState, backStackEntry)
            }
            1 -> {
                val backStackEntry = arg as androidx.navigation.NavBackStackEntry
                return androidx.navigation.compose.DialogHostKt.d(obj as androidx.navigation.compose.DialogNavigator, backStackEntry)
            }
            2 -> {
                val serializer = obj as EnumTypeSerializer
                val serialName = arg as String
                var descriptor: TypeDescriptor? = serializer.descriptor
                // A descriptor already on the serializer is returned as is, and serialName is then
                // not used.
                if (descriptor == null) {
                    val values = serializer.values
                    val enumDescriptor = EnumTypeDescriptor(serialName, values.size)
                    descriptor = enumDescriptor
                    // Adds every constant as an element; the name index is built after the last one
                    for (value in values) {
                        val name = value.name
                        // Each constant takes the slot after added, and names, optional and
                        // annotations are all written at that same index, so the three arrays stay
                        // aligned by element position.
                        val index = enumDescriptor.added + 1
                        enumDescriptor.added = index
                        val names = enumDescriptor.names
                        names[index] = name
                        enumDescriptor.optional[index] = false
                        enumDescriptor.annotations[index] = null
                        // The map is built once, when the index reaches elementsCount − 1.
                        // Duplicate names keep their last index because later puts overwrite
                        // earlier ones, e.g. names [A, B, A] map A to 2 and B to 1.
                        if (index == enumDescriptor.elementsCount - 1) {
                            val map = HashMap<String, Int>()
                            for (i in names.indices) {
                                map[names[i]] = i
                            }
                            enumDescriptor.indices = map
                        }
                    }
                }
                return descriptor
            }
            3 -> {
                val serialName = obj as String
                val serializer = arg as ObjectTypeSerializer
                // Builds an object-kind descriptor named serialName with no type arguments,
                // handing the serializer to the DescriptorBuilderTask passed as the builder step.
                return DescriptorBuilders.build(serialName, StructureType.ObjectType, arrayOf<TypeDescriptor>(),
                    DescriptorBuilderTask(serializer, 10))
            }
            4 -> {
                val bundle = arg as MutableStateValue<Boolean>
                return requestLocationPermission(obj as PermissionState, bundle)
            }
            5 -> {
                val bundle = arg as MainActivity
                return MainActivity.updatePreferences(obj as SharedPreferences, bundle)
            }
            6 -> {
                val bundle = arg as BottomNavItem
                return navigateToBottomItem(obj as NavHostController, bundle)
            }
            7 -> {
                val sheetState = obj as BottomSheetState
                val scope = arg as CoroutineScope
                // Moves only if the draggable state approves PartiallyExpanded. When it refuses,
                // nothing is launched, yet true is still returned. launch returns before
                // partialExpand finishes.
                if (sheetState.draggableState.confirmValueChange(SheetPosition.PartiallyExpanded)) {
                    scope.launch { sheetState.partialExpand() }
                }
                return true
            }
            8 -> {
                val contentState = obj as StateValue<ListContent>
                val listState = arg as ListState
                // Content and the scroll position's nearest range are read each time invoke runs,
                // and a new KeyIndexMap is built from that pair for the provider.
                val content = contentState.value
                val nearestRange = listState.scrollPosition.nearestRange.value
                val keyIndexMap = KeyIndexMap(nearestRange, content)
                return ListItemProvider(listState, content, keyIndexMap)
            }
            9 -> {
                val registry = obj as StateRegistry
                val holder = arg as StateHolder
                return ItemStateHolder(registry, emptyMap(), holder)
            }
            10 -> {
                val scope = obj as CoroutineScope
                val hintState = arg as HintState
                // launch returns at once, so true is returned before show completes.
                scope.launch { hintState.show() }
                return true
            }
            11 -> {
                val contentState = obj as StateValue<GridContent>
                val gridState = arg as GridState
                // Same steps as branch 8, over grid content and grid state.
                val content = contentState.value
                val nearestRange = gridState.scrollPosition.nearestRange.value
                val keyIndexMap = KeyIndexMap(nearestRange, content)
                return GridItemProvider(gridState, content, keyIndexMap)
            }
            12 -> {
                val composer = obj as SlotComposer
                val reference = arg as MovableContentRef
                composer.invokeMovableContent(reference.content, reference.locals, reference.parameter)
                return Unit
            }
            13 -> {
                val set: androidx.collection.g1_2<*> = obj as t0_2<*>
                val observer = arg as ReadObserver
                val elements = set.b
                val metadata = set.a
                // Walks the metadata words; a control byte below 0x80 marks an occupied slot
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Words for which this mask expression equals the constant are skipped
                        // whole, without testing their bytes.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // count is 8 for every word before lastIndex and 7 for the word at
                            // lastIndex. With lastIndex 2, i = 0 gives inv(−2) = 1 and ushr 31
                            // gives 0, so count is 8. i = 2 gives inv(0) = −1 and ushr 31 gives 1,
                            // so count is 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // The low byte is tested and then shifted out, so byte j of word i
                                // stands for elements[i * 8 + j]; e.g. word 1, byte 3 is
                                // elements[11].
                                if ((slot and 0xffL) < 128L) {
                                    observer.recordRead(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            // Only the word at lastIndex yields a count below 8, so this ends the
                            // walk after it. If that word was skipped by the mask test, the i ==
                            // lastIndex check ends it instead.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                return Unit
            }
            14 -> {
                val newValue = obj as TextInputValue
                val state = arg as MutableStateValue<TextInputValue>
                // The state is written only when selection or composition differs from the stored
                // value; otherwise newValue is not stored.
                if (newValue.selection != state.value.selection || newValue.composition != state.value.composition) {
                    state.value = newValue
                }
                return Unit
            }
            15 -> {
                val scope = obj as AnnotationScope?
                var text = arg as StyledText
                // A null scope returns the incoming text unchanged. With no annotators, scope.text
                // is kept. Otherwise every annotator runs in list order on one AnnotatorScope
                // seeded with scope.text, and its result replaces scope.text.
                if (scope != null) {
                    val annotators = scope.annotators
                    val updated: StyledText?
                    if (annotators.isEmpty()) {
                        updated = scope.text
                    } else {
                        val annotatorScope = AnnotatorScope(scope.text)
                        val size = annotators.size
                        for (i in 0 until size) {
                            annotators[i].invoke(annotatorScope)
                        }
                        updated = annotatorScope.result
                    }
                    scope.text = updated
                    // A null result is still stored in scope.text, but the incoming text is
                    // returned in that case.
                    if (updated != null) {
                        text = updated
                    }
                }
                return text
            }
            16 -> {
                val range = obj as StyledText.Range<*>
                val opener = arg as LinkOpener
                // range.item must be a LinkTarget or the cast throws. Targets other than Url fall
                // through, and Unit is returned with no action.
                val target = range.item as LinkTarget
                if (target is LinkTarget.Url) {
                    try {
                        opener.open(target.url)
                    } catch (e: IllegalArgumentException) {
                        // A link that cannot be opened is ignored
                    }
                }
                return Unit
            }
            17 -> {
                return Http2Connection.ReaderRunnable.c(obj as Http2Connection, arg as Http2Stream)
            }
            18 -> {
                return Http2Connection.ReaderRunnable.a(obj as Http2Connection, arg as k0_2<Any?>)
            }
            19 -> {
                return RealWebSocket.d(obj as k0_2<Any?>, arg as k0_2<Any?>)
            }
            20 -> {
                (obj as k0_2<Any?>).a = (arg as () -> Any?).invoke()
                return Unit
            }
            21 -> {
                val node = obj as BoundsNode
                // Coordinates are fetched from the provider when invoke runs; the node's local
                // bounds in them are rounded and then packed into one value.
                val coordinates = (arg as () -> Coordinates).invoke()
                return PackedValue.from(Rounding.round(node.localBounds(coordinates)))
            }
            22 -> {
                val source = obj as EventSource
                val event = arg as Event
                source.listener.invoke(event)
                return Unit
            }
            23 -> {
                val context = obj as Context
                val classification = arg as TextClassification
                val text = classification.text
                // The request code is the hashCode of the classification text, or 0 when the text
                // is null, so equal texts share a request code.
                PendingIntentLauncher.send(PendingIntent.getActivity(context, text?.hashCode() ?: 0,
                    classification.intent, 201326592))
                return Unit
            }
            24 -> {
                val pattern = obj as TextPattern
                val sequence = arg as CharSequence
                return pattern.match(sequence)
            }
            25 -> {
                (obj as Channel<Any?>).trySend(arg)
                return Unit
            }
            26 -> {
                val composer = (obj as CompositionInspector).composer
                val slotStore = composer.slotStore
                var position: SlotPosition? = null
                val result: Any?
                if (!composer.trackingEnabled) {
                    result = emptyList<Any?>()
                } else {
                    // Finds the first group whose node or one of whose slots holds arg
                    val reader = slotStore.openReader()
                    try {
                        var group = 0
                        // Within each group the node is checked before its slots. Matches use
                        // identity (===), either directly or through a WrappedSlot's value, and
                        // the first hit ends the whole search.
                        search@ while (group < slotStore.groupsSize) {
                            if (reader.hasNode(group)) {
                                val node = reader.node(group)
                                if (node === arg || (node as? WrappedSlot)?.value === arg) {
                                    position = SlotPosition(group, null)
                                    break
                                }
                            }
                            val groups = reader.groups
                            val anchor = SlotStoreUtils.dataAnchor(groups, group)
                            val next = group + 1
                            // The group table holds five ints per group, and index next * 5 + 4
                            // gives the next group's data start. Subtracting this group's anchor
                            // gives its slot count; the last group uses slotsSize instead. E.g.
                            // anchor 10 and next start 13 give slots 0, 1 and 2.
                            val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - anchor
                            var slot = 0
                            while (slot < slotCount) {
                                val value = reader.slotAt(group, slot)
                                if (value === arg || (value as? WrappedSlot)?.value === arg) {
                                    position = SlotPosition(group, slot)
                                    break@search
                                }
                                slot++
                            }
                            group++
                        }
                    } finally {
                        // Closing in finally releases the reader even when a read throws.
                        reader.close()
                    }
                    val found = position
                    if (found != null) {
                        val foundGroup = found.group
                        val foundSlot = found.slot
                        val data: Any?
                        if (!composer.trackingEnabled) {
                            data = emptyList<Any?>()
                        } else {
                            val slotReader = slotStore.openReader()
                            data = try {
                                SlotInfoReader.collect(slotReader, foundGroup, foundSlot)
                            } finally {
                                slotReader.close()
                            }
                        }
                        // data must be a Collection or the cast throws. The slot info comes first,
                        // with parentEntries() appended; a search with no match returns an empty
                        // list.
                        result = (data as Collection<Any?>) + composer.parentEntries()
                    } else {
                        result = emptyList<Any?>()
                    }
                }
                return result
            }
            27 -> {
                val node = obj as OutlineNode
                val scope = arg as NodeDrawScope
                // The outline is recomputed from the shape, canvas size and layout direction each
                // time invoke runs, and stored on the node.
                node.outline = node.shape.createOutline(scope.drawScope.canvasSize(), scope.layoutDirection, scope)
                return Unit
            }
            28 -> {
                val result = obj as k0_2<Any?>
                val node = arg as DrawNode
                result.a = LocalAccess.read(node, PlatformLocals.localKey)
                return Unit
            }
            else -> {
                val scope = obj as CoroutineScope
                val block = arg as suspend () -> Unit
                // UNDISPATCHED starts block on the calling thread and runs it up to its first
                // suspension before launch returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED) { block() }
                return Unit
            }
        }
    }
}
