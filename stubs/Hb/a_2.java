// Stands in for a library class under a shortened name (unsure which): EmitHandler kind 3 hands it a
// task (conversation.ScreenStateTask) through b. Only that call is known; nothing in the app creates one.
package Hb;

public interface a_2 {
    void b(Object task);
}
