// Stand-in for retrofit's Response under the app's name: a type.
package network;

public class ConversationState {
}
