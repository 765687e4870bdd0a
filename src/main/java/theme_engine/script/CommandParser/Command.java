package theme_engine.script.CommandParser;

/**
 * 描述一个命令
 */
public abstract class Command {

    public int mIndex; //命令的序号

    /**
     * CommandExec dispatches on this value, so each constant below must stay distinct.
     */
    public int mType; //命令的类型
    /**
     * For method commands, the variable that receives the result; CommandExec stores and reads it
     * under this name.
     */
    public String mName; //命令名

    protected Command(int type) {
        mType = type;
    }

    /**
     * 命令类型
     */
    public static final int COMMAND_NULL = 0;
    public static final int COMMAND_VAR = 1; //变量赋值
    public static final int COMMAND_EXP = 2; //运算表达式
    public static final int COMMAND_METHOD = 3; //自定义方法
    public static final int COMMAND_CALLFUN = 4; //统一接口
    public static final int COMMAND_CALLMETHOD = 5; //统一接口
    public static final int COMMAND_IF = 6; //if 语句
    public static final int COMMAND_ELSE = 7; //else 语句
    public static final int COMMAND_ELSEIF = 8; //else if 语句
    public static final int COMMAND_ENDIF = 9; //endif 语句
    public static final int EXPERIMENTCOMMAND_CALLMETHOD = 10;//含有expargs功能的函数调用
    public static final int EXPERIMENTCOMMAND_VAR = 11;//含有expargs功能的var赋值
    public static final int COMMAND_RETURN = 12; //方法返回值命令


}
