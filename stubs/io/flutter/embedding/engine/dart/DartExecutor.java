// Stand-in for Flutter's embedding (io.flutter.embedding.engine.dart.DartExecutor): no Dart code runs
// here; it hands out the messenger that the channels use.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    private final BinaryMessenger messenger = new BinaryMessenger();

    /** getBinaryMessenger. */
    public BinaryMessenger l() {
        return messenger;
    }
}
