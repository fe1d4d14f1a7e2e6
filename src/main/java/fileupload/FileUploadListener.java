package fileupload;

import chat.ChatEvent;
import chat.ChatSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.DeliveryStatus;
import zendesk.conversationkit.android.model.MessageContent;

/**
 * A tap on an uploaded image: a failed upload hands its row to the retry action, a sent one opens
 * the file (through the settings, source 2).
 */
public final class FileUploadListener extends kotlin.jvm.internal.Lambda implements Function1 {
    public final ChatEvent event;
    public final Function1 retry;
    public final ChatSettings settings;
    public final MessageContent.FileUpload file;
    public final int kind;

    public FileUploadListener(ChatEvent event, Function1 retry, ChatSettings settings, MessageContent.FileUpload file, int kind) {
        super(1);
        this.event = event;
        this.retry = retry;
        this.settings = settings;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object uri) {
        if (event.deliveryStatus == DeliveryStatus.FAILED) {
            retry.invoke(event);
        } else if (settings != null) {
            settings.openUri(file.b, kind);
        }
        return Unit.INSTANCE;
    }
}
