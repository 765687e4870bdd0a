package theme_engine.script.binscript;

/**
 * One parsed call "model.method(args)": model is null for a plain function call, args null without
 * arguments, and prelude holds the Command tags that compute arithmetic arguments first.
 */
class MethodCall {
    String model;
    String method;
    String args;
    String prelude;
}
