/*
 * Holds the bodies of the one-argument function, chosen by case index. Each case first casts both
 * captured values and the argument to the types it expects, so pairing an index with the wrong
 * captures fails at the first cast with ClassCastException. The cases cover link shapes, child
 * placement, emoji grid scrolling, context menu node traversal, transition registration that
 * returns a disposer, text insertion, overlay drawing, menu actions, insets, and drag or scroll
 * delta routing. Calls keep no state of their own; any effect goes through the captured objects.
 * Every index outside 0..20, negatives included, runs the last case, which flushes a delta
 * accumulator.
 */
package app.contextmenu

import androidx.compose.ui.layout.Placeable
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.recyclerview.widget.GridLayoutManager
import animation.AnimationScope
import animation.AnimationStateDisposer
import animation.ChildTransitionDisposer
import animation.RepeatingAnimationDisposer
import animation.RepeatingTransition
import animation.Transition
import animation.TransitionEffects
import animation.VectorConverter
import consumer.InsetsConsumer
import drawing.ContentDrawScope
import geometry.Offset
import graphics.Brush
import graphics.Outline
import graphics.Path
import handles.MenuAnchorState
import input.CommitTextCommand
import input.EditCommand
import input.FieldValue
import input.FinishComposingCommand
import interaction.Interaction
import interaction.InteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import menunodes.ContextMenuComponentsNode
import menunodes.TextContextMenuDataNode
import nestedscroll.ScrollSource
import nodes.TraversableNode
import okhttp3.internal.cache.DiskLruCache
import popup.MenuSession
import richtext.StyledText
import runtime.ComponentsCallback
import scrolling.DeltaAccumulator
import scrolling.DragEvent
import scrolling.DragScope
import scrolling.DraggableNode
import scrolling.Orientation
import scrolling.RequestQueue
import scrolling.RequestTracker
import scrolling.ScrollDispatcher
import scrolling.ScrollableLogic
import textfield.TextFieldSemanticsNode
import textrange.rangeOf
import units.IntOffset
import windowinsets.CombinedInsets
import windowinsets.Insets
import java.io.IOException
import kotlin.math.min

/**
 * One-argument function whose body is chosen by [caseIndex]; [capture1] and [capture2]
 * hold the values that body closes over.
 */
