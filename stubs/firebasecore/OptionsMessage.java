// Stand-in for flutterfire core's Pigeon options message under the app's name (not served): the
// options it carries.
package firebasecore;

public final class OptionsMessage {
    public final Object options;

    public OptionsMessage(Object options) {
        this.options = options;
    }
}
