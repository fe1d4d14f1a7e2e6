// Stand-in for Firebase measurement's host under the app's name (not served): a type.
package measurement;

public class MeasurementHost {
}
