package com.welrovan.theme.core;

import theme_engine.model.ModelNode;
import theme_engine.script.ScriptEngine;

/**
 * Receives a theme loaded by ThemeLoader.loadThemeFromDir: getScriptEngine gives the script engine the
 * model's functions and globals are registered in, onLoaded the 3D model's root (null when the
 * theme has none or it fails to parse).
 */
public interface ThemeCallback {
    ScriptEngine getScriptEngine();

    void onLoaded(ModelNode root);
}
