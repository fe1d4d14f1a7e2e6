// Stands in for kotlinx-coroutines' CompletedExceptionally under a shortened name.
package u9;

public class t_2 extends kotlinx.coroutines.CompletedExceptionally {
    public t_2(Throwable cause, boolean handled) {
        super(cause, handled);
    }
}
