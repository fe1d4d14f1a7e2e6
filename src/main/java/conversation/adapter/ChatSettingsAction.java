package conversation.adapter;

import chat.ChatSettings;
import kotlin.Unit;
import listeners.ActionListener;

/** Hands a tapped uri to the settings' openUri: kind 0 a file, 1 a link in a text. */
public final class ChatSettingsAction extends kotlin.jvm.internal.Lambda implements ActionHandler, ActionListener {
    public final ChatSettings settings;
    public final int kind;

    public ChatSettingsAction(ChatSettings settings, int kind) {
        super(1);
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object uri) {
        if (settings != null) {
            settings.openUri((String) uri, kind);
        }
        return Unit.INSTANCE;
    }
}
