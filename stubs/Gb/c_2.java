// Stands in for a file writer's owner that holds its serializer (library not identified; nothing in
// this app makes CallbackHandler kind 1, which writes with it).
package Gb;

public final class c_2 {
    public Fb.a_2 b;
}
