/*
 * Single-method callback through which Event objects reach a listener registered with the service.
 */
package app.conversation;

public interface ConversationListener {

   void onEvent(Event event);
}
