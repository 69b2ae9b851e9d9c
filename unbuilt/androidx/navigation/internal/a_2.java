/*
 * Supplies one of many zero-argument results, picked on each invoke by the index a: navigation
 * back-stack values, invalidation tracker values, an image loader builder, initial values for
 * popup, form item and image browser composables, view-model states, or a random identifier. The
 * class holds no state besides a, so every call runs the selected factory again and nothing is
 * cached. Three cases only read a static instance and return null, and the default case covers
 * every other index.
 */
package androidx.navigation.internal;

import androidx.room.TriggerBasedInvalidationTracker;

import layout.Insets;
import layout.InsetsDefaults;

import coil.ImageLoader;

import com.selvalin.components.CustomerPopupKt;
import com.selvalin.components.FormItemKt;
import com.selvalin.components.ImageBrowserScreenKt;
import com.selvalin.viewModel.ConversationListViewModel;
import com.selvalin.viewModel.ForSaleViewModel;
import com.selvalin.viewModel.MsgViewModel;
import com.selvalin.viewModel.PublishViewModel;

import defaults.DefaultHolder;

import preview.PreviewDefaults;
import preview.PreviewFrameTask;

import values.ValuePair;

import java.util.UUID;

import functions.Function0;

// Shared supplier whose result is chosen by the case index passed at construction.
public final class a_2 implements Function0 {
    /**
     * Case selector, fixed at construction; indexes 0 to 28 have their own branches, and any other
     * value, negative ones included, takes the default branch.
     */
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return NavBackStackEntryImpl.c();
            case 1:
                return NavBackStackEntryImpl.b();
            case 2:
                return TriggerBasedInvalidationTracker.d();
            case 3:
                return TriggerBasedInvalidationTracker.a();
            case 4:
                return TriggerBasedInvalidationTracker.f();
            case 5:
                return TriggerBasedInvalidationTracker.e();
            case 6:
                return TriggerBasedInvalidationTracker.b();
            case 7:
                // Cases 7, 27 and 28 return null after touching a static instance, so callers that
                // use these indexes must accept a null result.
                DefaultHolder holder = DefaultHolder.INSTANCE;
                return null;
            case 8:
                int insetsValue = InsetsDefaults.value;
                // A new Insets with all four sides zero is built on every call rather than shared.
                return new Insets(0, 0, 0, 0);
            case 9:
                return ImageLoader.Builder.a();
            case 10:
                return CustomerPopupKt.popupInitialState();
            case 11:
                return CustomerPopupKt.popupInitialText();
            case 12:
                return CustomerPopupKt.popupInitialFlag();
            case 13:
                return CustomerPopupKt.popupInitialList();
            case 14:
                return FormItemKt.formItemInitialText();
            case 15:
                return FormItemKt.formItemInitialError();
            case 16:
                return FormItemKt.formItemInitialFocus();
            case 17:
                return ImageBrowserScreenKt.browserInitialPage();
            case 18:
                return ImageBrowserScreenKt.browserInitialScale();
            case 19:
                return ImageBrowserScreenKt.browserInitialOffset();
            case 20:
                return ConversationListViewModel.createConversationState();
            case 21:
                return ForSaleViewModel.createItemState();
            case 22:
                return ForSaleViewModel.createFilterState();
            case 23:
                return MsgViewModel.createMessageState();
            case 24:
                return PublishViewModel.createFormState();
            case 25:
                return PublishViewModel.createImageState();
            case 26:
                // A fresh random UUID string comes back on each call, so two invocations never
                // return the same identifier in practice; the standard text form has 36
                // characters.
                return UUID.randomUUID().toString();
            case 27:
                PreviewDefaults previewDefaults = PreviewDefaults.INSTANCE;
                return null;
            case 28:
                PreviewFrameTask frameTask = PreviewFrameTask.INSTANCE;
                return null;
            default:
                // An unknown index yields a new ValuePair(0, 0) instead of throwing, so a wrong
                // selector fails silently.
                return new ValuePair(0, 0);
        }
    }
}
