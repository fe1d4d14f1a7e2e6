/*
 * Builds a fresh CarouselViewModel from a carousel message, with one CarouselItem per message
 * item. Each item carries its actions converted to link or reply actions, alongside an ActionStyle
 * and an optional avatar state. The input view model is only null-checked. Every value comes from
 * the constructor arguments and the parent's context, and every action shares the same onAction
 * callback.
 */
package messages.cells;

import android.net.Uri;
import android.view.ViewGroup;

import app.avatar.AvatarImageState;

import carousel.ActionItem;
import carousel.ActionStyle;
import carousel.CarouselItem;
import carousel.CarouselViewModel;
import carousel.LinkAction;
import carousel.ReplyAction;

import chat.ChatEvent;

import androidx.core.content.ContextCompat;

import zendesk.conversationkit.android.model.MessageAction;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import zendesk.conversationkit.android.model.MessageAction;
import zendesk.conversationkit.android.model.MessageContent;
import zendesk.conversationkit.android.model.MessageItem;

public final class CarouselMapper extends Lambda implements Function1 {
    /**
     * startPadding, actionColor and actionTextColor go straight into the ActionStyle. actionColor
     * may be null, while actionTextColor is boxed.
     */
    public final int actionTextColor;
    public final MessageContent.Carousel carousel;
    public final int startPadding;
    public final ChatEvent state;
    public final Function1 onAction;
    public final ViewGroup parent;
    public final Integer actionColor;

    public CarouselMapper(ViewGroup parent, int startPadding, Integer actionColor, int actionTextColor, ChatEvent state, MessageContent.Carousel carousel, Function1 onAction) {
        super(1);
        this.parent = parent;
        this.startPadding = startPadding;
        this.actionColor = actionColor;
        this.actionTextColor = actionTextColor;
        this.state = state;
        this.carousel = carousel;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CarouselViewModel carouselViewModel = (CarouselViewModel) obj;
        ViewGroup viewGroup = this.parent;
        int color = ContextCompat.getColor(viewGroup.getContext(), 2131100712);
        // The last ActionStyle argument is true when the state's position is 1 or 4, and false for
        // any other position.
        ActionStyle actionStyle = new ActionStyle(color, this.startPadding, this.actionColor, Integer.valueOf(this.actionTextColor), this.state.position == 4 || this.state.position == 1);
        MessageContent.Carousel carousel = this.carousel;
        Function1 callback = this.onAction;
        // The reply label is read once and reused for every reply action across all items.
        String replyLabel = viewGroup.getContext().getString(2131886561);
        Iterable list = (Iterable) carousel.b;
        // collectionSizeOrDefault pre-sizes the list to the collection's size, or to 10 when the
        // iterable is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MessageItem messageItem = (MessageItem) it.next();
            Iterable list2 = (Iterable) messageItem.c;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                MessageAction messageAction = (MessageAction) it2.next();
                ActionItem actionItem;
                if (messageAction instanceof MessageAction.Link) {
                    MessageAction.Link link = (MessageAction.Link) messageAction;
                    String text = link.c;
                    String urlBehavior = link.d;
                    actionItem = new LinkAction(text, callback, urlBehavior);
                } else {
                    // Any action that is not a Link, whatever its subtype, becomes a ReplyAction
                    // with the shared label. A null action element throws NullPointerException
                    // here.
                    messageAction.getClass();
                    actionItem = new ReplyAction(replyLabel, callback);
                }
                arrayList2.add(actionItem);
            }
            // Item fields a, b, f and g are copied in that order, with the converted actions last.
            // An item with no actions gets an empty list.
            arrayList.add(new CarouselItem(messageItem.a, messageItem.b, messageItem.f, messageItem.g, arrayList2));
        }
        // The avatar stays null without an avatar URL. Otherwise a fresh state takes the inbound
        // background colour, the circle mask and the parsed URI.
        AvatarImageState avatarImageState = null;
        String avatarUrl = this.state.avatarUrl;
        if (avatarUrl != null) {
            AvatarImageState initial = new AvatarImageState();
            avatarImageState = initial.copy(Uri.parse(avatarUrl), initial.getShouldAnimate(), initial.getAvatarSize(), Integer.valueOf(ContextCompat.getColor(viewGroup.getContext(), 2131100711)), AvatarImageState.Mask.CIRCLE);
        }
        // Throws NullPointerException when the input is null.
        carouselViewModel.getClass();
        return new CarouselViewModel(arrayList, avatarImageState, actionStyle);
    }
}
