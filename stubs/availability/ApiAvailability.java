// Stand-in for Play services' GoogleApiAvailabilityLight (play-services-basement's internals).
package availability;

public final class ApiAvailability {
    public static final ApiAvailability instance = new ApiAvailability();

    public String describe(Object context) {
        return String.valueOf(context);
    }
}
