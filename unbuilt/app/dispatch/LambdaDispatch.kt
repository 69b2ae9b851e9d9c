/*
 * Routes one argument, together with the parent captured at construction, to a behavior chosen by
 * kind. The behaviors include describing serial elements, Room and navigation calls, inspector and
 * semantics updates, drawing a sheet's shadow, scaling a layer, starting effects that return
 * disposers, and consuming scroll deltas for grid and list states. Each branch casts parent and
 * the argument to the types it needs, so a mismatch throws ClassCastException. Branches that
 * return nothing fall through to Unit. The two scroll branches share one algorithm and keep
 * sub-pixel leftovers in the state's scrollToBeConsumed between calls.
 */
package app.dispatch

import androidx.compose.ui.layout.u_2
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavGraphImpl
import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.support.AutoClosingRoomOpenHelper

import foundation.PaddingSpec

import offset.OffsetNode

import graphics.Outline
import graphics.PathOp
import graphics.PathOutlines
import graphics.Paths

import serializers.GeneratedDescriptor
import serializers.SingletonSerializer
import serializers.TripleSerializer

import coil.disk.DiskLruCache

import semantics.SemanticsReceiver

import lazygrid.GridContent
import lazygrid.GridItem
import lazygrid.GridItemSpans
import lazygrid.GridMeasureResult
import lazygrid.GridScrollState

import material.DialogDisposer
import material.ScaleMath
import material.SheetController
import material.SheetDialog
import material.SheetShadowNode
import material.ShapeResolver
import material.ShapeSet

import app.compose.ui.ListItemLookup
import app.compose.ui.ListMeasureResult
import app.compose.ui.ListScrollState

import popup.AnchorDisposer
import popup.HandleDisposer
import popup.PopupAnchor
import popup.PopupLayout

import internals.ControllerDisposer
import internals.ParentSemanticsNode

import runtime.EffectScope
import runtime.IntState

import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable

import kotlin.math.abs
import kotlin.math.roundToInt

import node.UiNode

import modifier.CompositionLocals
import modifier.NodeTree

import inspector.InspectionInfo

import pool.PoolHost
import pool.PoolItem

import collection.NodeVector

import saveable.SaveRegistry

import unit.PackedIntSize

import animation.AnimatedFloat

import sqlite.SqlConnection
import sqlite.SqlStatement

import sqlitedb.SqlDatabase

import draw.DrawCacheScope

import geometry.Rect

import tokens.ShapeTokens

import checks.Preconditions

/**
 * parent is the value each branch acts on besides the argument; kind picks the branch, and any
 * value other than 0 through 27 goes to the pool release in the else branch.
 */
