/*
 * Turns one bin script line into XML command text, with convertLine as the entry point. It sorts
 * the line by its last character (";", "{" or "}"), tries a single-"=" assignment first, then
 * block keywords (if, else if, else, endif, function, return), and finally bare calls. Call
 * statements go through parseCallStatement, which splits out target, method and arguments and
 * moves arithmetic arguments into temporary Command lines placed ahead of the call. Block nesting,
 * the open-function state and error reporting live in the ScriptCompiler singleton, and
 * NEW_OBJECT_NAMES carries names across lines, so lines have to be converted in source order.
 */
package theme_engine.script.binscript;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import theme_engine.script.ScriptCompiler;

/**
 * Converts one script source line into its XML command form. Also tracks
 * the names of objects created with "new".
 */
public class ScriptLineConverter {

    private static final String COMMENT_START = "//";
    private static final String EXP_PREFIX = "exp(";
    private static final String VAR_PREFIX = "var ";
    private static final String GVAR_PREFIX = "gvar ";
    private static final String NEW_PREFIX = "new ";
    private static final String IF_PREFIX = "if";
    private static final String ELSE_IF_PREFIX = "else if";
    private static final String ELSE_PREFIX = "else";
    private static final String ENDIF_PREFIX = "endif";
    private static final String FUNC_PREFIX = "function";
    private static final String ENDFUNC_PREFIX = "endfunction";
    private static final String ENDFUNC_BRACE = "}";
    private static final String RETURN_PREFIX = "return";
    private static final String ASSIGN_SPLIT = "=";
    private static final String COMPARE_NE = "!=";
    private static final String COMPARE_EQ = "==";
    private static final String COMPARE_LE = "<=";
    private static final String COMPARE_GE = ">=";
    private static final String LT = "<";
    private static final String GT = ">";
    private static final String EXP_CLOSE = ")";
    private static final String TEMP_VAR_PREFIX = "tempMethodVar_";

    private static final String COMMAND_XML = "<Command target=\"%s\" value=\"%s\" />";
    private static final String IF_XML = "<IF judge=\"%s\" />";
    private static final String ELSEIF_XML = "<ELSEIF judge=\"%s\" />";
    private static final String ELSE_XML = "<ELSE/>";
    private static final String ENDIF_XML = "<ENDIF/>";
    private static final String FUNCTION_OPEN_XML = "<Function action=\"%s\" args=\"%s\">";
    private static final String FUNCTION_CLOSE_XML = "</Function>";
    private static final String RETURN_XML = "<Return target=\"%s\"/>";
    private static final String CALL_FUNC_XML = "<CallFunc target=\"%s\" method=\"%s\" args=\"%s\"/>";
    private static final String EXP_CALL_MODEL_XML = "<ExperimentCallMethod target=\"%s\" model=\"%s\" method=\"%s\"/>";
    private static final String EXP_CALL_MODEL_ARGS_XML = "<ExperimentCallMethod target=\"%s\" model=\"%s\" method=\"%s\" args=\"%s\"/>";
    private static final String EXP_CALL_MODEL_XML_NO_TARGET = "<ExperimentCallMethod model=\"%s\" method=\"%s\"/>";
    private static final String EXP_CALL_MODEL_ARGS_XML_NO_TARGET = "<ExperimentCallMethod model=\"%s\" method=\"%s\" args=\"%s\"/>";
    private static final String EXP_CALL_REF_XML = "<ExperimentCallMethod modelRef=\"%s\" method=\"%s\"/>";
    private static final String EXP_CALL_REF_ARGS_XML = "<ExperimentCallMethod modelRef=\"%s\" method=\"%s\" args=\"%s\"/>";
    private static final String EXP_CALL_TARGET_REF_XML = "<ExperimentCallMethod target=\"%s\" modelRef=\"%s\" method=\"%s\"/>";
    private static final String EXP_CALL_REF_TARGET_ARGS_XML = "<ExperimentCallMethod target=\"%s\" modelRef=\"%s\" method=\"%s\" args=\"%s\"/>";
    private static final String EXP_VAR_XML = "<ExperimentVar name=\"%s\" type=\"%s\" value=\"%s\"/>";
    private static final String GLOBAL_VAR_XML = "<GlobalVar name=\"%s\" type=\"%s\" value=\"%s\"/>";

