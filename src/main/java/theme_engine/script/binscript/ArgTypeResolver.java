package theme_engine.script.binscript;

import java.util.regex.Pattern;

import theme_engine.script.CommandParser.ParameterObject;

/**
 * Types a script argument or initial value: a literal gives its ParameterObject type name, a
 * variable name (optionally written "@name") gives "", the word null gives "string".
 */
public final class ArgTypeResolver {
    private static final Pattern INT = Pattern.compile("-?\\d+");
    private static final Pattern FLOAT = Pattern.compile("-?(\\d+\\.\\d*|\\.\\d+)[fF]?|-?\\d+[fF]");
    private static final Pattern NAME = Pattern.compile("@?[A-Za-z_][A-Za-z0-9_]*");

    public static String resolveType(String arg) {
        String s = arg.trim();
        if (s.isEmpty()) {
            throw new IllegalArgumentException("empty argument");
        }
        if (INT.matcher(s).matches()) {
            return ParameterObject.INT;
        }
        if (FLOAT.matcher(s).matches()) {
            return ParameterObject.FLOAT;
        }
        if ("true".equals(s) || "false".equals(s)) {
            return ParameterObject.BOOLEAN;
        }
        if ("null".equals(s) || !NAME.matcher(s).matches()) {
            return ParameterObject.STRING;
        }
        return "";
    }
}
