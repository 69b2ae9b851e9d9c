/*
 * Bundles a call to one of eighteen composable targets with its captured arguments, so the call
 * can be replayed later as a Function2 that takes a Composer and an int. A constructor fixes the
 * branch number a and stores up to three objects and one int. invoke then switches on a, casts the
 * stored objects to the types that branch needs, and forwards them with the Composer. Branches 0
 * to 6 return the target's own result and pass the caller's int as is. All other branches return
 * Unit.INSTANCE and build their int through ChangedFlagsHelper.updateChangedFlags.
 */
package androidx.navigation.compose;

import align.ModifierState;

import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;

import button.ButtonContentKt;
import button.ButtonScope;

import com.google.accompanist.permissions.MultiplePermissionsState;
import com.google.accompanist.permissions.PermissionState;
import com.selvalin.LocationPermissionsKt;
import com.selvalin.components.msgComp.ContractMessage;
import com.selvalin.components.msgComp.FillInfoMessage;
import com.selvalin.components.msgComp.GoodCardMessage;
import com.selvalin.pages.ConversationKt;

import container.ContainerAlignment;
import container.ContainerKt;

import content.ContentRenderer;

import effects.KeyedContentHolder;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import lang.Unit;

import lazy.ComposeState;
import lazy.EncodeStartTask;
import lazy.NavHostContainer;

import runtime.ChangedFlagsHelper;
import runtime.Composer;

import saveable.SaveableRegistry;
import saveable.SaveableStateHolder;

import shape.ContentShape;

import slots.SlotContentKt;
import slots.SlotGroup;
import slots.SlotHost;

import theme.ContentTheme;

import themed.ThemedContentKt;

/**
 * Restart lambda shared by several composables: a selects the call, c, d and e hold its captured
 * arguments and b its captured int.
 */
public final class g_2 implements Function2 {
    /**
     * Read once per invoke: 0 to 16 pick the matching case, and any other value, such as 17, falls
     * to the default branch that calls SlotContentKt.groupSlot.
     */
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    /**
     * Branches 0 to 7 and 15 pass this as an ordinary argument. Branches 8 to 10, 12 to 14, 16 and
     * default OR it with 1 before updateChangedFlags, and branch 11 ORs 1 onto the result instead.
     */
    public final int b;

