/*
 * Stores script functions by namespace and runs them on CommandExec interpreters. registerFunction
 * turns a parameter string and a statement list into a FunctionDef. createExec makes an
 * interpreter and returns the id that setExecVar, hasVar, getExecFloat and invokeInNamespace use.
 * onCallfun is the callback for nested calls: it starts a fresh interpreter, binds arguments to
 * parameter names by position and returns that call's result. Values from setGlobal go to each
 * interpreter just before it runs, and reset clears functions, interpreters, globals and command
 * handlers together.
 */
package theme_engine.script;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import theme_engine.script.CommandParser.CommandExec;
import theme_engine.script.CommandParser.DebugCommandExec;
import theme_engine.script.CommandParser.Optimal;
import theme_engine.script.CommandParser.ParameterObject;

public final class ScriptEngine implements CommandExec.CallFunListener {
    private static String TAG = "ScriptEngine";

    private static String RESULT_NAME = "result";

    /**
     * Namespace name mapped to a map of function name to FunctionDef.
     */
    private Map namespaces = new HashMap();

    /**
     * Interpreter id, which is the exec's hashCode, mapped to the CommandExec made for it.
     */
    private Map execs = new HashMap();

    private CommandRegistry registry = new CommandRegistry();

    private Map globals = new HashMap();

    /**
     * When true, onCallfun and createExec build DebugCommandExec instead of CommandExec.
     */
    private boolean debugMode;

    /**
     * HashMap iteration order decides which namespace wins when more than one holds the name; null
     * means none has it.
     */
    private FunctionDef findFunction(String function) {
        Iterator it = namespaces.keySet().iterator();

        while (it.hasNext()) {
            String key = (String) it.next();
            Map group = (Map) namespaces.get(key);
            if (group.containsKey(function)) {
                return (FunctionDef) group.get(function);
            }
        }

        return null;
    }

    /**
     * A null namespace searches all namespaces. A named namespace that is unknown or lacks the
     * function gives null, and so does a function with no body.
     */
    @Override
    public ParameterObject onCallfun(String namespace, String function,
                                     ParameterObject[] parameters) {
        CommandExec exec = debugMode == true
            ? new DebugCommandExec(registry, this)
            : new CommandExec(registry, this);

        FunctionDef fd = namespace == null
            ? findFunction(function) : (namespaces.get(namespace) != null
                                        ? (FunctionDef) ((Map) namespaces.get(namespace)).get(function)
                                        : null);
        if (fd == null) {
            return null;
        }

        ParameterObject result = null;

        if (fd.body == null) {
            result = null;
        } else {
            // Names are trimmed before binding, so params "a, b" split into "a" and " b" and bind
            // a=parameters[0], b=parameters[1]; a parameters array shorter than params throws
            // ArrayIndexOutOfBoundsException.
            if (fd.params != null) {
                for (int i = 0; i < fd.params.length; ++i) {
                    exec.set(fd.params[i].trim(), parameters[i]);
                }
            }
            exec.register(namespace, function, fd.body);
            exec.registerGlobalParameters(globals);

            result = exec.call();

        }

        return result;
    }

    /**
     * An unknown id throws NullPointerException, since the map lookup is used without a check.
     */
    public float getExecFloat(int execId, String var) {
        return ((CommandExec) execs.get(execId)).getFloatResult(var);
    }

    /**
     * registry.clear also sends the "unint" sub to each handler before dropping it.
     */
    public void reset() {
        namespaces.clear();
        execs.clear();
        globals.clear();
        registry.clear();
    }

    public Map getNamespaces() {
        return namespaces;
    }

    /**
     * The id is the interpreter's hashCode, boxed as the map key; it stays valid until releaseExec
     * removes it.
     */
    public int createExec() {
        CommandExec exec = debugMode == true
            ? new DebugCommandExec(registry, this)
            : new CommandExec(registry, this);
        int id = exec.hashCode();
        execs.put(id, exec);
        return id;
    }

