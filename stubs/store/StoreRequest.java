// Stand-in for androidx.datastore's Message under the app's name: a type.
package store;

public class StoreRequest {
}
