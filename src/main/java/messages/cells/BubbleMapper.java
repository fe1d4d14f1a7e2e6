/*
 * Turns a file, upload or image bubble model into a new BubbleViewModel, with kind 0, 1 or any
 * other value choosing the branch. Each branch resolves a bubble colour and a text colour from the
 * optional colours, the message direction and the delivery status. It then passes the inner
 * FileViewModel through a FileMessageMapper of the same kind, using those colours. The click
 * handler of the result is replaced by a DispatchLambda built from onAction and either the content
 * or the status.
 */
package messages.cells;

import android.graphics.Color;
import android.view.ViewGroup;

import app.handlers.BubbleViewModelBuilder;

import chat.ChatEvent;

import androidx.core.content.ContextCompat;

import model.DeliveryStatus;
import model.MessageContentWrapper;

import app.messaging.conversation.DispatchLambda;

import files.BubbleViewModel;
import files.FileViewModel;
import files.MessageView;

import listeners.ActionListener;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import zendesk.conversationkit.android.model.MessageContent;

public final class BubbleMapper extends Lambda implements Function1 {
    /**
     * 0 reads content as MessageContent.File, 1 as MessageContent.FileUpload, and any other value
     * as MessageContent.Image. A mismatched content type throws ClassCastException inside invoke.
     */
    public final int kind;
    public final MessageContentWrapper content;
    /**
     * Either colour may be null; each branch then takes a fixed resource colour from the parent's
     * context instead.
     */
    public final Integer bubbleColor;
    public final Function1 onAction;
    public final ChatEvent status;
    public final Integer textColor;
    public final ViewGroup parent;

    /**
     * Always sets kind 2, so invoke takes the image branch, which is also the only branch that
     * accepts a parent that is not a MessageView.
     */
    public BubbleMapper(ViewGroup parent, Integer bubbleColor, ChatEvent status, Integer textColor, MessageContent.Image image, Function1 onAction) {
        super(1);
        this.kind = 2;
        this.parent = parent;
        this.bubbleColor = bubbleColor;
        this.status = status;
        this.textColor = textColor;
        this.content = image;
        this.onAction = onAction;
    }

