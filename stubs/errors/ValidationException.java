// Stand-in for protobuf-lite's UninitializedMessageException.
package errors;

public final class ValidationException extends RuntimeException {
}
