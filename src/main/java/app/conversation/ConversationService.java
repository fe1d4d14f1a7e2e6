/*
 * Contract for the conversation client. Listeners register through addListener and removeListener
 * to receive Event objects, and the remaining operations cover connection, user, conversation,
 * message and push-token handling. Most methods take a Kotlin Continuation and return Object in
 * the suspending-call form, so the caller gets either the result or a suspension marker, and in
 * the second case the outcome arrives later through the continuation.
 */
package app.conversation;

import app.model.AttachmentData;
import app.model.ConversationActionType;

import app.fields.FieldStore;

import app.options.OptionItem;

import app.push.PushToken;

import kotlin.coroutines.Continuation;

import zendesk.conversationkit.android.model.Message;
import zendesk.conversationkit.android.model.User;

public interface ConversationService {

   void addListener(ConversationListener listener);

   void removeListener(ConversationListener listener);

   Object disconnect(Continuation cont);

   Object loadMoreMessages(String conversationId, double beforeTimestamp, Continuation cont);

   Object fetchConversation(String conversationId, Continuation cont);

   Object sendMessage(Message message, String conversationId, Continuation cont);

   Object loadPage(int offset, Continuation cont);

   Object logout(Continuation cont);

   FieldStore getStore();

   /**
    * Messages are addressed by int index here and in selectOption, rather than by id.
    */
   Object deleteMessage(int messageIndex, Continuation cont);

   Object uploadFile(AttachmentData attachment, Continuation cont);

   Object sendProactiveMessageReferral(Integer proactiveMessageId, String conversationId, Continuation cont);

   Object sendText(String text, Continuation cont);

   /**
    * publish, getStore and getUser take no continuation and return directly.
    */
   void publish(ProactiveMessageEvent event);

   Object refresh(Continuation cont);

   Object createUser(Integer proactiveMessageId, Continuation cont);

   /**
    * setPushToken and selectOption also take no Continuation, yet both return Object.
    */
   Object setPushToken(PushToken token);

   Object createConversation(Integer proactiveMessageId, Continuation cont);

   User getUser();

   Object sendActivity(ConversationActionType type, String conversationId, Continuation cont);

   Object loginUser(String jwt, Continuation cont);

   Object fetchUser(Continuation cont);

   Object selectOption(int messageIndex, OptionItem item);
}