    /**
     * Kinds 0 and 1 cast the parent back to MessageView when invoked. The kind is taken as given
     * and is not checked against the content type.
     */
    public BubbleMapper(Integer bubbleColor, MessageView messageView, ChatEvent status, Integer textColor, MessageContentWrapper content, Function1 onAction, int kind) {
        super(1);
        this.kind = kind;
        this.bubbleColor = bubbleColor;
        this.parent = messageView;
        this.status = status;
        this.textColor = textColor;
        this.content = content;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue;
        switch (this.kind) {
            case 0:
                BubbleViewModel bubbleViewModel = (BubbleViewModel) obj;
                ViewGroup viewGroup = this.parent;
                Integer num = this.bubbleColor;
                // When bubbleColor is null, a resource color is used. This value goes to the
                // FileMessageMapper argument stored as bubbleColor.
                int intValue2 = num != null ? num.intValue() : ContextCompat.getColor(viewGroup.getContext(), 2131100710);
                ChatEvent chatEvent = this.status;
                // Direction 1 always takes a fixed resource colour. Direction 2 with SENT status
                // takes textColor, or its fallback, at full strength. Every other case takes the
                // same colour with its alpha halved.
                if (chatEvent.direction == 1) {
                    intValue = ContextCompat.getColor(viewGroup.getContext(), 2131100712);
                } else {
                    Integer num2 = this.textColor;
                    if (chatEvent.direction == 2 && chatEvent.deliveryStatus == DeliveryStatus.SENT) {
                        intValue = num2 != null ? num2.intValue() : ContextCompat.getColor(viewGroup.getContext(), 2131100713);
                    } else {
                        int intValue3 = num2 != null ? num2.intValue() : ContextCompat.getColor(viewGroup.getContext(), 2131100713);
                        // For an opaque colour, alpha 255 times 0.5 is 127.5, which roundToInt
                        // makes 128. So 0xFF336699 becomes 0x80336699, with red, green and blue
                        // unchanged.
                        intValue = Color.argb(MathKt.roundToInt(Color.alpha(intValue3) * 0.5f), Color.red(intValue3), Color.green(intValue3), Color.blue(intValue3));
                    }
                }
                // Throws NullPointerException when the input model is null.
                bubbleViewModel.getClass();
                // The builder starts from the input's click handler and file, before the file is
                // rewritten and the handler replaced.
                BubbleViewModelBuilder builder = new BubbleViewModelBuilder(9);
                builder.target = bubbleViewModel.onClick;
                FileViewModel fileViewModel = (FileViewModel) (builder.delegate = bubbleViewModel.file);
                // The computed intValue goes to the argument that FileMessageMapper stores as
                // textColor.
                builder.delegate = (FileViewModel) new FileMessageMapper((MessageContent.File) this.content, intValue, this.status, (MessageView) viewGroup, intValue2, 0).invoke(fileViewModel);
                // onAction must be an ActionListener in this branch or the cast throws. The
                // handler receives it together with the File content.
                builder.target = new DispatchLambda(21, (ActionListener) this.onAction, (MessageContent.File) this.content);
                return new BubbleViewModel(builder);
            case 1:
                BubbleViewModel bubbleViewModel2 = (BubbleViewModel) obj;
                ViewGroup viewGroup2 = this.parent;
                Integer num3 = this.bubbleColor;
                int intValue4 = num3 != null ? num3.intValue() : ContextCompat.getColor(viewGroup2.getContext(), 2131100710);
                ChatEvent chatEvent2 = this.status;
                if (chatEvent2.direction == 1) {
                    intValue = ContextCompat.getColor(viewGroup2.getContext(), 2131100712);
                } else {
                    DeliveryStatus deliveryStatus = chatEvent2.deliveryStatus;
                    DeliveryStatus deliveryStatus2 = DeliveryStatus.FAILED;
                    // Only the upload branch checks FAILED, and it does so before the SENT test.
                    // So any failed message outside direction 1 gets its own fixed resource colour
                    // and never textColor.
                    if (deliveryStatus == deliveryStatus2) {
                        intValue = ContextCompat.getColor(viewGroup2.getContext(), 2131100717);
                    } else {
                        Integer num4 = this.textColor;
                        if (chatEvent2.direction == 2 && deliveryStatus == DeliveryStatus.SENT) {
                            intValue = num4 != null ? num4.intValue() : ContextCompat.getColor(viewGroup2.getContext(), 2131100713);
                        } else {
                            int intValue5 = num4 != null ? num4.intValue() : ContextCompat.getColor(viewGroup2.getContext(), 2131100713);
                            intValue = Color.argb(MathKt.roundToInt(Color.alpha(intValue5) * 0.5f), Color.red(intValue5), Color.green(intValue5), Color.blue(intValue5));
                        }
                    }
                }
                bubbleViewModel2.getClass();
                BubbleViewModelBuilder builder2 = new BubbleViewModelBuilder(9);
                builder2.target = bubbleViewModel2.onClick;
                FileViewModel fileViewModel2 = (FileViewModel) (builder2.delegate = bubbleViewModel2.file);
                builder2.delegate = (FileViewModel) new FileMessageMapper((MessageContent.FileUpload) this.content, intValue, this.status, (MessageView) viewGroup2, intValue4, 1).invoke(fileViewModel2);
                // Unlike the other branches, this handler gets the status and the uncast onAction
                // rather than the content.
                builder2.target = new DispatchLambda(22, this.status, this.onAction);
                return new BubbleViewModel(builder2);
            default:
                BubbleViewModel bubbleViewModel3 = (BubbleViewModel) obj;
                ViewGroup viewGroup3 = this.parent;
                Integer num5 = this.bubbleColor;
                int intValue6 = num5 != null ? num5.intValue() : ContextCompat.getColor(viewGroup3.getContext(), 2131100710);
                ChatEvent chatEvent3 = this.status;
                if (chatEvent3.direction == 1) {
                    intValue = ContextCompat.getColor(viewGroup3.getContext(), 2131100712);
                } else {
                    Integer num6 = this.textColor;
                    if (chatEvent3.direction == 2 && chatEvent3.deliveryStatus == DeliveryStatus.SENT) {
                        intValue = num6 != null ? num6.intValue() : ContextCompat.getColor(viewGroup3.getContext(), 2131100713);
                    } else {
                        int intValue7 = num6 != null ? num6.intValue() : ContextCompat.getColor(viewGroup3.getContext(), 2131100713);
                        intValue = Color.argb(MathKt.roundToInt(Color.alpha(intValue7) * 0.5f), Color.red(intValue7), Color.green(intValue7), Color.blue(intValue7));
                    }
                }
                bubbleViewModel3.getClass();
                BubbleViewModelBuilder builder3 = new BubbleViewModelBuilder(9);
                builder3.target = bubbleViewModel3.onClick;
                FileViewModel fileViewModel3 = (FileViewModel) (builder3.delegate = bubbleViewModel3.file);
                // The image branch hands over the parent without the MessageView cast used by
                // kinds 0 and 1.
                builder3.delegate = (FileViewModel) new FileMessageMapper((MessageContent.Image) this.content, intValue, this.status, this.parent, intValue6, 2).invoke(fileViewModel3);
                // onAction is passed without a cast here, together with the Image content.
                builder3.target = new DispatchLambda(23, this.onAction, (MessageContent.Image) this.content);
                return new BubbleViewModel(builder3);
        }
    }
}