    /**
     * Serves the BoxScoped call: a is fixed at 15, modifier, alignment and content go into c, d
     * and e, and flags goes into b. The changed parameter is not kept, because branch 15 builds
     * that value from the constant 1.
     */
    public g_2(Modifier modifier, ContainerAlignment alignment, Function1 content, int changed, int flags) {
        a = 15;
        this.c = modifier;
        this.d = alignment;
        this.e = content;
        this.b = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch reads these locals, where first, second and third are c, d and e, so the
        // object order given to a constructor must match the casts of the branch that a selects.
        int kind = a;
        int flags = this.b;
        Object third = this.e;
        Object second = this.d;
        Object first = this.c;
        switch (kind) {
            case 0:
                {
                    NavBackStackEntry entry = (NavBackStackEntry) first;
                    SaveableStateHolder stateHolder = (SaveableStateHolder) second;
                    Function2 content = (Function2) third;
                    Composer composer = (Composer) composerArg;
                    // A non-Integer changedArg throws ClassCastException here, and a null one
                    // throws NullPointerException on unboxing.
                    int changed = (Integer) changedArg;
                    // Branches 0 to 6 share this shape: three objects, then b, then the Composer
                    // and the caller's int. For example, new g_2(entry, holder, content, 8, 0)
                    // makes this line call c(entry, holder, content, 8, composer, changed).
                    return NavBackStackEntryProviderKt.c(entry, stateHolder, content, this.b, composer, changed);
                }
            case 1:
                {
                    String title = (String) first;
                    String text = (String) second;
                    PermissionState state = (PermissionState) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return LocationPermissionsKt.PermissionRationale(title, text, state, this.b, composer, changed);
                }
            case 2:
                {
                    String title = (String) first;
                    String text = (String) second;
                    MultiplePermissionsState state = (MultiplePermissionsState) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return LocationPermissionsKt.MultiplePermissionRationale(title, text, state, this.b, composer, changed);
                }
            case 3:
                {
                    ContractMessage message = (ContractMessage) first;
                    Message.MessageDirection direction = (Message.MessageDirection) second;
                    Function1 callback = (Function1) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ConversationKt.ContractMessageItem(message, direction, callback, this.b, composer, changed);
                }
            case 4:
                {
                    FillInfoMessage message = (FillInfoMessage) first;
                    Message.MessageDirection direction = (Message.MessageDirection) second;
                    Function1 callback = (Function1) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ConversationKt.FillInfoMessageItem(message, direction, callback, this.b, composer, changed);
                }
            case 5:
                {
                    GoodCardMessage message = (GoodCardMessage) first;
                    Message.MessageDirection direction = (Message.MessageDirection) second;
                    Function1 callback = (Function1) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ConversationKt.GoodCardMessageItem(message, direction, callback, this.b, composer, changed);
                }
            case 6:
                {
                    ImageMessage message = (ImageMessage) first;
                    Message.MessageDirection direction = (Message.MessageDirection) second;
                    // Unlike branches 3 to 5, the third object here is a no-argument Function0
                    // rather than a Function1.
                    Function0 action = (Function0) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ConversationKt.ImageMessageItem(message, direction, action, this.b, composer, changed);
                }
            case 7:
                {
                    ComposeState state = (ComposeState) first;
                    Composer composer = (Composer) composerArg;
                    // changedArg is ignored here and the int comes from the constant 1; d and e
                    // are then forwarded uncast, with the captured int placed between them.
                    int changed = ChangedFlagsHelper.updateChangedFlags(1);
                    EncodeStartTask.start(state, this.d, this.b, this.e, composer, changed);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    NavHostContainer container = (NavHostContainer) first;
                    Function2 content = (Function2) third;
                    Composer composer = (Composer) composerArg;
                    NavHostContainer.Companion companion = NavHostContainer.Companion;
                    // second is forwarded uncast, so any object may sit in d. With flags 4 the
                    // value passed is updateChangedFlags(5).
                    container.render(second, content, composer, ChangedFlagsHelper.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    KeyedContentHolder holder = (KeyedContentHolder) first;
                    Object[] keys = (Object[]) second;
                    Function1 callback = (Function1) third;
                    Composer composer = (Composer) composerArg;
                    holder.show(keys, callback, composer, ChangedFlagsHelper.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ContentTheme theme = (ContentTheme) first;
                    ContentShape shape = (ContentShape) second;
                    Function0 action = (Function0) third;
                    Composer composer = (Composer) composerArg;
                    ThemedContentKt.ThemedContent(theme, shape, action, composer, ChangedFlagsHelper.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ContentRenderer renderer = (ContentRenderer) first;
                    Composer composer = (Composer) composerArg;
                    // With flags 4 this passes updateChangedFlags(4) | 1, whereas the neighbouring
                    // branches compute updateChangedFlags(5). second and third both go uncast.
                    renderer.renderContent(second, third, composer, ChangedFlagsHelper.updateChangedFlags(flags) | 1);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    SaveableRegistry registry = (SaveableRegistry) first;
                    Function2 content = (Function2) third;
                    Composer composer = (Composer) composerArg;
                    SaveableRegistry.Companion companion = SaveableRegistry.Companion;
                    registry.render(second, content, composer, ChangedFlagsHelper.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    ButtonScope scope = (ButtonScope) first;
                    ModifierState modifierState = (ModifierState) second;
                    ContentRenderer content = (ContentRenderer) third;
                    Composer composer = (Composer) composerArg;
                    ButtonContentKt.Button(scope, modifierState, content, composer, ChangedFlagsHelper.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    ContainerAlignment alignment = (ContainerAlignment) first;
                    Modifier modifier = (Modifier) second;
                    ContentRenderer content = (ContentRenderer) third;
                    Composer composer = (Composer) composerArg;
                    // Branches 14 and 15 both call into ContainerKt but keep alignment and
                    // modifier in opposite slots of c and d, so capture order must follow the
                    // branch.
                    ContainerKt.Box(alignment, modifier, content, composer, ChangedFlagsHelper.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Modifier modifier = (Modifier) first;
                    ContainerAlignment alignment = (ContainerAlignment) second;
                    Function1 content = (Function1) third;
                    Composer composer = (Composer) composerArg;
                    // b holds the constructor's flags argument and lands in the last parameter
                    // position.
                    ContainerKt.BoxScoped(modifier, alignment, content, composer, ChangedFlagsHelper.updateChangedFlags(1), this.b);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    SlotHost host = (SlotHost) first;
                    Modifier modifier = (Modifier) second;
                    Function3 content = (Function3) third;
                    Composer composer = (Composer) composerArg;
                    SlotContentKt.hostSlot(host, modifier, content, composer, ChangedFlagsHelper.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    SlotGroup group = (SlotGroup) first;
                    Modifier modifier = (Modifier) second;
                    Function3 content = (Function3) third;
                    Composer composer = (Composer) composerArg;
                    // Any a not matched above runs this call, which then succeeds only if the
                    // stored objects fit these casts.
                    SlotContentKt.groupSlot(group, modifier, content, composer, ChangedFlagsHelper.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds branch 7. As with the branch 15 constructor, the changed parameter is not stored.
     */
    public g_2(ComposeState state, Object value, int flags, Object extra, int changed) {
        a = 7;
        this.c = state;
        this.d = value;
        this.b = flags;
        this.e = extra;
    }

    /**
     * kind becomes a with no range check, and the objects and int are stored in the order invoke
     * reads them back.
     */
    public g_2(Object first, Object second, Object third, int flags, int kind) {
        a = kind;
        c = first;
        d = second;
        e = third;
        b = flags;
    }
}
