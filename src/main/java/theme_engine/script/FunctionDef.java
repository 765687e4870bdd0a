/*
 * Holds one script function's statement list, its parameter names and the ScriptEngine that owns
 * it.
 */
package theme_engine.script;

import java.util.List;

public class FunctionDef {
    public List body;
    public String[] params;

    final ScriptEngine engine;

    public FunctionDef(ScriptEngine engine) {
        this.engine = engine;
    }

}