    private static final String QUALIFIED_NO_ARGS_REGEX = "^[a-z|0-9|A-Z|_]+[\\.]+[a-z|0-9|A-Z|_]+[(]+[)]";
    private static final String QUALIFIED_ARGS_REGEX = "^[a-z|0-9|A-Z|_]+[\\.]+[a-z|0-9|A-Z|_]+[(]+.+[)]";
    private static final String METHOD_CALL_REGEX = "[a-z|0-9|A-Z|_]+[(]";
    private static final String TARGET_PREFIX_REGEX = "^[a-z|0-9|A-Z|_]+[\\.]";
    private static final String ARITHMETIC_REGEX = "[a-z|0-9|A-Z]+[(\\s)*]+[\\+|\\-|\\*|\\/]+[(\\s)*]+[a-z|0-9|A-Z]";
    private static final String PARENTHESIZED_REGEX = "[(]+.+[)]";
    private static final String METHOD_CALL_REGEX_ALT = "[a-z|0-9|A-Z|_]+[(]";

    /**
     * Left-hand names of "new" assignments with "var " removed, e.g. "t" from "var t = new
     * Timer(5);". Later calls on these names are emitted with modelRef instead of model. No code
     * here removes entries.
     */
    private static Set NEW_OBJECT_NAMES = new HashSet();
    private static Set PENDING_NAMES = new HashSet();

    /**
     * Each pattern is compiled on first use by the method that needs it and then reused.
     */
    private static Pattern NO_ARGS_CALL_PATTERN;
    private static Pattern QUALIFIED_ARGS_PATTERN;
    private static Pattern TARGET_PREFIX_PATTERN;
    private static Pattern CALL_PARENTHESES_PATTERN;
    private static Pattern METHOD_NAME_PATTERN;
    private static Pattern ARITHMETIC_PATTERN;
    private static Pattern PARENTHESIZED_PATTERN;

    /**
     * Returns the identifier before the first dot at the start, e.g. "label" for "label.show(x)",
     * or null when the statement does not begin with name-dot, as in "foo(1)".
     */
    private static String extractTargetName(String statement) {
        if (TARGET_PREFIX_PATTERN == null) {
            TARGET_PREFIX_PATTERN = Pattern.compile(TARGET_PREFIX_REGEX);
        }
        Matcher m = TARGET_PREFIX_PATTERN.matcher(statement);
        if (!m.find()) return null;
        return m.group().replace(".", "");
    }

    /**
     * Fills model, method and args from the same statement, then expandArguments rewrites args and
     * sets prelude, which every caller puts before its own XML.
     */
    private static MethodCall parseCallStatement(String statement, int lineNum) {
        MethodCall call = new MethodCall();
        call.model = extractTargetName(statement);
        call.method = extractMethodName(statement);
        call.args = extractArguments(statement);
        call = expandArguments(call, lineNum);
        return call;
    }

    /**
     * Applies only while the compiler has an open if bracket; a line that was just "}" (empty
     * after stripping) or one starting with "endif" closes it.
     */
    private static boolean isEndIfLine(String line, boolean closeCurly) {
        return (ScriptCompiler.getInstance().hasOpenBracket()) &&
                ((line.length() == 0 && closeCurly) || line.startsWith(ENDIF_PREFIX));
    }

