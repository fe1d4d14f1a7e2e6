package app.conversation;

import app.model.AttachmentData;
import app.model.ConversationActionType;

import app.fields.FieldStore;

import app.options.OptionItem;

import app.push.PushToken;

import kotlin.coroutines.Continuation;

import zendesk.conversationkit.android.model.Message;
import zendesk.conversationkit.android.model.User;

/**
 * Methods taking a continuation are suspending calls: each returns Object, either the result or a
 * suspension marker, and resumes through that continuation.
 */
public interface ConversationService {

   void addListener(ConversationListener listener);

   void removeListener(ConversationListener listener);

   Object disconnect(Continuation cont);

   Object submitRating(String reason, double score, Continuation cont);

   Object fetchConversation(String conversationId, Continuation cont);

   Object sendMessage(Message message, String messageType, Continuation cont);

   Object loadPage(int page, Continuation cont);

   Object logout(Continuation cont);

   FieldStore getStore();

   Object deleteMessage(int messageIndex, Continuation cont);

   Object uploadFile(AttachmentData attachment, Continuation cont);

   Object updateAction(Integer messageIndex, String actionId, Continuation cont);

   Object sendText(String text, Continuation cont);

   /**
    * addObserver, getStore and getUser take no continuation and return directly.
    */
   void addObserver(ProactiveMessageEvent observer);

   Object refresh(Continuation cont);

   Object fetchHistory(Integer count, Continuation cont);

   /**
    * setPushToken and selectOption return Object without taking any continuation parameter.
    */
   Object setPushToken(PushToken token);

   Object setUnreadCount(Integer source, Continuation cont);

   User getUser();

   Object sendAttachment(ConversationActionType type, String actionCallbackId, Continuation cont);

   Object authenticate(String clientId, Continuation cont);

   Object fetchUser(Continuation cont);

   Object selectOption(int messageIndex, OptionItem item);
}