class LambdaDispatch(
    @JvmField val parent: Any?, @JvmField val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val descriptor = parent as SerialDescriptorImpl
                val index = it as Int
                // Formats the element at index as its name, a colon and its descriptor's serial
                // name, so element count with serial name Int gives "count: Int". An index outside
                // the element arrays throws.
                return "${descriptor.elementNames[index]}: ${descriptor.elementDescriptors[index].serialName}"
            }
            1 -> return NavGraphImpl.b(parent, it as NavDestination)
            2 -> return CoroutinesRoom.Companion.a(parent as Callable<*>, it as SqlConnection)
            3 -> return RoomConnectionManager.a(parent as RoomConnectionManager, it as SqlDatabase)
            4 -> return RoomDatabase.c(parent as RoomDatabase, it as DatabaseConfiguration)
            5 -> return RoomSQLiteQuery.b(parent as RoomSQLiteQuery, it as SqlStatement)
            6 -> return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.j(parent as Locale, it as SqlDatabase)
            7 -> {
                val nodes = parent as NodeVector
                it as u_2.a_2
                val items = nodes.items
                val size = nodes.size
                // Only the first size entries are live, so the loop stops at size rather than at
                // the backing array's length; each live node is invalidated.
                for (i in 0 until size) (items[i] as UiNode).invalidate()
            }
            8 -> {
                val padding = parent as PaddingSpec
                val info = it as InspectionInfo
                // Names the inspector entry padding and records the padding spec under the
                // paddingValues property.
                info.name = "padding"
                info.properties.set(padding, "paddingValues")
            }
            9 -> {
                // Subtracts the height, read from the low bits as the note below says, from the
                // offset state's value before handing the result to c.
                val node = parent as OffsetNode
                val layer = it as androidx.compose.ui.graphics.g_2
                // the packed size keeps the height in its low 32 bits
                layer.c(node.offsetState.floatValue() - Float.fromBits((layer.b() and 0xffffffffL).toInt()))
            }
            10 -> {
                val serializer = parent as SingletonSerializer
                val builder = it as ClassSerialDescriptorBuilder
                // Copies the serializer's annotations onto the descriptor being built.
                builder.annotations = serializer.annotations
            }
            11 -> {
                val descriptor = parent as GeneratedDescriptor
                val index = it as Int
                // Same format as kind 0, but the element descriptor is read through
                // getElementDescriptor.
                return "${descriptor.elementNames[index]}: ${descriptor.getElementDescriptor(index).serialName}"
            }
            12 -> {
                val serializer = parent as TripleSerializer
                val builder = it as ClassSerialDescriptorBuilder
                // Element order fixes the indices: first is 0, second is 1 and third is 2.
                builder.element("first", serializer.firstSerializer.descriptor)
                builder.element("second", serializer.secondSerializer.descriptor)
                builder.element("third", serializer.thirdSerializer.descriptor)
            }
            13 -> return DiskLruCache.b(parent as DiskLruCache, it as IOException)
            14 -> {
                val action = parent as (Any?, Any?) -> Any?
                val item = it as GridItem
                // Passes the item's index and value to the captured two-argument action; its
                // result is dropped and Unit is returned.
                action(item.index, item.value())
            }
            15 -> return GridItemSpans.spanOf(parent as GridContent, it as Int)
            16 -> {
                val state = parent as GridScrollState
                val prefetchScope = state.prefetchScope
                val prefetchStrategy = state.prefetchStrategy
                val prefetchingEnabled = state.prefetchingEnabled
                // The incoming scroll is negated into delta, and the consumed amount is negated
                // back on return, so the caller sees consumption in its own sign convention.
                var delta = -(it as Float)
                var consumed = 0f
                // Scrolling in a direction the state cannot go consumes nothing. A negative delta
                // needs canScrollForward and a positive one needs canScrollBackward; otherwise the
                // call returns zero.
                if ((!(delta < 0f) || state.canScrollForward()) && (!(delta > 0f) || state.canScrollBackward())) {
                    // Pending scroll from earlier calls must be within half a pixel on entry; a
                    // larger leftover throws IllegalStateException.
                    if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.throwIllegalState("entered drag with non-zero pending scroll")
                    }
                    // Marks the grid as scrolled before any pixels move.
                    state.hasScrolled = true
                    state.scrollToBeConsumed += delta
                    // Only whole-pixel moves are attempted; an accumulated magnitude up to 0.5
                    // waits in scrollToBeConsumed for later calls.
                    if (abs(state.scrollToBeConsumed) > 0.5f) {
                        val pending = state.scrollToBeConsumed
                        val rounded = Math.round(pending)
                        var measureResult: GridMeasureResult? = null
                        // First tries to shift the current measure result by the rounded pixels
                        // without remeasuring. When an approach result is present, both copies
                        // must succeed, or measureResult stays null.
                        val scrolled = (state.measureResultState.value as GridMeasureResult)
                            .copyWithScroll(rounded, !state.hasLookahead)
                        if (scrolled != null) {
                            val approach = state.approachMeasureResult
                            if (approach != null) {
                                val approachScrolled = approach.copyWithScroll(rounded, true)
                                if (approachScrolled != null) {
                                    state.approachMeasureResult = approachScrolled
                                    measureResult = scrolled
                                }
                            } else {
                                measureResult = scrolled
                            }
                        }
                        if (measureResult != null) {
                            // Applies the shifted result and invalidates placement. scrolledBy is
                            // how much of pending has left scrollToBeConsumed, and it is reported
                            // to the prefetch strategy when prefetching is enabled.
                            state.applyMeasureResult(measureResult, state.hasLookahead, true)
                            state.placementInvalidation.value = Unit
                            val scrolledBy = pending - state.scrollToBeConsumed
                            if (prefetchingEnabled) {
                                prefetchStrategy.onScroll(prefetchScope, scrolledBy, measureResult)
                            }
                        } else {
                            // When no shifted copy is possible, a remeasure is requested instead,
                            // and prefetch receives the current layout info.
                            state.remeasurement?.requestRemeasure()
                            val scrolledBy = pending - state.scrollToBeConsumed
                            val layoutInfo = state.currentLayoutInfo()
                            if (prefetchingEnabled) {
                                prefetchStrategy.onScroll(prefetchScope, scrolledBy, layoutInfo)
                            }
                        }
                    }
                    // Any amount still pending beyond half a pixel is taken back out of delta and
                    // cleared, so it is neither reported as consumed nor carried over. For it =
                    // 10, delta is -10: if -0.3 remains, consumed is -10 and the call returns 10;
                    // if the whole -10 remains, the call returns 0.
                    if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                        delta -= state.scrollToBeConsumed
                        state.scrollToBeConsumed = 0f
                    }
                    consumed = delta
                }
                return -consumed
            }
            17 -> {
                val node = parent as SheetShadowNode
                val scope = it as DrawCacheScope
                val level = node.elevation.current().value
                // The shadow height in pixels is the current elevation times density; density 2
                // and elevation 4 give 8.
                val offset = scope.density * level
                val shapePath = Paths.create()
                var shape = node.shape
                // Without an explicit shape, the sheet shape token is resolved from the ShapeSet
                // in composition locals.
                if (shape == null) {
                    val shapes = CompositionLocals.currentValueOf(node, ShapeResolver.LocalShapeSet) as ShapeSet
                    shape = ShapeResolver.resolve(shapes, ShapeTokens.sheetShape)
                }
                // Each outline kind is turned into a path so that it can be combined below.
                when (val outline = shape.createOutline_Pq9zytI(scope.params.size(), scope.params.layoutDirection, scope)) {
                    is Outline.Rectangle -> PathOutlines.addRect(shapePath, outline.rect)
                    is Outline.Rounded -> PathOutlines.addRoundRect(shapePath, outline.roundRect)
                    is Outline.Generic -> PathOutlines.addPath(shapePath, outline.path)
                }
                // strip along the bottom edge: width in the high 32 bits, height in the low 32 bits
                val stripPath = Paths.create()
                // The rectangle spans the full width, from offset above the bottom edge down to
                // the bottom; height 600 and offset 8 give top 592 and bottom 600.
                PathOutlines.addRect(
                    stripPath,
                    Rect(
                        0f,
                        Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) - offset,
                        Float.fromBits((scope.params.size() shr 32).toInt()),
                        Float.fromBits((0xffffffffL and scope.params.size()).toInt())
                    )
                )
                val shadowPath = Paths.create()
                // Subtracting the shape leaves only the part of the strip that lies outside the
                // sheet outline.
                shadowPath.combine(stripPath, shapePath, PathOp.DIFFERENCE)
                return scope.onDrawContent(androidx.navigation.b_2(7, shadowPath, node))
            }
            18 -> {
                val animated = parent as AnimatedFloat
                val layer = it as androidx.compose.ui.graphics.g_2
                val fraction = (animated.currentValue() as Number).toFloat()
                val scaled = ScaleMath.scaledExtent(layer, fraction)
                val full = ScaleMath.fullExtent(layer, fraction)
                // Passes the ratio of scaled to full extent, falling back to 1 when full is 0 so
                // there is no division by zero; scaled 50 over full 200 gives 0.25.
                layer.r(if (full == 0f) 1f else scaled / full)
                layer.n0(ScaleMath.ORIGIN)
            }
            19 -> {
                val dialog = parent as SheetDialog
                it as EffectScope
                // Shows the dialog as the effect starts and returns a DialogDisposer built from it
                // as the effect's result.
                dialog.show()
                return DialogDisposer(dialog)
            }
            // Stores the upper 32 bits of the packed size, shifted down and truncated to Int, as
            // the state's value.
            20 -> (parent as IntState).setIntValue(((it as PackedIntSize).packed shr 32).toInt())
            21 -> return (parent as ListItemLookup).itemAt(it as Int)
            22 -> {
                val state = parent as ListScrollState
                val prefetchScope = state.prefetchScope
                val prefetchStrategy = state.prefetchStrategy
                val prefetchingEnabled = state.prefetchingEnabled
                // Same steps and sign handling as the grid branch of kind 16, but on the list
                // state and without setting hasScrolled.
                var delta = -(it as Float)
                var consumed = 0f
                if ((!(delta < 0f) || state.canScrollForward()) && (!(delta > 0f) || state.canScrollBackward())) {
                    if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.throwIllegalState("entered drag with non-zero pending scroll")
                    }
                    state.scrollToBeConsumed += delta
                    if (abs(state.scrollToBeConsumed) > 0.5f) {
                        val pending = state.scrollToBeConsumed
                        val rounded = pending.roundToInt()
                        var measureResult: ListMeasureResult? = null
                        val scrolled = (state.measureResultState.value as ListMeasureResult)
                            .copyWithScroll(rounded, !state.hasLookahead)
                        if (scrolled != null) {
                            val approach = state.approachMeasureResult
                            if (approach != null) {
                                val approachScrolled = approach.copyWithScroll(rounded, true)
                                if (approachScrolled != null) {
                                    state.approachMeasureResult = approachScrolled
                                    measureResult = scrolled
                                }
                            } else {
                                measureResult = scrolled
                            }
                        }
                        if (measureResult != null) {
                            state.applyMeasureResult(measureResult, state.hasLookahead, true)
                            state.placementInvalidation.value = Unit
                            val scrolledBy = pending - state.scrollToBeConsumed
                            if (prefetchingEnabled) {
                                prefetchStrategy.onScroll(prefetchScope, scrolledBy, measureResult)
                            }
                        } else {
                            state.remeasurement?.requestRemeasure()
                            val scrolledBy = pending - state.scrollToBeConsumed
                            val layoutInfo = state.currentLayoutInfo()
                            if (prefetchingEnabled) {
                                prefetchStrategy.onScroll(prefetchScope, scrolledBy, layoutInfo)
                            }
                        }
                    }
                    if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                        delta -= state.scrollToBeConsumed
                        state.scrollToBeConsumed = 0f
                    }
                    consumed = delta
                }
                return -consumed
            }
            23 -> {
                val handle = parent as PopupLayout.Handle
                it as EffectScope
                // Returns a HandleDisposer for the popup handle; the effect scope argument is only
                // type-checked.
                return HandleDisposer(handle)
            }
            24 -> {
                val anchor = parent as PopupAnchor
                it as EffectScope
                // Same pattern as kind 23, applied to the popup anchor.
                return AnchorDisposer(anchor)
            }
            // Without a registry, every value counts as saveable and true is returned.
            25 -> return (parent as SaveRegistry?)?.canBeSaved(it) ?: true
            26 -> {
                val controller = parent as SheetController
                it as EffectScope
                // Same pattern as kind 23, applied to the sheet controller.
                return ControllerDisposer(controller)
            }
            27 -> {
                val receiver = parent as SemanticsReceiver
                val node = it as ParentSemanticsNode
                // Activates the node, applies its properties block to the receiver, then
                // invalidates semantics on the owning layout node; the branch returns false.
                node.isActive = true
                node.properties.invoke(receiver)
                NodeTree.requireLayoutNode(node).invalidateSemantics()
                return false
            }
            else -> return PoolHost.onRelease(parent as PoolHost, it as PoolItem)
        }
        return Unit
    }
}