    /**
     * True when some identifier is directly followed by "(", e.g. "foo(" in "x = foo(1)".
     */
    private static boolean hasCallParentheses(String statement) {
        if (CALL_PARENTHESES_PATTERN == null) {
            CALL_PARENTHESES_PATTERN = Pattern.compile(METHOD_CALL_REGEX);
        }
        return CALL_PARENTHESES_PATTERN.matcher(statement).find();
    }

    private static boolean isIfLine(String line) {
        return line.startsWith(IF_PREFIX);
    }

    private static boolean isElseIfLine(String line) {
        return line.startsWith(ELSE_IF_PREFIX);
    }

    /**
     * Both patterns use matches(), so the whole statement must be name.name(...) or name.name();
     * "a.b(c) + 1" fails and goes on to the other checks.
     */
    private static boolean isQualifiedCall(String statement) {
        if (QUALIFIED_ARGS_PATTERN == null) {
            QUALIFIED_ARGS_PATTERN = Pattern.compile(QUALIFIED_ARGS_REGEX);
            NO_ARGS_CALL_PATTERN = Pattern.compile(QUALIFIED_NO_ARGS_REGEX);
        }
        return QUALIFIED_ARGS_PATTERN.matcher(statement).matches() ||
                NO_ARGS_CALL_PATTERN.matcher(statement).matches();
    }

    /**
     * "function add(a, b)" gives "add". Without a "(", indexOf returns -1 and substring throws.
     */
    private static String extractFunctionName(String statement) {
        String remainder = statement.substring(FUNC_PREFIX.length());
        return remainder.substring(0, remainder.indexOf("(")).trim();
    }

