// Stand-in for Flutter's embedding (io.flutter.embedding.engine.FlutterEngineCache): engines by id.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FlutterEngineCache {
    private static final FlutterEngineCache INSTANCE = new FlutterEngineCache();
    private final Map<String, FlutterEngine> engines = new HashMap<>();

    public static FlutterEngineCache getInstance() {
        return INSTANCE;
    }

    public FlutterEngine get(String engineId) {
        return engines.get(engineId);
    }

    public void put(String engineId, FlutterEngine engine) {
        if (engine == null) engines.remove(engineId);
        else engines.put(engineId, engine);
    }

    void removeEngine(FlutterEngine engine) {
        for (Iterator<FlutterEngine> it = engines.values().iterator(); it.hasNext(); ) {
            if (it.next() == engine) it.remove();
        }
    }
}