    public void releaseExec(int id) {

        if (execs.containsKey(id)) {

            execs.remove(id);

        }

    }

    public void setExecVar(int execId, String var, ParameterObject val) {
        CommandExec exec = (CommandExec) execs.get(execId);
        if (exec != null) {
            exec.set(var, val);
        }
    }

    /**
     * The body passes through Optimal.optimalJump before it is stored. A null or empty params
     * string stores null, so calls bind nothing; otherwise the string is split on commas, and the
     * names are trimmed only at call time. Registering the same name again in a namespace replaces
     * the earlier definition.
     */
    public void registerFunction(String namespace, String function,
                                 String params, List body) {

        Optimal.optimalJump(body);

        Map group = (Map) namespaces.get(namespace);
        if (group == null) {
            group = new HashMap();
        }

        FunctionDef fd = new FunctionDef(this);
        String[] paramArray = TextUtils.isEmpty(params) ? null
            : params.split(",");
        fd.body = body;
        fd.params = paramArray;

        group.put(function, fd);
        namespaces.put(namespace, group);
    }

    public void setGlobal(String key, ParameterObject val) {
        globals.put(key, val);
    }

    public void setDebugMode(boolean isDebugging) {
        this.debugMode = isDebugging;
    }

    /**
     * Returns true as soon as a namespace, taken in HashMap order, holds the name, whatever
     * invokeInNamespace reports; returns false when none does.
     */
    public boolean invokeAnyNamespace(int execId, String function) {
        Iterator it = namespaces.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            Map group = (Map) namespaces.get(key);
            if (group.containsKey(function)) {
                invokeInNamespace(execId, key, function);
                return true;
            }
        }
        return false;
    }

    /**
     * Reuses the stored interpreter, so variables set with setExecVar stay visible, but binds no
     * parameters. Returns false for an unknown namespace, a missing function, an empty body or an
     * unknown id.
     */
    public boolean invokeInNamespace(int execId, String namespace,
                                     String function) {
        Map group = (Map) namespaces.get(namespace);
        if (group == null) {
            return false;
        }

        FunctionDef fd = (FunctionDef) group.get(function);
        if (fd != null && fd.body != null && !(fd.body.isEmpty())) {
            CommandExec exec = (CommandExec) execs.get(execId);
            if (exec == null) {
                return false;
            }
            exec.register(namespace, function, fd.body);
            exec.registerGlobalParameters(globals);
            exec.call();
            return true;
        }
        return false;
    }

    /**
     * execId is not used. The function runs on a new plain CommandExec even in debug mode, with
     * args bound by position as in onCallfun, and true means a function with a body was found and
     * called.
     */
    public boolean invokeUnscoped(int execId, String function,
                                  ParameterObject[] args) {
        FunctionDef fd = findFunction(function);
        boolean ret = false;
        if (fd != null && fd.body != null) {
            CommandExec exec = new CommandExec(registry, this);
            if (fd.params != null) {
                for (int i = 0; i < fd.params.length; ++i) {
                    exec.set(fd.params[i].trim(), args[i]);
                }
            }
            exec.register(null, function, fd.body);
            exec.registerGlobalParameters(globals);
            exec.call();
            ret = true;
        }
        return ret;
    }

    /**
     * True only for a registered function whose body is non-null and non-empty.
     */
    public boolean hasFunction(String namespace, String function) {
        Map group = (Map) namespaces.get(namespace);
        if (group == null) {
            return false;
        }
        if (group.get(function) == null) {
            return false;
        }
        List body = ((FunctionDef) group.get(function)).body;
        return body != null && !body.isEmpty();

    }

    public CommandRegistry getRegistry()
    {
        return registry;
    }

    /**
     * Throws NullPointerException for an id that has no interpreter.
     */
    public boolean hasVar(int execId, String var) {
        return ((CommandExec) execs.get(execId)).containsVar(var);
    }
    
    public Map getGlobals() {
        return this.globals;
    }
    
}
