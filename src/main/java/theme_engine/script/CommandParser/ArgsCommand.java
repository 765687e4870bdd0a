/*
 * Holds the raw argument texts and declared types for a command that calls a method. fillArgs
 * splits a comma-separated attribute into mArgs, and mArgsType is either one word that covers
 * every argument or a comma list matched by index. The no-argument checks compare the whole type
 * string, while the indexed checks split it again on each call. For example, with "object,string",
 * argsIsObject(0) and argsIsString(1) are true but argsIsObject() is false.
 */
package theme_engine.script.CommandParser;

import android.text.TextUtils;

/**
 * 带参数的命令的描述
 * @see MethodCommand   CallMethodCommand
 */
public abstract class ArgsCommand extends Command {
    public String[] mArgs;         //用来调用方法填充的参数
    public String mArgsType = "";  //参数类型

    /**
     * 参数类型
     */
    public static final String ARGS_TYPE_BOOLEAN = "boolean";
    public static final String ARGS_TYPE_OBJECT = "object";
    public static final String ARGS_TYPE_STRING = "string";

    protected ArgsCommand(int type) {
        super(type);
    }

    /**
     * 将原始string 的参数进行split,填充到mArgs 中
     */
    protected static void fillArgs(ArgsCommand com, String value) {
        // A null or empty value leaves mArgs unchanged, which is null unless set before. The split
        // keeps spaces, so "a, b" gives "a" and " b".
        if (!TextUtils.isEmpty(value)) {
            com.mArgs = value.split(",");
        }
    }


    /**
     * 对应参数是否为boolean 类型
     */
    public boolean argsIsBoolean(int index) {
        boolean rsp = false;
        if (!TextUtils.isEmpty(mArgsType)) {
            String[] s = mArgsType.split(",");
            // An index past the listed types yields false, as does a null or empty type string.
            if (index < s.length) {
                rsp = ARGS_TYPE_BOOLEAN.equals(s[index]);
            }
        }
        return rsp;
    }

    /**
     * mArgs 是否都为ParameterObject
     */
    public boolean argsIsObject() {
        return ARGS_TYPE_OBJECT.equals(mArgsType);
    }

    /**
     * 对应参数是否为ParameterObject
     */
    public boolean argsIsObject(int index) {
        boolean rsp = false;
        if (!TextUtils.isEmpty(mArgsType)) {
            String[] s = mArgsType.split(",");
            if (index < s.length) {
                rsp = ARGS_TYPE_OBJECT.equals(s[index]);
            }
        }
        return rsp;
    }

    /**
     * mArgs 是否都为string 类型
     */
    public boolean argsIsString() {
        return ARGS_TYPE_STRING.equals(mArgsType);
    }

    /**
     * 对应参数是否为String 类型
     */
    public boolean argsIsString(int index) {
        boolean rsp = false;
        if (!TextUtils.isEmpty(mArgsType)) {
            String[] s = mArgsType.split(",");
            if (index < s.length) {
                rsp = ARGS_TYPE_STRING.equals(s[index]);
            }
        }
        return rsp;
    }

    ;

}
