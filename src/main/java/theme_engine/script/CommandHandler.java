/*
 * Interface for script command handlers; the constant is the sub that CommandRegistry.clear sends.
 */
package theme_engine.script;

import theme_engine.script.CommandParser.ParameterObject;

public interface CommandHandler {
    public static final String x = "unint";

    public ParameterObject handle(String sub, ParameterObject... parameter);
}
