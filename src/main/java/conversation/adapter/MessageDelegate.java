/*
 * Binds a chat message event into a recycled message row. bind sets the avatar and label, clears
 * the content container and builds one content cell chosen by the content's type, then gives that
 * cell layout params for its kind before adding it. It then shows or hides the receipt and sets
 * the bottom padding from the message's place in its group. Callbacks, the listener and the
 * form-state map are read from this delegate on each bind, while colors reach bind only through
 * the holder made in onCreateViewHolder.
 */
package conversation.adapter;

import app.avatar.ImageMimeType;
import app.conversation.state.ConversationResult;
import app.imagecell.ImageCellView;
import app.ui.form.BooleanCallback;
import app.ui.form.FormView;
import app.ui.form.ItemListView;

import model.DeliveryStatus;
import model.MessageContentWrapper;

import conversation.adapter.base.AdapterDelegate;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chat.ChatSettings;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import conversation.FieldMapper;
import conversation.FormState;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import messages.cells.ActionCallbacks;
import messages.cells.BubbleMapper;
import messages.cells.CarouselMapper;
import messages.cells.DeliveryStatusSwitchMap;
import messages.cells.FileUploadCellUpdater;
import messages.cells.ImageCellUpdater;
import messages.cells.TextCellTitleUpdater;
import messages.cells.TextCellUpdater;

import carousel.CarouselView;
import files.MessageView;

import androidx.core.content.ContextCompat;
import kotlin.math.MathKt;
import util.ArrayUtils;
import kotlin.NoWhenBranchMatchedException;

import chat.ChatEvent;
import chat.ChatReceipt;

import zendesk.conversationkit.android.model.Message;
import zendesk.conversationkit.android.model.MessageContent;
import zendesk.ui.android.conversation.avatar.AvatarImageView;
import zendesk.ui.android.conversation.receipt.MessageReceiptView;
import zendesk.ui.android.conversation.textcell.TextCellView;

public final class MessageDelegate extends AdapterDelegate {
    /**
     * Like the other color fields, passed to each MessageViewHolder when it is created, so
     * reassigning it affects only holders created afterwards; bind reads colors from the holder.
     */
    public Integer carouselTint;
    /**
     * Passed to the image, file, upload and text cells; the file and text cells wrap it in
     * ChatSettingsAction, in modes 0 and 1.
     */
    public ChatSettings messageListener;

    /**
     * Passed to CarouselMapper for each carousel.
     */
    public Function1 onCarouselAction;

    /**
     * Wrapped with the bound event in a FormAction for forms and for the first two form-response
     * cases.
     */
    public Function2 onFormSubmit;

    /**
     * Wrapped in a BooleanCallback for each form cell built here.
     */
    public Function1 onFocusChanged;

    /**
     * Given unchanged to every FormState built here.
     */
    public Function2 onFieldChanged;

    /**
     * Used as the retry action for uploads, and as the text action of text messages whose status
     * is FAILED.
     */
    public Function1 onRetryClick;

    /**
     * The same map reference goes into every FormState, so form cells rebuilt on a rebind receive
     * the same map.
     */
    public Map formState;

    /**
     * When non-null, its alpha is scaled to 55% for form cells; when null, the form tint stays
     * null.
     */
    public Integer formTint;

    public Integer onMessageColor;

    public Integer actionColor;

    /**
     * Text color for text messages; when null, the zuia_color_message resource is used.
     */
    public Integer messageColor;

