/*
 * Declares an empty package-private class with no fields or methods.
 */
package protocol.request;

class ProtocolHolder {
}
