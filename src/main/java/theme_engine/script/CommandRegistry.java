/*
 * Maps command method names to CommandHandler objects. execute looks up the handler for a method
 * and passes it the sub-command and parameters, returning null when no handler is registered.
 * register replaces any handler already under the same name, and clear sends each handler the
 * "unint" sub with no parameters before emptying the map.
 */
package theme_engine.script;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import theme_engine.script.CommandParser.ParameterObject;

public final class CommandRegistry {
    private Map handlers = new HashMap();

    public CommandRegistry() {
        super();
    }

    public ParameterObject execute(String method, String sub,
                                   ParameterObject[] objs) {
        CommandHandler handler = findHandler(method);
        return handler == null ? null : handler.handle(sub, objs);
    }

    public CommandHandler findHandler(String method) {
        return (CommandHandler) handlers.get(method);
    }

    public void clear() {

        Set set = handlers.entrySet();
        Iterator i = set.iterator();

        // notify every handler before dropping it
        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry) i.next();
            CommandHandler h = (CommandHandler) entry.getValue();
            if (h != null) {
                h.handle("unint");
            }
        }

        handlers.clear();

    }

    public void register(String method, CommandHandler handler) {
        handlers.put(method, handler);
    }

}
