// Stand-in for kotlinx-coroutines' Job under the app's name: extends it.
package jobs;

public interface Job extends kotlinx.coroutines.Job {
}
