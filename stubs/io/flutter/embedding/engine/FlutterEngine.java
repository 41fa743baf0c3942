// Stand-in for the Flutter embedding's FlutterEngine: no Dart VM or rendering. It holds a
// DartExecutor (the messenger) and a plugin registry that attaches plugins as they are added.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final Plugins plugins;

    /**
     * Unlike the real engine, this starts no Dart VM and loads no native library; it only builds
     * the plugin binding from the application context.
     */
    public FlutterEngine(Context context) {
        plugins = new Plugins(new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), dartExecutor));
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /**
     * Only detaches the added plugins; unlike the real engine, there is no native side to tear
     * down.
     */
    public void destroy() {
        plugins.removeAll();
    }

    private static final class Plugins implements PluginRegistry {
        private final FlutterPlugin.FlutterPluginBinding binding;
        private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> map = new LinkedHashMap<>();

        Plugins(FlutterPlugin.FlutterPluginBinding binding) {
            this.binding = binding;
        }

        @Override
        public synchronized void add(FlutterPlugin plugin) {
            if (plugin == null || map.containsKey(plugin.getClass())) {
                return;
            }
            map.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(binding);
        }

        @Override
        public synchronized boolean has(Class<? extends FlutterPlugin> pluginClass) {
            return map.containsKey(pluginClass);
        }

        @Override
        public synchronized FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
            return map.get(pluginClass);
        }

        @Override
        public synchronized void remove(Class<? extends FlutterPlugin> pluginClass) {
            FlutterPlugin plugin = map.remove(pluginClass);
            if (plugin != null) {
                plugin.onDetachedFromEngine(binding);
            }
        }

        @Override
        public synchronized void removeAll() {
            for (Class<? extends FlutterPlugin> c : new ArrayList<>(map.keySet())) {
                remove(c);
            }
        }
    }
}
