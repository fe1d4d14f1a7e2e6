// Stand-in for the Flutter embedding's FlutterLoader.InitResult under a shortened name (a host): a type.
package c7;

public final class b_2 {
}