    /**
     * Returns XML (possibly several lines joined by "\n"), "" when nothing is to be emitted, or
     * null after an error has been reported to ScriptCompiler and the compile marked failed.
     */
    public static String convertLine(String line, int lineNum) {
        if (isCommentLine(line)) return "";
        if (line.equals("")) return "";

        boolean isCommand = false;
        boolean isOpenCurly = false;
        boolean isCloseCurly = false;

        // Only the final character counts, and exactly one of the three flags is set;
        // stripBlockMarker later removes that marker.
        if (line.endsWith(";")) {
            isCommand = true;
        } else if (line.endsWith("{")) {
            isOpenCurly = true;
        } else if (line.endsWith("}")) {
            isCloseCurly = true;
        }

        if (!isCommand && !isOpenCurly && !isCloseCurly) {
            ScriptCompiler.getInstance().addErrorAt("Bin Script", "syntax error", lineNum, line, "should be ended with \";\", \"{\" or \"}\".");
            ScriptCompiler.getInstance().markFailed();
            return null;
        }

        // Lines with "!=", "==", "<=" or ">=" skip assignment parsing, so a condition such as "if
        // (a == b) {" is not split on its "=".
        if (line.contains(COMPARE_NE) || line.contains(COMPARE_EQ) ||
                line.contains(COMPARE_LE) || line.contains(COMPARE_GE)) {
        } else {
            // "x = 5;" gives two parts; a line with no "=" gives one part and falls through to the
            // keyword and call checks below.
            String[] parts = line.split(ASSIGN_SPLIT);
            if (parts.length == 2) {
                String lhs = parts[0].trim();
                String rhs = parts[1].trim();
                rhs = stripBlockMarker(rhs, isCommand, isOpenCurly, isCloseCurly);

                // "var x = a + b;" becomes a Command with target "x" and value "a+b", because all
                // whitespace is dropped; for "exp(...)" the word exp and every parenthesis are
                // removed first.
                if (containsArithmetic(rhs)) {
                    String expr = isExpWrapped(rhs)
                            ? rhs.replace("exp", "").replace("(", "").replace(")", "")
                            : rhs;
                    return String.format(COMMAND_XML, lhs.replace(VAR_PREFIX, "").trim(), expr.replaceAll("\\s*", ""));
                }

                // "var t = new Timer(5);" is rewritten as "ObjectFactory.Timer(5)", records "t",
                // and yields an ExperimentCallMethod with target "t", model "ObjectFactory",
                // method "Timer" and args "5". With no prelude the result starts with "\n".
                if (isNewObjectLine(rhs)) {
                    String factoryCall = "ObjectFactory." + rhs.replace(NEW_PREFIX.trim(), "").trim();
                    NEW_OBJECT_NAMES.add(lhs.replace(VAR_PREFIX, ""));

                    MethodCall call = parseCallStatement(factoryCall, lineNum);
                    if (call.args != null) {
                        return call.prelude + "\n" +
                                String.format(EXP_CALL_MODEL_ARGS_XML, lhs.replace(VAR_PREFIX, "").trim(), call.model, call.method, call.args);
                    }
                    return call.prelude + "\n" +
                            String.format(EXP_CALL_MODEL_XML, lhs.replace(VAR_PREFIX, "").trim(), call.model, call.method);
                }

                // An assigned qualified call: when the model is a name recorded by a "new" line,
                // the object is referenced through modelRef, otherwise it is passed as model.
                if (isQualifiedCall(rhs)) {
                    MethodCall call = parseCallStatement(rhs, lineNum);
                    String model = call.model;

                    if (NEW_OBJECT_NAMES.contains(call.model)) {
                        if (call.args == null) {
                            return call.prelude + "\n" +
                                    String.format(EXP_CALL_TARGET_REF_XML, lhs.replace(VAR_PREFIX, "").trim(), model, call.method);
                        }
                        return call.prelude + "\n" +
                                String.format(EXP_CALL_REF_TARGET_ARGS_XML, lhs.replace(VAR_PREFIX, "").trim(), model, call.method, call.args);
                    }

                    if (call.args == null) {
                        return call.prelude + "\n" +
                                String.format(EXP_CALL_MODEL_XML, lhs.replace(VAR_PREFIX, "").trim(), model, call.method);
                    }
                    return call.prelude + "\n" +
                            String.format(EXP_CALL_MODEL_ARGS_XML, lhs.replace(VAR_PREFIX, "").trim(), model, call.method, call.args);
                }

                // Without a call the assignment is a declaration or a plain copy. "gvar" always
                // means global, and "var" means global only outside a function body (no jump
                // pending); inside one it becomes ExperimentVar; type comes from ArgTypeResolver.
                boolean hasParens = hasCallParentheses(rhs);
                if (!hasParens) {
                    if (isGlobalVarLine(lhs)) {
                        return String.format(GLOBAL_VAR_XML,
                                lhs.replace(GVAR_PREFIX, "").replaceAll(VAR_PREFIX, "").trim(),
                                ArgTypeResolver.resolveType(rhs), rhs);
                    }
                    if (isVarLine(lhs)) {
                        return String.format(EXP_VAR_XML,
                                lhs.replace(VAR_PREFIX, "").trim(),
                                ArgTypeResolver.resolveType(rhs), rhs);
                    }
                    return String.format(COMMAND_XML, lhs.trim(), rhs.trim());
                }

                // "x = foo(1);" gives CallFunc with target "x", method "foo" and args "1". When a
                // model was found here but the right side was not a qualified call, nothing is
                // returned and the whole line goes on to the checks below.
                MethodCall call = parseCallStatement(rhs, lineNum);
                if (call.model == null) {
                    return call.prelude + "\n" +
                            String.format(CALL_FUNC_XML, lhs.replace(VAR_PREFIX, "").trim(), call.method, call.args);
                }
            } else if (parts.length > 2) {
                ScriptCompiler.getInstance().addErrorAt("Bin Script", "syntax error", lineNum, line, "unrecognized equation.");
                ScriptCompiler.getInstance().markFailed();
                return null;
            }
        }

        // From here the whole line is used, e.g. "if (a > b) {" becomes "if (a > b)".
        String trimmed = line.trim();
        trimmed = stripBlockMarker(trimmed, isCommand, isOpenCurly, isCloseCurly);

        // An if ending in ";" or "{" opens a block and records its line on the bracket stack; an
        // if ending in "}" emits nothing.
        if (isIfLine(trimmed)) {
            if (isBlockOpen(trimmed, isCommand, isOpenCurly)) {
                ScriptCompiler.getInstance().pushBracket(lineNum);
                // Everything between the first "(" and the last ")", parentheses removed: "if (a >
                // b)" gives "a > b".
                String cond = extractArguments(trimmed);
                return String.format(IF_XML, escapeCondition(cond, lineNum, line));
            }
            return "";
        }
        // Has to run before the else check, since "else if" also starts with "else".
        if (isElseIfLine(trimmed)) {
            String cond = extractArguments(trimmed);
            return String.format(ELSEIF_XML, escapeCondition(cond, lineNum, line));
        }
        if (isElseLine(trimmed)) {
            return ELSE_XML;
        }
        // Runs before the end-of-function check, so a bare "}" closes an open if before it can
        // close a function.
        if (isEndIfLine(trimmed, isCloseCurly)) {
            ScriptCompiler.getInstance().popBracket();
            return ENDIF_XML;
        }
        // Only one function may be open at a time: a function started while a jump is pending is
        // an error, and setJumpLine marks this one open until its closing line.
        if (isFunctionLine(trimmed)) {
            if (isBlockOpen(trimmed, isCommand, isOpenCurly)) {
                if (ScriptCompiler.getInstance().isJumpPending()) {
                    ScriptCompiler.getInstance().addErrorAt("Bin Script", "syntax error", lineNum, trimmed,
                            "function declared before this function should be wrapped with \"{\" and \"}\".");
                    ScriptCompiler.getInstance().markFailed();
                    return null;
                }
                ScriptCompiler.getInstance().setJumpLine(lineNum);
                // For "function add(a, b) {" no model is found, method is "add" and args stay "a,
                // b".
                MethodCall call = parseCallStatement(trimmed, lineNum);
                String args = "";
                if (call != null) {
                    args = (call.args == null) ? "" : call.args;
                }
                return call.prelude + "\n" +
                        String.format(FUNCTION_OPEN_XML, extractFunctionName(trimmed), args);
            }
            ScriptCompiler.getInstance().addErrorAt("Bin Script", "syntax error", lineNum, trimmed,
                    "function declared at this line should be wrapped with \"{\" and \"}\".");
            ScriptCompiler.getInstance().markFailed();
            return null;
        }
        // A bare "}", "endfunction", or a line starting with "}" closes the open function and
        // clears the pending jump.
        if (isEndFunctionLine(trimmed, isCloseCurly)) {
            ScriptCompiler.getInstance().clearJumpPending();
            return FUNCTION_CLOSE_XML;
        }
        // "return x;" gives a Return with target "x"; every occurrence of "return" is removed
        // before trimming.
        if (trimmed.equals(RETURN_PREFIX) || trimmed.startsWith(RETURN_PREFIX + " ")) {
            return String.format(RETURN_XML, trimmed.replaceAll(RETURN_PREFIX, "").trim());
        }
        // A qualified call with no assignment, so the XML has no target attribute.
        if (isQualifiedCall(trimmed)) {
            MethodCall call = parseCallStatement(trimmed, lineNum);
            String model = call.model;

            if (NEW_OBJECT_NAMES.contains(call.model)) {
                if (call.args == null) {
                    return call.prelude + "\n" +
                            String.format(EXP_CALL_REF_XML, model, call.method);
                }
                return call.prelude + "\n" +
                        String.format(EXP_CALL_REF_ARGS_XML, model, call.method, call.args == null ? "" : call.args);
            }

            if (call.args == null) {
                return call.prelude + "\n" +
                        String.format(EXP_CALL_MODEL_XML_NO_TARGET, model, call.method);
            }
            return call.prelude + "\n" +
                    String.format(EXP_CALL_MODEL_ARGS_XML_NO_TARGET, model, call.method, call.args);
        }

        // Declarations without a value: "gvar count;" gives GlobalVar named "count", and "var x;"
        // inside a function gives ExperimentVar named "x", both with empty type and value.
        boolean hasParens2 = hasCallParentheses(trimmed);
        if (!hasParens2) {
            if (isGlobalVarLine(trimmed)) {
                return String.format(GLOBAL_VAR_XML,
                        trimmed.replace(GVAR_PREFIX.trim(), "").trim(), "", "");
            }
            if (isVarLine(trimmed)) {
                return String.format(EXP_VAR_XML,
                        trimmed.replace(VAR_PREFIX.trim(), "").trim(), "", "");
            }
            // Reached by a lone "}" when neither an if nor a function is open; it emits nothing
            // instead of an error.
            if (trimmed.equals("")) {
                return "";
            }
            ScriptCompiler.getInstance().addErrorAt("Bin Script", "syntax error", lineNum, line, "unrecognized statement.");
            ScriptCompiler.getInstance().markFailed();
            return null;
        }

        // "foo(1);" gives CallFunc with an empty target, method "foo" and args "1". A line with a
        // model that matched none of the checks above yields "".
        MethodCall call = parseCallStatement(trimmed, lineNum);
        if (call.model == null) {
            return call.prelude + "\n" +
                    String.format(CALL_FUNC_XML, "", call.method, call.args == null ? "" : call.args);
        }
        return "";
    }

