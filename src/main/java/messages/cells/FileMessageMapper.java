/*
 * Rewrites a FileViewModel for a file, an upload or an image message, with kind 0, 1 or any other
 * value choosing the branch. Each branch derives a display name, picks a status colour from the
 * direction and delivery status, and looks up an icon from position and direction. It then returns
 * a new FileViewModel, keeping nothing of the input model. BubbleMapper builds these with the
 * colours it has already resolved.
 */
package messages.cells;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import chat.ChatEvent;

import androidx.core.content.ContextCompat;

import model.MessageContentWrapper;

import kotlin.NoWhenBranchMatchedException;

import files.FileViewModel;
import files.MessageView;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import zendesk.conversationkit.android.model.MessageContent;

public final class FileMessageMapper extends Lambda implements Function1 {
    /**
     * 0 reads content as MessageContent.File, 1 as MessageContent.FileUpload, and any other value
     * as MessageContent.Image. A mismatch throws ClassCastException in invoke.
     */
    public final int kind;
    public final MessageContentWrapper content;
    /**
     * This is the base for the status colour. It is read only for directions other than 1.
     */
    public final int bubbleColor;
    public final ChatEvent status;
    public final int textColor;
    public final ViewGroup parent;

    /**
     * Argument order matters. The second argument is stored as textColor, the fifth as bubbleColor,
     * and the kind comes last.
     */
    public FileMessageMapper(MessageContentWrapper content, int textColor, ChatEvent status, ViewGroup parent, int bubbleColor, int kind) {
        super(1);
        this.kind = kind;
        this.content = content;
        this.textColor = textColor;
        this.status = status;
        this.parent = parent;
        this.bubbleColor = bubbleColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                FileViewModel fileViewModel = (FileViewModel) obj;
                MessageContent.File file = (MessageContent.File) this.content;
                String url = file.d;
                // The name falls back to the URL's last path segment. A "name" query parameter replaces
                // it when present, and a NullPointerException while parsing keeps the fallback.
                String name = StringsKt.substringAfterLast(url, '/', url);
                try {
                    String nameParameter = Uri.parse(url).getQueryParameter("name");
                    if (nameParameter != null) {
                        name = nameParameter;
                    }
                } catch (NullPointerException unused) {
                }
                // textColor fills both the text and the icon colour of the result.
                ChatEvent chatEvent = this.status;
                // Kinds 0 and 1 need the parent to be a MessageView or this cast throws. The
                // default branch uses it as a plain View.
                View view = (MessageView) this.parent;
                int color;
                // Direction 1 takes a fixed resource colour whatever the delivery status.
                // bubbleColor is only read for other directions.
                if (chatEvent.direction == 1) {
                    color = ContextCompat.getColor(view.getContext(), 2131100711);
                } else {
                    // The switch uses the raw ordinal, so cases 0, 1 and 2 follow the declaration
                    // order of DeliveryStatus. An ordinal above 2 throws
                    // NoWhenBranchMatchedException.
                    int ordinal = chatEvent.deliveryStatus.ordinal();
                    color = this.bubbleColor;
                    switch (ordinal) {
                        case 0:
                            // same color at half opacity
                            color = Color.argb(MathKt.roundToInt(Color.alpha(color) * 0.5f), Color.red(color), Color.green(color), Color.blue(color));
                            break;
                        case 1:
                            break;
                        // In the file and image branches, case 2 halves the alpha of a fixed
                        // resource colour. For example, an opaque 0xFF112233 would become
                        // 0x80112233.
                        case 2: {
                            int errorColor = ContextCompat.getColor(view.getContext(), 2131100704);
                            color = Color.argb(MathKt.roundToInt(Color.alpha(errorColor) * 0.5f), Color.red(errorColor), Color.green(errorColor), Color.blue(errorColor));
                            break;
                        }
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                // All three branches use the same icon lookup from the event's position and
                // direction.
                Integer iconResId = MessageViewUtils.getIconResId(chatEvent.position, chatEvent.direction);
                // Throws NullPointerException when the input model is null.
                fileViewModel.getClass();
                // file.f fills the second slot. The status colour goes after the two textColor
                // slots.
                return new FileViewModel(name, file.f, Integer.valueOf(textColor), Integer.valueOf(textColor), Integer.valueOf(color), iconResId);
            }
            case 1: {
                FileViewModel fileViewModel2 = (FileViewModel) obj;
                MessageContent.FileUpload fileUpload = (MessageContent.FileUpload) this.content;
                // Uploads take their name straight from the content, with no URL parsing or query
                // lookup.
                String name = fileUpload.c;
                ChatEvent chatEvent2 = this.status;
                View view2 = (MessageView) this.parent;
                int color2;
                if (chatEvent2.direction == 1) {
                    color2 = ContextCompat.getColor(view2.getContext(), 2131100711);
                } else {
                    int ordinal2 = chatEvent2.deliveryStatus.ordinal();
                    color2 = this.bubbleColor;
                    switch (ordinal2) {
                        case 0:
                            // Case 0 halves bubbleColor's alpha, as in kind 0.
                            color2 = Color.argb(MathKt.roundToInt(Color.alpha(color2) * 0.5f), Color.red(color2), Color.green(color2), Color.blue(color2));
                            break;
                        case 1:
                            break;
                        case 2:
                            // Unlike the other branches, an upload in case 2 takes a different
                            // resource colour at full alpha.
                            color2 = ContextCompat.getColor(view2.getContext(), 2131100706);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                Integer iconResId2 = MessageViewUtils.getIconResId(chatEvent2.position, chatEvent2.direction);
                fileViewModel2.getClass();
                return new FileViewModel(name, fileUpload.d, Integer.valueOf(textColor), Integer.valueOf(textColor), Integer.valueOf(color2), iconResId2);
            }
            default: {
                FileViewModel fileViewModel3 = (FileViewModel) obj;
                MessageContent.Image image = (MessageContent.Image) this.content;
                // The same name rule as kind 0 is applied here, to the image URL in image.c.
                String url = image.c;
                String name = StringsKt.substringAfterLast(url, '/', url);
                try {
                    String nameParameter = Uri.parse(url).getQueryParameter("name");
                    if (nameParameter != null) {
                        name = nameParameter;
                    }
                } catch (NullPointerException unused2) {
                }
                ChatEvent chatEvent3 = this.status;
                // There is no MessageView cast here, so any ViewGroup parent works.
                View view3 = this.parent;
                int color3;
                if (chatEvent3.direction == 1) {
                    color3 = ContextCompat.getColor(view3.getContext(), 2131100711);
                } else {
                    int ordinal3 = chatEvent3.deliveryStatus.ordinal();
                    color3 = this.bubbleColor;
                    switch (ordinal3) {
                        case 0:
                            color3 = Color.argb(MathKt.roundToInt(Color.alpha(color3) * 0.5f), Color.red(color3), Color.green(color3), Color.blue(color3));
                            break;
                        case 1:
                            break;
                        case 2: {
                            int errorColor3 = ContextCompat.getColor(view3.getContext(), 2131100704);
                            color3 = Color.argb(MathKt.roundToInt(Color.alpha(errorColor3) * 0.5f), Color.red(errorColor3), Color.green(errorColor3), Color.blue(errorColor3));
                            break;
                        }
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                Integer iconResId3 = MessageViewUtils.getIconResId(chatEvent3.position, chatEvent3.direction);
                fileViewModel3.getClass();
                // image.f fills the second slot of the result.
                return new FileViewModel(name, image.f, Integer.valueOf(textColor), Integer.valueOf(textColor), Integer.valueOf(color3), iconResId3);
            }
        }
    }
}
