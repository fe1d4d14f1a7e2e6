// Stand-in for the Facebook SDK's LoginClient.Request under the app's name (not served): a type.
package app.lambdas;

public class AuthRequest {
}
