/*
 * Holds two untyped objects and feeds them, with the value given to invoke, to one of three
 * callbacks chosen by id. Id 0 sends a File to
 * ImageBrowserScreenKt$LargeNetworkImageViewer$1$1.onImageFileLoaded, id 1 sends a String to
 * ConversationFilterBarKt.onFilterTextChanged, and any other id sends an e1_2 to
 * SearchBarKt.onSearchKeyboardAction.
 */
package com.selvalin.components;

import com.selvalin.viewModel.ConversationListState;

import i1.s1_2;

import java.io.File;

import app.contextmenu.e1_2;

import zd.Function1;

public final class FilterLambda implements Function1 {
    // Selects the call made by invoke
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    /**
     * The meaning of first and second depends on the id. For id 1, first is a Function1 and second
     * a ConversationListState, but for id 2, first must be the s1_2 and second the Function1,
     * because the default branch reads them swapped.
     */
    public FilterLambda(int classId, Object first, Object second) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.$r8$classId) {
            case 0:
                return ImageBrowserScreenKt$LargeNetworkImageViewer$1$1.onImageFileLoaded((s1_2) this.f$0, (s1_2) this.f$1, (File) value);
            case 1:
                return ConversationFilterBarKt.onFilterTextChanged((Function1) this.f$0, (ConversationListState) this.f$1, (String) value);
            default:
                return SearchBarKt.onSearchKeyboardAction((Function1) this.f$1, (s1_2) this.f$0, (e1_2) value);
        }
    }

    /**
     * Sets id 2 and stores the callback in f$1 and the state in f$0, matching the order the
     * default branch reads, so callers need not swap them.
     */
    public FilterLambda(Function1 callback, s1_2 state) {
        this.$r8$classId = 2;
        this.f$1 = callback;
        this.f$0 = state;
    }
}
