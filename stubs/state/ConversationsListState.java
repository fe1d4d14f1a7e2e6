// Stand-in for a registry entry of a library (its library is unknown).
package state;

public final class ConversationsListState {
}
