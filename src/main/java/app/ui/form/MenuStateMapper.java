package app.ui.form;

import com.google.android.gms.internal.measurement.W1_2;

import coil.decode.dispatch.DispatchingFunction0;

import menu.MenuItemState;
import menu.MenuStateHolder;

import kotlin.jvm.functions.Function1;

public final class MenuStateMapper extends lambda.LambdaBase implements Function1 {

    public final FormView owner;
    public final int kind;

    public MenuStateMapper(FormView owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        FormView owner = this.owner;
        // Kinds 0 and 2 map a MenuItemState. Kinds 1 and 3 rebuild a MenuStateHolder by applying 0
        // or 2 to the item in builder field c.
        switch (this.kind) {
            case 0:
                MenuItemState menuItemState = (MenuItemState) obj;
                MenuConfig config = owner.state.config;
                boolean enabled = config.enabled;
                String string = owner.getResources().getString(2131886589);
                Integer badge = owner.state.config.badge;
                menuItemState.getClass();
                // The text comes from a string resource. Enabled and title come from config, and
                // badge fills both of the last two slots.
                return new MenuItemState(string, enabled, config.title, badge, badge);
            case 1:
                W1_2 builder = ((MenuStateHolder) obj).toBuilder();
                builder.c = (MenuItemState) new MenuStateMapper(this.owner, 0).invoke((MenuItemState) builder.c);
                return new MenuStateHolder(builder);
            case 2:
                MenuItemState menuItemState2 = (MenuItemState) obj;
                boolean enabled2 = owner.state.config.enabled;
                String string2 = owner.getResources().getString(2131886590);
                Integer title = menuItemState2.title;
                // Takes a different string and the config's enabled flag, but keeps the item's own
                // title, badge and endBadge.
                return new MenuItemState(string2, enabled2, title, menuItemState2.badge, menuItemState2.endBadge);
            default:
                W1_2 builder2 = ((MenuStateHolder) obj).toBuilder();
                // Kind 3 also replaces builder field b, which kind 1 leaves as it was.
                builder2.b = new DispatchingFunction0(29, this.owner);
                builder2.c = (MenuItemState) new MenuStateMapper(this.owner, 2).invoke((MenuItemState) builder2.c);
                return new MenuStateHolder(builder2);
        }
    }
}
