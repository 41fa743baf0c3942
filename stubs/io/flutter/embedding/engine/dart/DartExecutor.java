// Stand-in for the Flutter embedding's DartExecutor: no Dart VM; running an entrypoint only marks
// it as running.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Ignores the entrypoint and only sets a flag, while Flutter's DartExecutor runs the Dart code in
 * the VM.
 */
public class DartExecutor implements BinaryMessenger {
    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }
    }

    private boolean executing;

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        executing = true;
    }

    public boolean isExecutingDart() {
        return executing;
    }
}
