// Stand-in for kotlinx-coroutines' Job under the app's name: extends it.
package jobs;

public interface JobHandle extends Activatable {
}
