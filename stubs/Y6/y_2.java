// Stand-in for the callback that the Flutter embedding runs once the loader has finished
// (a host), under a shortened name.
package Y6;

public interface y_2 extends Runnable {
}