class ContextMenuLambdaSwitch(
    val caseIndex: Int,
    val capture1: Any?,
    val capture2: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        return when (caseIndex) {
            // Builds a path shape around a link's text range from the current layout and hands it
            // to the layer scope. Nothing is applied when the layout's input text differs from the
            // scope's text, when there is no layout result, or when clipRange returns null.
            0 -> {
                val linkScope = capture1 as LinkScope
                val range = capture2 as StyledText.Range
                val layerScope = p as androidx.compose.ui.graphics.g_2
                val text = linkScope.text
                val layoutResultState = linkScope.layoutResult
                val layoutText = layoutResultState.value?.layoutInput?.text
                val path = if (text == layoutText) {
                    val layoutResult = layoutResultState.value
                    if (layoutResult != null) {
                        val paragraphs = layoutResult.multiParagraph
                        val clipped = LinkScope.clipRange(range, layoutResult)
                        if (clipped != null) {
                            val end = clipped.end
                            val start = clipped.start
                            val rangePath = layoutResult.pathForRange(start, end)
                            val startBox = layoutResult.boundingBox(start)
                            // boundingBox takes a character offset, so the last character of the
                            // range is end - 1; for a clipped range 2..5 the end box is the one at
                            // offset 4.
                            val last = end - 1
                            val endBox = layoutResult.boundingBox(last)
                            // A link on a single line starts at its leftmost box, one spanning lines at 0
                            val left = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(last)) {
                                min(endBox.left, startBox.left)
                            } else {
                                0.0f
                            }
                            // The first character's box top is the vertical origin; with left 12
                            // and top 40, the path is shifted by (-12, -40).
                            val top = startBox.top
                            // Move the path so that it is relative to the link's own bounds
                            rangePath.translate(-Offset(left, top))
                            rangePath
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                val shape = if (path != null) PathShape(path) else null
                // Both layer scope calls happen only when a shape was built.
                if (shape != null) {
                    layerScope.w(shape)
                    layerScope.i(true)
                }
                Unit
            }

            // Places children in list order, fixed-position entries first and provider-positioned
            // entries second; a null list is skipped.
            1 -> {
                val placeables = capture1 as List<Pair<Placeable, IntOffset>>?
                val lazyPlaceables = capture2 as List<Pair<Placeable, (() -> IntOffset)?>>?
                val placementScope = p as Placeable.PlacementScope
                if (placeables != null) {
                    val size = placeables.size
                    for (i in 0 until size) {
                        val entry = placeables[i]
                        Placeable.PlacementScope.x(placementScope, entry.first, entry.second)
                    }
                }
                if (lazyPlaceables != null) {
                    val size = lazyPlaceables.size
                    for (i in 0 until size) {
                        val entry = lazyPlaceables[i]
                        val placeable = entry.first
                        val positionProvider = entry.second
                        // A null provider puts the child at IntOffset.Zero. Providers are called
                        // at placement time, so they supply the position current at that moment.
                        val position = if (positionProvider != null) {
                            positionProvider.invoke()
                        } else {
                            IntOffset.Zero
                        }
                        Placeable.PlacementScope.x(placementScope, placeable, position)
                    }
                }
                Unit
            }

            // Scrolls the emoji grid so the first item of the group at the given index sits at the
            // top (offset 0), then invalidates the view.
            2 -> {
                val view = capture1 as EmojiPickerView
                val gridLayoutManager = capture2 as GridLayoutManager
                val scrollToPosition = p as Int
                val target = view.emojiPickerItems.positionOfGroup(scrollToPosition)
                // Only when the target is the first position of the recent-items group is the
                // listener invoked, from a launched coroutine; a null listener does nothing.
                if (target == view.emojiPickerItems.groupRange(view.recentItemGroup).first) {
                    view.d.launch {
                        view.listener?.invoke()
                    }
                }
                gridLayoutManager.scrollToPositionWithOffset(target, 0)
                view.invalidate()
                Unit
            }

            // Passes the cache, the editor and the I/O exception to DiskLruCache.Editor.a and
            // returns its result.
            3 -> DiskLruCache.Editor.a(
                capture1 as DiskLruCache,
                capture2 as DiskLruCache.Editor,
                p as IOException,
            )

            // Traversal visitor: a components node reports its components, a data node reports its
            // data, and any other node type throws IllegalStateException. Every call that does not
            // throw returns true.
            4 -> {
                val componentsCallback = capture1 as ComponentsCallback
                val dataCallback = capture2 as DataNodeCallback
                val node = p as TraversableNode
                if (node is ContextMenuComponentsNode) {
                    componentsCallback.invoke(node.components)
                } else {
                    if (node !is TextContextMenuDataNode) {
                        throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                    }
                    dataCallback.invoke(node.data)
                }
                true
            }

            // Adds the animation to the repeating transition and marks the transition running,
            // then returns a disposer built from the same pair.
            5 -> {
                val transition = capture1 as RepeatingTransition
                val animation = capture2 as RepeatingTransition.TransitionAnimation
                transition.animations.add(animation)
                transition.isRunning.value = true
                RepeatingAnimationDisposer(transition, animation)
            }

            // Reports each frame to onFrame as the current value plus a velocity, which the
            // converter turns from a vector back into the value type.
            6 -> {
                val onFrame = capture1 as (Any?, Any?) -> Any?
                val converter = capture2 as VectorConverter
                val animationScope = p as AnimationScope
                onFrame.invoke(
                    animationScope.valueState.value,
                    converter.convertFromVector.invoke(animationScope.velocityVector),
                )
                Unit
            }

            // UNDISPATCHED runs startAnimations on the calling thread until its first suspension,
            // so the animations start before this call returns.
            7 -> {
                val scope = capture1 as CoroutineScope
                val transition = capture2 as Transition
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    transition.startAnimations()
                }
                Transition.EmptyDisposer()
            }

            // Registers the child transition with its parent and returns a disposer holding both.
            8 -> {
                val transition = capture1 as Transition
                val child = capture2 as Transition
                transition.childTransitions.add(child)
                ChildTransitionDisposer(transition, child)
            }

            // Unlike cases 8 and 10, nothing is added to the transition here; only the disposer is
            // built.
            9 -> {
                val transition = capture1 as Transition
                val deferred = capture2 as Transition.DeferredAnimation
                TransitionEffects.DeferredAnimationDisposer(transition, deferred)
            }

            // Adds the animation state to the transition's list and returns a disposer holding
            // both.
            10 -> {
                val transition = capture1 as Transition
                val animationState = capture2 as Transition.AnimationState
                transition.animations.add(animationState)
                AnimationStateDisposer(transition, animationState)
            }

            // Inserts text in place of the current selection. Returns false, with no change, when
            // the field is read-only or disabled, and true otherwise.
            11 -> {
                val node = capture1 as TextFieldSemanticsNode
                val text = p as StyledText
                var handled = false
                if (!node.readOnly && node.enabled) {
                    val session = node.state.inputSession
                    if (session != null) {
                        // With an input session, composition is finished before the text is
                        // committed, so the inserted text is not joined to an in-progress
                        // composition.
                        val commands = listOf<EditCommand>(FinishComposingCommand(), CommitTextCommand(text, 1))
                        val state = node.state
                        val processor = state.processor
                        val onValueChange = state.onValueChange
                        val newValue = processor.apply(commands)
                        // Only a session that is still the active one receives the new value
                        if (session.service.currentSession.get() == session) {
                            session.platform.updateState(null, newValue)
                        }
                        // onValueChange receives the new value whether or not the platform state
                        // was updated.
                        onValueChange.invoke(newValue)
                    } else {
                        // Without a session, the selection is replaced directly and the cursor
                        // collapses after the inserted text. For example, "hello" with selection
                        // 1..3 and inserted "XY" gives "hXYlo" with the cursor at 1 + 2 = 3.
                        val value = node.value
                        val current = value.text.text
                        val selection = value.selection
                        val replaced = current.replaceRange(selection.start, selection.end, text).toString()
                        val cursor = node.value.selection.start + text.text.length
                        val collapsed = rangeOf(cursor, cursor)
                        node.state.onValueChange.invoke(FieldValue(replaced, collapsed))
                    }
                    handled = true
                }
                handled
            }

            // Draws the node's content first and then paints the path with the brush on top of it.
            12 -> {
                val path = capture1 as Path
                val brush = capture2 as Brush
                val drawScope = p as ContentDrawScope
                drawScope.drawContent()
                drawScope.drawPath(path, brush)
                Unit
            }

            // Same as case 12, except the path comes from a generic outline.
            13 -> {
                val outline = capture1 as Outline.Generic
                val brush = capture2 as Brush
                val drawScope = p as ContentDrawScope
                drawScope.drawContent()
                drawScope.drawPath(outline.path, brush)
                Unit
            }

            // tryEmit does not suspend, and its result is discarded.
            14 -> {
                val source = capture1 as InteractionSource
                val interaction = capture2 as Interaction
                source.tryEmit(interaction)
                Unit
            }

            // Runs the click action first, then closes the session unless closeAfterClick returns
            // false; a null closeAfterClick always closes it.
            15 -> {
                val onClick = capture1 as () -> Any?
                val closeAfterClick = capture2 as (() -> Boolean)?
                val session = p as MenuSession
                onClick.invoke()
                if (closeAfterClick?.invoke() ?: true) {
                    session.close()
                }
                Unit
            }

            // onOpen runs before the status changes, so it still sees the previous anchor status;
            // the status then becomes Open at the given offset.
            16 -> {
                val onOpen = capture1 as () -> Any?
                val anchorState = capture2 as MenuAnchorState
                val offset = p as Offset
                onOpen.invoke()
                val status = MenuAnchorState.Status.Open(offset)
                anchorState.status.value = status
                Unit
            }

            // Stores a new combination of the captured base insets and the incoming insets on
            // every call.
            17 -> {
                val consumer = capture1 as InsetsConsumer
                val base = capture2 as Insets
                val other = p as Insets
                val combined = CombinedInsets(base, other)
                consumer.insets.value = combined
                Unit
            }

            18 -> {
                // Removes the request from the queue; the argument is not used.
                val queue = capture1 as RequestQueue
                val request = capture2 as RequestTracker.Request
                queue.requests.remove(request)
                Unit
            }

            // Negates the delta when direction is reversed, then drags by the component on the
            // node's axis. For example, (3, 5) reversed on a vertical node drags by -5.
            19 -> {
                val dragScope = capture1 as DragScope
                val node = capture2 as DraggableNode
                val delta = (p as DragEvent.Delta).delta * (if (node.reverseDirection) -1.0f else 1.0f)
                val orientation = node.orientation
                dragScope.dragBy(if (orientation == Orientation.Vertical) delta.y else delta.x)
                Unit
            }

            20 -> {
                val dispatcher = capture1 as ScrollDispatcher
                val logic = capture2 as ScrollableLogic
                val delta = (p as DragEvent.Delta).delta
                // Keep only the component along the scroll axis
                val axisDelta = if (logic.orientation == Orientation.Horizontal) {
                    delta.copy(y = 0.0f)
                } else {
                    delta.copy(x = 0.0f)
                }
                // The delta is dispatched as user input.
                dispatcher.dispatch(ScrollSource.UserInput, axisDelta)
                Unit
            }

            else -> {
                // The pending delta is reset to zero before onDelta runs, so anything added during
                // the callback is kept for the next flush. For example, pending 7.5 calls
                // onDelta(7.5) and leaves 0; the argument is not used.
                val accumulator = capture1 as DeltaAccumulator
                val onDelta = capture2 as (Any?) -> Any?
                val pending = accumulator.pendingDelta
                accumulator.pendingDelta = 0.0f
                onDelta.invoke(pending)
                Unit
            }
        }
    }
}
