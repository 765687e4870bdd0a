// Stand-in for the GL view toolkit's renderer helper (the 2D renderer's global state): it keeps the
// engine lifecycle state and the log level it is told, for the debug report.
package com.cmcm.gl.engine;

public class EngineHelper {
    private static boolean sPaused;
    private static boolean sStarted;
    private static int sLogLevel;
    private static String sLastEvent = "";

    public static void onEnginePause() {
        sPaused = true;
    }

    public static void onEngineResume() {
        sPaused = false;
    }

    public static void onEngineStop() {
        sStarted = false;
    }

    public static void onEngineStart() {
        sStarted = true;
    }

    public static void onEngineEvent(String key, int p1, int p2, int p3) {
        sLastEvent = key + "(" + p1 + "," + p2 + "," + p3 + ")";
    }

    public static void pause() {
        sPaused = true;
    }

    public static void resume() {
        sPaused = false;
    }

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }

    public static String getDebugInfo() {
        return "--helper--\n  paused:" + sPaused + "  started:" + sStarted + "  logLevel:" + sLogLevel
                + "  lastEvent:" + sLastEvent + "\n";
    }
}