    /**
     * The judge goes into an XML attribute, so "<" and ">" become entities and spaces are removed:
     * "a <= b" gives "a&lt;=b". Conditions without these operators come back unchanged, spaces
     * included.
     */
    private static String escapeCondition(String cond, int lineNum, String rawLine) {
        // "==", "&&" and "||" also lead to space removal, so "a == b" becomes "a==b", while "a !=
        // b" is returned with its spaces.
        if (cond.contains(LT) || cond.contains(GT) ||
                cond.contains(COMPARE_EQ) || cond.contains("&&") || cond.contains("||")) {
            return cond.replaceAll(COMPARE_LE, "&lt;=")
                    .replaceAll(COMPARE_GE, "&gt;=")
                    .replaceAll(LT, "&lt;")
                    .replaceAll(GT, "&gt;")
                    .replaceAll(" ", "");
        }
        return cond;
    }

    /**
     * Removes every occurrence of the chosen marker, not only the trailing one: "foo();" gives
     * "foo()".
     */
    private static String stripBlockMarker(String line, boolean isCommand, boolean isOpenCurly, boolean isCloseCurly) {
        if (isCommand) return line.replaceAll(";", "").trim();
        if (isOpenCurly) return line.replaceAll("\\{", "").trim();
        if (isCloseCurly) return line.replaceAll("\\}", "").trim();
        return line;
    }

