// Stand-in for Flutter's embedding (io.flutter.embedding.engine.FlutterEngine): the Dart VM can't run
// here, so an engine is only the holder of its executor and the channels' messenger.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private boolean destroyed;

    /**
     * Plugins are not registered here, unlike Flutter's constructor, which registers generated
     * plugins by default.
     */
    public FlutterEngine(Context context) {
    }

    /** getDartExecutor. */
    public DartExecutor j() {
        return dartExecutor;
    }

    /** destroy: the engine drops its channels. */
    public void g() {
        destroyed = true;
        dartExecutor.l().clear();
        FlutterEngineCache.getInstance().removeEngine(this);
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
