/*
 * Gathers a script's compile diagnostics and parse state and turns them into a scene that can be
 * shown. Callers record errors and warnings, track open brackets on a stack and note a pending
 * jump line; build then joins every message into one text and attaches it, together with the model
 * node, to a new EffectScene. After that first build the compiler counts as compiled. getInstance
 * returns one shared instance, so every caller that uses it sees the same state.
 */
package theme_engine.script;

import android.util.Log;

import com.zendetor.engine.core.EffectContext;
import com.zendetor.emitter.runtime.scene.EffectScene;
import com.zendetor.emitter.MultiLineText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

import theme_engine.model.ModelNode;

public class ScriptCompiler {
    public static final String ZHE_SCRIPT_NAME = "Zhe Script";

    /**
     * Created by getInstance on its first call and reused afterwards; objects made with the public
     * constructor are separate from it.
     */
    private static ScriptCompiler instance;

    public static final String SYNTAX_WARNING_TITLE = "syntax warning";

    public static final String SYNTAX_ERROR_TITLE = "syntax error";

    public static final String LINE_LABEL = "line";

    public static final String UNMATCHED_BRACKET_MSG = "no matched bracket for the bracket at this line.";

    public static final String UNDECLARED_MSG = "is undeclared.";

    public static final String UNRECOGNIZED_EQUATION_MSG = "unrecognized equation.";

    public static final String UNRECOGNIZED_STATEMENT_MSG = "unrecognized statement.";

    public static final String FUNCTION_LINE_BRACE_MSG = "function declared at this line should be wrapped with \"{\" and \"}\".";

    public static final String JUDGEMENT_BRACE_MSG = "judgement declared at this line should be wrapped with \"{\" and \"}\".";

    public static final String FUNCTION_BRACE_MSG = "function declared before this function should be wrapped with \"{\" and \"}\".";

    public static final String INCORRECT_JUDGEMENT_MSG = "is incorrect judgement.";

    public static final String MISSING_TERMINATOR_MSG = "should be ended with \";\", \"{\" or \"}\".";

    public static final String BIN_SCRIPT_NAME = "Bin Script";

    /**
     * Set by build once it has produced a scene; while it is true, build returns null.
     */
    private boolean compiled;

    private boolean ok;

    /**
     * Set only through markFailed here; isFailed reports it.
     */
    private boolean failed;

    /**
     * Text holding the joined messages from the build that succeeded; null until then.
     */
    private MultiLineText bin;

    private ArrayList warnings;

    private ArrayList errors;

    /**
     * Line numbers of brackets still open, the most recent on top.
     */
    private Stack bracketStack;
            
    /**
     * Set together with jumpLine by setJumpLine; clearJumpPending resets only this flag, so
     * jumpLine keeps the last value.
     */
    private boolean jumpPending;
    
    private int jumpLine;
    
    public ScriptCompiler() {
        compiled = false;
        ok = true;
        failed = false;
        bin = null;
        warnings = new ArrayList();
        errors = new ArrayList();
        bracketStack = new Stack();
        jumpPending = false;
        jumpLine = 0;
    }

    public static ScriptCompiler getInstance() {
        if (instance == null) {
            instance = new ScriptCompiler();
        }
        return instance;
    }

    public MultiLineText getBin() {
        return bin;
    }

    public void pushBracket(int i) {
        bracketStack.push(i);
    }

    public void addError(String error) {
        errors.add(error);
    }

    public void addErrorAt(String main, String conn, int line, String expr,
                           String message) {
        StringBuffer sb = new StringBuffer();
        sb.append(main + conn + " at line" + line + ": \"" + expr + "\"\n"
                  + message);
        errors.add(sb.toString());
    }

    public boolean isOk() {
        return ok;
    }

    public boolean hasOpenBracket() {
        return !bracketStack.empty();
    }

    public boolean isCompiled() {
        return compiled;
    }

    /**
     * Acts only on the first call with a non-null context. Errors "a" and "b" with warning "c"
     * give the text "a\nb\nc\n"; with nothing recorded the text is empty. The text is logged and
     * wrapped in bin, and both it and the node are attached to a new EffectScene, which is
     * returned. Later calls, or a null context, return null and leave bin as it was.
     */
    public EffectScene build(ModelNode node, EffectContext context) {

        EffectScene effect = null;

        if (!compiled && context != null) {
            if (context != null) {

                if (context != null) {
                    // errors first, then warnings, one per line
                    String allErrors = "";
                    Iterator ei = errors.iterator();
                    while (ei.hasNext()) {
                        allErrors += ei.next();
                        allErrors += "\n";
                    }
                    ei = warnings.iterator();
                    while (ei.hasNext()) {
                        allErrors += ei.next();
                        allErrors += "\n";
                    }
                    Log.d("test:", allErrors);
                    effect = new EffectScene(context);
                    
                    effect.attachModel(node);

                    bin = new MultiLineText(context, allErrors);
                    effect.attachText(bin);
                    compiled = true;
                }
            }
        }

        return effect;

    }
    
    public void setJumpLine(int line)
    {
        jumpLine = line;
        jumpPending = true;        
    }

    public void addWarning(String e) {
        warnings.add(e);
    }

    /**
     * Same layout as addErrorAt, but stored with the warnings, which build prints after every
     * error.
     */
    public void addWarningAt(String main, String conn, int line, String expr,
                      String message) {
        StringBuffer sb = new StringBuffer();
        sb.append(main + conn + " at line" + line + ": \"" + expr + "\"\n"
                  + message);
        warnings.add(sb.toString());
    }

    /**
     * Stack.peek throws EmptyStackException when the stack is empty, so check hasOpenBracket
     * first; a top entry that is not an Integer gives -1.
     */
    public int peekBracket() {
        Object top = bracketStack.peek();
        if (top instanceof Integer) {
            return (int) (Integer) top;
        }
        return -1;
    }
    
    public boolean isJumpPending()
    {
        return jumpPending;
    }
    
    public void clearJumpPending()
    {
        jumpPending = false;
    }

    public void setOk() {
        ok = true;
    }

    public boolean isFailed() {
        return failed;
    }

    /**
     * Stack.pop throws EmptyStackException when no bracket is open.
     */
    public void popBracket() {
        bracketStack.pop();
    }

    public int getJumpLine()
    {
        return jumpLine;
    }
    
    public void markFailed() {
        failed = true;
    }

}
