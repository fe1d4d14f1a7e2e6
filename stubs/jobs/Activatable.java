// Stand-in for kotlinx-coroutines' Job (its isActive) under the app's name: extends it.
package jobs;

public interface Activatable extends kotlinx.coroutines.Job {
}
