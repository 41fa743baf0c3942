// Stand-in for the Flutter embedding's BinaryMessenger: the channel carrier between Java and Dart.
// There is no Dart side here, so nothing is carried.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