    private static MethodCall expandArguments(MethodCall call, int lineNum) {
        if (call.args == null) {
            call.prelude = "";
            return call;
        }

        String[] argParts = call.args.split(",");
        String newArgs = "";
        String varPrefix = TEMP_VAR_PREFIX + call.method + "_" + lineNum + "_";
        String preludes = "";

        for (int i = 0; i < argParts.length; i++) {
            if (containsArithmetic(argParts[i])) {
                if (isExpWrapped(argParts[i])) {
                    argParts[i] = argParts[i].replace("exp", "").replace("(", "").replace(")", "");
                }
                String tempName = varPrefix + i;
                // Several temporaries are joined by "\n" so each prelude command stays on its own
                // line.
                if (i != 0) preludes += "\n";
                preludes += String.format(COMMAND_XML, tempName, argParts[i]);
                argParts[i] = tempName;
            }
            if (i != 0) newArgs += ",";
            newArgs += argParts[i];
        }

        // the results of these two calls are not used
        newArgs.replace(",", "");
        preludes.replace("\n", "");
        call.args = newArgs;
        call.prelude = preludes;
        return call;
    }

    /**
     * True when the line ended with ";" or "{", false when it ended with "}".
     */
    private static boolean isBlockOpen(String line, boolean isCommand, boolean isOpenCurly) {
        return (isCommand || (!isCommand && isOpenCurly));
    }