    public Integer onActionColor;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.zuia_view_message_log_entry_message, viewGroup, false);
        // The holder takes the colors in this order, which is not the field order; swapping two of
        // these Integers would still compile.
        return new MessageViewHolder(view, this.carouselTint, this.onActionColor, this.formTint, this.messageColor, this.onMessageColor, this.actionColor);
    }

    @Override
    public final boolean accepts(Object o) {
        // Every ChatEvent is accepted; null is not, since instanceof is false for null.
        return o instanceof ChatEvent;
    }

    /**
     * Avatar visibility, label, content, receipt visibility and bottom padding are set on every
     * call, since a recycled holder still shows the previous event's values.
     */
    @Override
    public final void bind(Object o, RecyclerView.ViewHolder viewHolder) {
        ChatEvent chatEvent = (ChatEvent) o;
        MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
        Function1 retryAction = this.onRetryClick;
        ChatSettings listener = this.messageListener;
        Function2 formSubmit = this.onFormSubmit;
        Function1 focusChanged = this.onFocusChanged;
        Function2 fieldChanged = this.onFieldChanged;
        Map formStates = this.formState;
        Function1 carouselAction = this.onCarouselAction;
        AvatarImageView avatarImageView = messageViewHolder.avatarView;
        int side = chatEvent.direction;
        // Visibility 2 hides the avatar whatever its URL. With a URL the avatar is rendered and
        // shown; without one, side 1 uses INVISIBLE, which keeps the avatar's space in the layout,
        // and other sides use GONE, which removes it.
        if (2 == chatEvent.avatarVisibility) {
            avatarImageView.setVisibility(View.GONE);
        } else {
            String avatarUrl = chatEvent.avatarUrl;
            // obj stays Unit only when a URL was rendered; null triggers the fallback visibility
            // below.
            Object obj = Unit.INSTANCE;
            if (avatarUrl != null) {
                avatarImageView.render(new AvatarUpdater(avatarUrl, messageViewHolder, 1));
                avatarImageView.setVisibility(View.VISIBLE);
            } else {
                obj = null;
            }
            if (obj == null) {
                if (side == 1) {
                    avatarImageView.setVisibility(View.INVISIBLE);
                } else {
                    avatarImageView.setVisibility(View.GONE);
                }
            }
        }
        TextView textView = messageViewHolder.labelView;
        String label = chatEvent.label;
        textView.setText(label);
        // A null label sets empty text and GONE, so the label takes no space.
        textView.setVisibility(label != null ? View.VISIBLE : View.GONE);
        Context context = textView.getContext();
        int labelColor = ContextCompat.getColor(context, R.color.zuia_color_label);
        // Keeps the RGB and scales the alpha by 0.65 with rounding: an opaque alpha of 255 gives
        // 165.75, rounded to 166.
        labelColor = Color.argb(MathKt.roundToInt(((float) Color.alpha(labelColor)) * 0.65f), Color.red(labelColor), Color.green(labelColor), Color.blue(labelColor));
        textView.setTextColor(labelColor);
        LinearLayout linearLayout = messageViewHolder.contentView;
        // Removes the previous bind's cell before the new one is added below; without this a
        // recycled row would stack cells.
        linearLayout.removeAllViews();
        Message message = chatEvent.message;
        MessageContentWrapper format = message.g;
        boolean isUnsupported = format instanceof MessageContent.Unsupported;
        String[] supportedImageTypes = ConversationResult.SUPPORTED_IMAGE_TYPES;
        DeliveryStatus messageStatus = message.c;
        ViewGroup textCellView;

        if (isUnsupported) {
            textCellView = new TextCellView(linearLayout.getContext(), null, 14);
            TextCellTitleUpdater textCellTitleUpdater = new TextCellTitleUpdater(
                    (TextCellView) textCellView,
                    messageViewHolder.onMessageColor,
                    chatEvent, 1);
            ((TextCellView) textCellView).render(textCellTitleUpdater);
        } else if (format instanceof MessageContent.Carousel) {
            MessageContent.Carousel carousel = (MessageContent.Carousel) format;
            CarouselView carouselView = new CarouselView(linearLayout.getContext());
            // The carousel receives the sum of three dimension resources in pixels; for example 8,
            // 12 and 28 px sum to 48.
            int sum = 0;
            for (Object item : CollectionsKt.listOf(new Integer[]{R.dimen.zuia_spacing_small, R.dimen.zuia_carousel_spacing, R.dimen.zuia_carousel_avatar_width})) {
                sum += linearLayout.getResources().getDimensionPixelSize(((Number) item).intValue());
            }

            Integer tint = messageViewHolder.carouselTint;
            int calculatedTextColor;
            // Both branches scale the alpha to 35% with RGB unchanged, so alpha 255 becomes 89.25,
            // rounded to 89; a null tint falls back to the carousel tint resource.
            if (tint != null) {
                float f = 0.35f;
                calculatedTextColor = Color.argb(MathKt.roundToInt((float) Color.alpha(tint) * f), Color.red(tint), Color.green(tint), Color.blue(tint));
            } else {
                int color = ContextCompat.getColor(linearLayout.getContext(), R.color.zuia_color_carousel_tint);
                calculatedTextColor = Color.argb(MathKt.roundToInt((float) Color.alpha(color) * 0.35f), Color.red(color), Color.green(color), Color.blue(color));
            }
            carouselView.bind(new CarouselMapper(
                    linearLayout, sum, messageViewHolder.actionColor,
                    calculatedTextColor, chatEvent, carousel, carouselAction));
            textCellView = carouselView;
        } else if (format instanceof MessageContent.Image) {
            MessageContent.Image image = (MessageContent.Image) format;
            // Used only by the bubble fallback below.
            Function1 onTextAction = ActionCallbacks.ON_TEXT;
            String type = image.e;
            ViewGroup imageCell = null;
            // Only image types known to ImageMimeType get an image cell; others fall back to a bubble.
            for (int imageType : ArrayUtils.range(6)) {
                // An exact, case-sensitive equals on image.e, unlike the upload test, which
                // lower-cases before comparing.
                if (ImageMimeType.nameOf(imageType).equals(type)) {
                    ImageCellView imageOptions = new ImageCellView(linearLayout.getContext());
                    int imageBackgroundColor = ContextCompat.getColor(imageOptions.getContext(), R.color.zuia_color_message);
                    Integer backgroundColor = messageViewHolder.onMessageColor;
                    int bubbleColor;
                    // For side 1 both colors come from the inbound resources. Other sides take the
                    // holder's onMessageColor (the on-inbound resource when null) for the first
                    // color, and the zuia_color_message resource for the border.
                    if (side == 1) {
                        bubbleColor = ContextCompat.getColor(linearLayout.getContext(), R.color.zuia_color_on_inbound_message);
                    } else if (backgroundColor != null) {
                        bubbleColor = backgroundColor.intValue();
                    } else {
                        bubbleColor = ContextCompat.getColor(linearLayout.getContext(), R.color.zuia_color_on_inbound_message);
                    }
                    int borderColor;
                    if (side == 1) {
                        borderColor = ContextCompat.getColor(linearLayout.getContext(), R.color.zuia_color_inbound_message);
                    } else {
                        borderColor = imageBackgroundColor;
                    }
                    ImageCellUpdater imageCellUpdater = new ImageCellUpdater(
                            image, linearLayout, chatEvent, imageOptions,
                            bubbleColor, borderColor,
                            messageViewHolder.actionColor,
                            messageViewHolder.onActionColor,
                            listener);
                    imageOptions.bind(imageCellUpdater);
                    imageCell = imageOptions;
                    // The first match ends the search, so at most one image cell is built.
                    break;
                }
            }
            // No ImageMimeType name matched, so the image falls back to a bubble with
            // ActionCallbacks.ON_TEXT.
            if (imageCell == null) {
                MessageView messageView = new MessageView(linearLayout.getContext());
                BubbleMapper bubbleMapper = new BubbleMapper(
                        linearLayout, null, chatEvent, messageViewHolder.onMessageColor, image, onTextAction);
                messageView.bind(bubbleMapper);
                imageCell = messageView;
            }
            textCellView = imageCell;
        } else if (format instanceof MessageContent.File) {
            MessageContent.File file = (MessageContent.File) format;
            // The listener is wrapped in ChatSettingsAction mode 0 here, while text cells use mode
            // 1.
            ChatSettingsAction onFileAction = new ChatSettingsAction(listener, 0);
            textCellView = new MessageView(linearLayout.getContext());
            BubbleMapper bubbleMapper = new BubbleMapper(
                    messageViewHolder.messageColor, (MessageView) textCellView, chatEvent,
                    messageViewHolder.onMessageColor, file, onFileAction, 0);
            ((MessageView) textCellView).bind(bubbleMapper);
        } else if (format instanceof MessageContent.FileUpload) {
            MessageContent.FileUpload fileUpload = (MessageContent.FileUpload) format;
            // Locale.ROOT keeps lower-casing independent of the device locale, such as Turkish
            // dotted and dotless I. A non-negative ArraysKt.indexOf result selects the image cell. The same
            // test is repeated in the layout step, and the two must agree.
            if (ArraysKt.indexOf(supportedImageTypes, fileUpload.e.toLowerCase(Locale.ROOT)) >= 0) {
                textCellView = new ImageCellView(linearLayout.getContext());
                FileUploadCellUpdater fileUploadCellUpdater = new FileUploadCellUpdater(
                        messageViewHolder.messageColor, (ImageCellView) textCellView,
                        chatEvent, messageViewHolder.onMessageColor,
                        fileUpload, retryAction, listener);
                ((ImageCellView) textCellView).bind(fileUploadCellUpdater);
            } else {
                // Uploads that fail the type test become a bubble that carries the retry callback.
                textCellView = new MessageView(linearLayout.getContext());
                BubbleMapper bubbleMapper = new BubbleMapper(
                        messageViewHolder.messageColor, (MessageView) textCellView, chatEvent,
                        messageViewHolder.onMessageColor, fileUpload, retryAction, 1);
                ((MessageView) textCellView).bind(bubbleMapper);
            }
        } else if (format instanceof MessageContent.Form) {
            MessageContent.Form form = (MessageContent.Form) format;
            Integer formTintColor = null;
            List formItems = form.c;
            FormAction onFormSubmit = new FormAction(formSubmit, chatEvent, 0);
            BooleanCallback onFormChange = new BooleanCallback(4, focusChanged);
            // A null formTint leaves the tint null; otherwise alpha 255 becomes 140.25, rounded to
            // 140, with RGB unchanged.
            if (messageViewHolder.formTint != null) {
                int value = messageViewHolder.formTint;
                formTintColor = Color.argb(
                        MathKt.roundToInt((float) Color.alpha(value) * 0.55f),
                                Color.red(value),
                                Color.green(value),
                                Color.blue(value));
            }
            // actionColor fills two parameters. Both trailing flags are false for a new form,
            // while the form-response cases pass true/false and false/true.
            FormState formState = new FormState(
                    formItems, onFormSubmit, onFormChange, fieldChanged,
                    formStates, form.b, messageViewHolder.actionColor,
                    messageViewHolder.actionColor, formTintColor,
                    messageViewHolder.onActionColor, false, false);
            textCellView = new FormView(linearLayout.getContext());
            ((FormView) textCellView).bind(formState);
        } else if (format instanceof MessageContent.FormResponse) {
            // DeliveryStatusSwitchMap maps the status: 1 and 2 build form views that differ in
            // their FormAction and BooleanCallback modes and trailing flags, 3 builds an
            // ItemListView from the response's items through FieldMapper, and any other value
            // throws. A null status throws NullPointerException at ordinal().
            switch (DeliveryStatusSwitchMap.MAP[messageStatus.ordinal()]) {
                case 1:
                    MessageContent.FormResponse formResponse = (MessageContent.FormResponse) format;
                    Integer responseTintColor = null;
                    List formItems2 = formResponse.c;
                    FormAction onFormSubmit2 = new FormAction(formSubmit, chatEvent, 1);
                    BooleanCallback onFormChange2 = new BooleanCallback(5, focusChanged);
                    if (messageViewHolder.formTint != null) {
                        int value = messageViewHolder.formTint;
                        responseTintColor = Color.argb(
                                MathKt.roundToInt((float) Color.alpha(value) * 0.55f),
                                        Color.red(value),
                                        Color.green(value),
                                        Color.blue(value));
                    }
                    FormState formState2 = new FormState(
                            formItems2, onFormSubmit2, onFormChange2, fieldChanged,
                            formStates, formResponse.b, messageViewHolder.actionColor,
                            messageViewHolder.actionColor, responseTintColor,
                            messageViewHolder.onActionColor, true, false);
                    textCellView = new FormView(linearLayout.getContext());
                    ((FormView) textCellView).bind(formState2);
                    break;
                case 2:
                    MessageContent.FormResponse formResponse2 = (MessageContent.FormResponse) format;
                    Integer failedTintColor = null;
                    List formItems3 = formResponse2.c;
                    FormAction onFormSubmit3 = new FormAction(formSubmit, chatEvent, 2);
                    BooleanCallback onFormChange3 = new BooleanCallback(6, focusChanged);
                    if (messageViewHolder.formTint != null) {
                        int value = messageViewHolder.formTint;
                        failedTintColor = Color.argb(
                                MathKt.roundToInt((float) Color.alpha(value) * 0.55f),
                                        Color.red(value),
                                        Color.green(value),
                                        Color.blue(value));
                    }
                    FormState formState3 = new FormState(
                            formItems3, onFormSubmit3, onFormChange3, fieldChanged,
                            formStates, formResponse2.b, messageViewHolder.actionColor,
                            messageViewHolder.actionColor, failedTintColor,
                            messageViewHolder.onActionColor, false, true);
                    textCellView = new FormView(linearLayout.getContext());
                    ((FormView) textCellView).bind(formState3);
                    break;
                case 3:
                    List formItems4 = ((MessageContent.FormResponse) format).c;
                    FieldMapper fieldViewStateMapper = new FieldMapper(1, formItems4);
                    textCellView = new ItemListView(linearLayout.getContext());
                    ((ItemListView) textCellView).updateState(fieldViewStateMapper);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else if (format instanceof MessageContent.Text) {
            Function1 textAction;
            // A FAILED text message gets onRetryClick as its action in place of
            // ActionCallbacks.ON_ITEM.
            if (messageStatus == DeliveryStatus.FAILED) {
                textAction = retryAction;
            } else {
                textAction = ActionCallbacks.ON_ITEM;
            }
            ChatSettingsAction uriAction = new ChatSettingsAction(listener, 1);
            textCellView = new TextCellView(linearLayout.getContext(), null, 14);
            Integer textColorValue = messageViewHolder.messageColor;
            int textColor;
            if (textColorValue != null) {
                textColor = textColorValue.intValue();
            } else {
                textColor = ContextCompat.getColor(textCellView.getContext(), R.color.zuia_color_message);
            }
            TextCellUpdater textCellUpdater = new TextCellUpdater(
                    chatEvent, (TextCellView) textCellView,
                    messageViewHolder.onMessageColor, textColor,
                    messageViewHolder.actionColor, messageViewHolder.onActionColor,
                    textAction, uriAction, listener);
            ((TextCellView) textCellView).render(textCellUpdater);
        } else {
            // Reached for any other content type and for null content, since instanceof is false
            // for null.
            throw new NoWhenBranchMatchedException();
        }

        int margin = textCellView.getResources().getDimensionPixelSize(R.dimen.zuia_message_margin);
        int spacing = textCellView.getResources().getDimensionPixelSize(R.dimen.zuia_spacing_small);
        int narrowSpacing = textCellView.getResources().getDimensionPixelSize(R.dimen.zuia_spacing_narrow);
        // Every cell gets the same minimum width, whatever branch built it.
        textCellView.setMinimumWidth(textCellView.getResources().getDimensionPixelSize(R.dimen.zuia_message_cell_min_width));
        // Forms and form responses span MATCH_PARENT with margins from
        // FullWidthLayoutUpdater. Carousels span full width with no margins.
        if (format instanceof MessageContent.Form || format instanceof MessageContent.FormResponse) {
            FullWidthLayoutUpdater fullWidthLayoutUpdater = new FullWidthLayoutUpdater(margin);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            fullWidthLayoutUpdater.invoke(layoutParams);
            textCellView.setLayoutParams(layoutParams);
        } else if (format instanceof MessageContent.Carousel) {
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textCellView.setLayoutParams(layoutParams2);
        } else {
            boolean isFileUpload = format instanceof MessageContent.FileUpload;
            // Images and image uploads span the full width; other bubbles (an image of a type
            // without an image cell among them) wrap their content.
            boolean isImageCell = format instanceof MessageContent.Image && textCellView instanceof ImageCellView;
            // isImageCell is true for an Image in an image cell, or for an upload whose type passes
            // the same test used when the cell was built.
            if (!isImageCell && isFileUpload) {
                MessageContent.FileUpload fileUpload = (MessageContent.FileUpload) format;
                isImageCell = ArraysKt.indexOf(supportedImageTypes, fileUpload.e.toLowerCase(Locale.ROOT)) >= 0;
            }
            if (isImageCell) {
                // Mode 0 of LayoutParamsUpdater adjusts MATCH_PARENT params for image cells, and
                // mode 1 adjusts WRAP_CONTENT params for bubbles; both receive the side and the
                // three spacing values.
                LayoutParamsUpdater layoutParamsUpdater = new LayoutParamsUpdater(side, spacing, narrowSpacing, margin, 0);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParamsUpdater.invoke(layoutParams);
                textCellView.setLayoutParams(layoutParams);
            } else if (format instanceof MessageContent.File || isFileUpload || format instanceof MessageContent.Text || isUnsupported || format instanceof MessageContent.Image) {
                LayoutParamsUpdater layoutParamsUpdater2 = new LayoutParamsUpdater(side, spacing, narrowSpacing, margin, 1);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParamsUpdater2.invoke(layoutParams);
                textCellView.setLayoutParams(layoutParams);
                // Side 2 aligns the bubble to the end of the row and any other side to the start;
                // END and START follow the layout direction.
                linearLayout.setGravity(side == 2 ? Gravity.END : Gravity.START);
            }
        }
        linearLayout.addView(textCellView);

        MessageContentWrapper messageContent = message.g;
        // Forms, form responses and carousels show a status only when FAILED; the other types
        // always do.
        boolean showsStatus = messageContent instanceof MessageContent.Text ||
                messageContent instanceof MessageContent.File ||
                messageContent instanceof MessageContent.Image ||
                messageContent instanceof MessageContent.FileUpload ||
                messageContent instanceof MessageContent.Unsupported ||
                messageStatus == DeliveryStatus.FAILED;
        boolean isUnsupportedContent = messageContent instanceof MessageContent.Unsupported;
        ChatReceipt receipt = chatEvent.receipt;
        MessageReceiptView messageReceiptView = messageViewHolder.receiptView;

        if (receipt == null) {
            messageReceiptView.setVisibility(View.GONE);
        } else {
            DeliveryStatus deliveryStatus = chatEvent.deliveryStatus;
            int receiptSide = chatEvent.direction;
            MessageReceiptViewModelUpdater updater = new MessageReceiptViewModelUpdater(
                    messageViewHolder, receipt, showsStatus, receiptSide, deliveryStatus, isUnsupportedContent, 1);
            messageReceiptView.render(updater);
            messageReceiptView.setVisibility(View.VISIBLE);

            // The cast needs the receipt view's parent to give FrameLayout params, otherwise
            // ClassCastException is thrown; setting the changed params back makes the new gravity
            // take effect.
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) messageReceiptView.getLayoutParams();
            // Index 0 aligns the receipt to the start, index 1 to the end, and any other index
            // throws.
            int typeIndex = ArrayUtils.toIndex(receiptSide);
            int gravity;
            if (typeIndex != 0) {
                if (typeIndex == 1) {
                    gravity = Gravity.END;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                gravity = Gravity.START;
            }
            frameLayoutParams.gravity = gravity;
            messageReceiptView.setLayoutParams(frameLayoutParams);
        }

        View itemView = messageViewHolder.itemView;
        int bottomPadding = itemView.getResources().getDimensionPixelSize(R.dimen.zuia_message_group_padding);
        int edgePadding = itemView.getResources().getDimensionPixelSize(R.dimen.zuia_message_group_edge_padding);

        // The bottom padding depends on the message's position within its group.
        int groupIndex = ArrayUtils.toIndex(chatEvent.position);
        if (groupIndex != 0) {
            if (groupIndex != 1 && groupIndex != 2) {
                if (groupIndex == 3) {
                    bottomPadding = edgePadding;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        } else {
            bottomPadding = edgePadding;
        }

        // Only bottom padding is applied; start, top and end are set to 0 on every bind.
        itemView.setPaddingRelative(0, 0, 0, bottomPadding);
    }
}
