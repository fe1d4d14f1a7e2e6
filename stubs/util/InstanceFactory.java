// Stand-in for gson's ObjectConstructor under the app's name.
package util;

public interface InstanceFactory {
    Object construct();
}