    /**
     * Only while a function is open; "endfunction;" qualifies once stripped to "endfunction".
     */
    private static boolean isEndFunctionLine(String line, boolean isCloseCurly) {
        return (ScriptCompiler.getInstance().isJumpPending()) &&
                ((line.length() == 0 && isCloseCurly) ||
                        line.startsWith(ENDFUNC_PREFIX) ||
                        line.startsWith(ENDFUNC_BRACE));
    }

    private static boolean isCommentLine(String line) {
        return line.startsWith(COMMENT_START);
    }

    private static boolean isVarLine(String line) {
        return line.startsWith(VAR_PREFIX.trim());
    }

    private static boolean isFunctionLine(String line) {
        return line.startsWith(FUNC_PREFIX);
    }

    /**
     * Takes the first identifier directly followed by "(": "show" in "label.show(x)", "add" in
     * "function add(a)", since the space after "function" breaks the run. With no match, m.group()
     * throws IllegalStateException.
     */
    private static String extractMethodName(String statement) {
        if (METHOD_NAME_PATTERN == null) {
            METHOD_NAME_PATTERN = Pattern.compile(METHOD_CALL_REGEX_ALT);
        }
        Matcher m = METHOD_NAME_PATTERN.matcher(statement);
        if (!m.find()) {
            new RuntimeException("getMtd fail cmd:" + statement);
        }
        String name = m.group();
        return (name != null) ? name.replace("(", "").replace(")", "") : name;
    }

    /**
     * "new ..." is never arithmetic and "exp(...)" always is. Otherwise the pattern needs a space
     * (or "(", ")", "*") between each operand and the operator, so "a + b" matches but "a+b" does
     * not.
     */
    private static boolean containsArithmetic(String statement) {
        if (statement.startsWith("new ")) return false;
        if (isExpWrapped(statement)) return true;
        if (ARITHMETIC_PATTERN == null) {
            ARITHMETIC_PATTERN = Pattern.compile(ARITHMETIC_REGEX);
        }
        return ARITHMETIC_PATTERN.matcher(statement).find();
    }

    /**
     * Also true for "else if" and anything else starting with "else".
     */
    private static boolean isElseLine(String line) {
        return line.startsWith(ELSE_PREFIX);
    }

    private static boolean isExpWrapped(String line) {
        return line.startsWith(EXP_PREFIX) && line.endsWith(EXP_CLOSE);
    }

    /**
     * The match is greedy from the first "(" to the last ")", and every parenthesis inside is
     * removed too, so "if ((a > b))" gives "a > b". Returns null when the line has no parentheses.
     */
    private static String extractArguments(String line) {
        if (PARENTHESIZED_PATTERN == null) {
            PARENTHESIZED_PATTERN = Pattern.compile(PARENTHESIZED_REGEX);
        }
        Matcher m = PARENTHESIZED_PATTERN.matcher(line);
        if (!m.find()) return null;
        String result = m.group();
        if (result != null) {
            result = result.replace("(", "").replace(")", "");
        }
        return result.trim();
    }

    /**
     * Applied to the left-hand side or the whole line.
     */
    private static boolean isGlobalVarLine(String line) {
        return line.startsWith(GVAR_PREFIX.trim()) ||
                (isVarLine(line) && !ScriptCompiler.getInstance().isJumpPending());
    }

    /**
     * Used on the right-hand side of an assignment only.
     */
    private static boolean isNewObjectLine(String line) {
        return line.startsWith(NEW_PREFIX);
    }
}
