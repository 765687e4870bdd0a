/*
 * Runs a parsed list of theme-engine commands in order, keeping variables in a local map, with an
 * optional global map that is read first. call() walks the list and hands each command to exec(),
 * which performs the action only while the state is executing, then lets nestJudgeChange update
 * that state and a stack of Tags for if/elseif/else/endif. Method calls go to the CommandRegistry
 * and callfun commands to the CallFunListener. Expressions are evaluated by RpnExpExec, whose
 * special tokens run the indexed command as a custom method and read its float result back. A
 * return command ends the run with its variable's value.
 */
package theme_engine.script.CommandParser;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandRegistry;

/**
 * 用来执行主题引擎的命令
 */
public class CommandExec {

    /**
     * One Tag per open if chain; a nested if pushes its Tag above its parent's, and endif pops it.
     * call() replaces it with an empty stack on each run.
     */
    private Optimal.Stack mStack = new Optimal.Stack();

    /**
     * Decides whether exec() performs commands. It stays STATE_UNKOWN, so nothing runs, until
     * call() sets STATE_EXEC; after that only nestJudgeChange changes it.
     */
    private EXEC_STATE mState = EXEC_STATE.STATE_UNKOWN;

    /**
     * Runs method-call commands by module and method name, and supplies handlers for REF_TYPE
     * arguments in parserArgs.
     */
    private CommandRegistry mFunctionDispathch;

    private CallFunListener mCallFunListener;

    /**
     * Local variables; putParams writes here for every key the global map does not already hold.
     */
    private Map mParams = new HashMap();// 变量缓存池

    /**
     * Optional and set by registerGlobalParameters; getParams looks here before mParams.
     */
    private Map mGlobalParameters; //全局缓存

    private RpnExpExec mRpnExpExec; //逆波兰表达式执行者

    private RpnExpExec.CallParamenters mCallParameters; //回调子类根据名称，从外部调用Parames

    private RpnExpExec.SpecialCommandExec mSpecialCommand; //逆波兰的特殊命令符，在外部进行处理

    /**
     * Ordered commands run by call(); getCustomCommand also indexes it by position.
     */
    private List mCommands;// 命令列表

    /**
     * 初始化命令执行者
     *
     * @param dispatch     处理命令的callback
     * @param callFunLitem 用来给CallFun Command 提供支持
     */
    public CommandExec(CommandRegistry dispatch, CallFunListener callFunLitem) {
        mFunctionDispathch = dispatch;
        mCallFunListener = callFunLitem;

        // Called by the evaluator for special tokens. The token gives a list index, that command
        // is run as a custom method, and the float stored under its name is returned, or 0 if
        // there is none.
        mSpecialCommand = new RpnExpExec.SpecialCommandExec() {

            @Override
            public float handleSpecialCommand(String s) {
                Command command = getCustomCommand(s);
                callMethod(command);
                return (command != null ? getFloatResult(command.mName) : 0);
            }

        };

        mCallParameters = new RpnExpExec.CallParamenters() {

            @Override
            public ParameterObject getParameter(String s) {
                return getParams(s);
            }

        };
        // Expression variables resolve through getParams, so globals shadow locals here too.
        mRpnExpExec = new RpnExpExec(mCallParameters);
    }

    /**
     * Receives callfun commands with their arguments already resolved; a non-null return is stored
     * under the command's target name.
     */
    public interface CallFunListener {
        public ParameterObject onCallfun(String modelName, String methodName, ParameterObject[] args);
    }


    /**
     * 初始化命令执行者
     *
     * @param dispatch     处理命令的callback
     * @param callFunLitem 用来给CallFun Command 提供支持
     * @param params       变量集合
     */
    public CommandExec(CommandRegistry dispatch, CallFunListener callFunLitem,
                       Map params) {
        // The caller's map becomes the local variable store, so variables written during a run
        // land in that same map.
        mParams = params;
        // This evaluator resolves variables through getParams, and the handler below reads
        // mFValue directly, so the called method must leave a result under its name.
        mCallParameters = new RpnExpExec.CallParamenters() {

            @Override
            public ParameterObject getParameter(String s) {
                return getParams(s);
            }

        };
        mRpnExpExec = new RpnExpExec(mCallParameters);
        mFunctionDispathch = dispatch;
        mCallFunListener = callFunLitem;
        mSpecialCommand = new RpnExpExec.SpecialCommandExec() {

            @Override
            public float handleSpecialCommand(String s) {
                Command command = getCustomCommand(s);
                callMethod(command);
                return getParams(command.mName).mFValue;
            }

        };
    }


    /*
     * 注册命令列表
     */
    public void register(String mName, String mActName, List c) {
        // Keeps the list that call() runs and getCustomCommand indexes; call() reads its size, so
        // this must come first.
        mCommands = c;
    }


    /**
     * 调用theme engine配置的方法
     *
     * @param command
     * @return 回调函数数返回值 可忽略
     */
    private ParameterObject callFunc(CallFunCommand command) {
        // Arguments are resolved by parserArgs, so a variable argument that does not exist throws
        // IllegalArgumentException before the listener is reached.
        ParameterObject rsp = null;
        ParameterObject[] args = parserArgs(command);
        rsp = mCallFunListener.onCallfun(command.mModelName, command.mFuncName, args);
        return rsp;
    }

    /**
     * 调用自定义方法
     *
     * @param mcommand
     */
    final void callMethod(Command mcommand) {
        // Each argument is built from its declared type at the same index. Object reads a
        // variable, null if missing. Boolean and string prefer a variable of that name and
        // otherwise use the text itself. Any other type evaluates the text as an expression to a
        // float. With no args the registry gets null.
        MethodCommand command = (MethodCommand) mcommand;
        ParameterObject[] args = null;
        if (command.mArgs != null) {
            args = new ParameterObject[command.mArgs.length];
            for (int i = 0; i < command.mArgs.length; i++) {
                if (command.argsIsObject(i)) {
                    args[i] = getParams(command.mArgs[i]);
                } else if (command.argsIsBoolean(i)) {
                    ParameterObject po = getParams(command.mArgs[i]);
                    if (po == null) {
                        // Boolean.valueOf gives true only for the text true in any case, so "1"
                        // becomes false.
                        po = new ParameterObject(Boolean.valueOf(command.mArgs[i]).booleanValue());
                    }
                    args[i] = po;
                } else if (command.argsIsString(i)) {
                    ParameterObject po = getParams(command.mArgs[i]);
                    if (po == null) {
                        po = new ParameterObject(command.mArgs[i]);
                    }
                    args[i] = po;
                } else {
                    args[i] = new ParameterObject(
                            mRpnExpExec.eval(command.mArgs[i], mSpecialCommand)
                    );
                }
            }
        }
        ParameterObject result = mFunctionDispathch.execute(command.mModelName,
                command.mFuncName, args);
        // The result goes under the command's own name, where the special-token handler reads it;
        // a null result leaves any earlier value in place.
        if (result != null) {
            this.putParams(command.mName, result);
        }
    }


    // 执行调用方法命令
    private void expAndCallMethod(Command mcommand) {
        ParameterObject result = null;
        CallMethodCommand command = (CallMethodCommand) mcommand;

        ParameterObject[] argus = null;
        int len = 0;
        if (command.mArgs != null && command.mArgs.length > 0) {
            argus = new ParameterObject[command.mArgs.length];
            len = argus.length;
        }

        // When the whole type string is "string", only the first raw text is passed, as a literal
        // with no variable lookup, and the other slots stay null.
        if (command.argsIsString()) {
            argus[0] = new ParameterObject(command.mArgs[0]);
        } else if (command.mArgs != null) {
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    if (command.argsIsObject(i)) {
                        argus[i] = getParams(command.mArgs[i]);
                    } else if (command.argsIsBoolean(i)) {
                        ParameterObject po = getParams(command.mArgs[i]);
                        if (po == null) {
                            po = new ParameterObject(Boolean.valueOf(command.mArgs[i]).booleanValue());
                        }
                        argus[i] = po;
                    } else if (command.argsIsString(i)) {
                        ParameterObject po = getParams(command.mArgs[i]);
                        if (po == null) {
                            po = new ParameterObject(command.mArgs[i]);
                        }
                        argus[i] = po;
                    } else {
                        argus[i] = new ParameterObject(
                                mRpnExpExec.eval(command.mArgs[i], mSpecialCommand)
                        );
                    }
                }
            }
        }
        result = mFunctionDispathch.execute(command.mModelName,
                command.mFuncName, argus);

        // Nothing is stored unless both a target name and a non-null result exist.
        if (command.mResultName != null) {
            if (result != null) {
                putParams(command.mResultName, result);
            }
        }

    }


    /**
     * 执行含有expargs功能的函数调用
     */
    private void experimentcallMethod(Command command) {
        ExperimentCallMethodCommnad com = (ExperimentCallMethodCommnad) command;
        ParameterObject[] args = parserArgs(com);
        // With no literal module name, the module name is the string value of the variable named
        // by mModelRefName.
        String modName = com.mModelName == null ? getParams(com.mModelRefName).mSValue : com.mModelName;
        ParameterObject result = mFunctionDispathch.execute(modName, com.mFuncName, args);
        if (result != null) {
            putParams(com.mResultName, result);
        }
    }

    /**
     * 根据变量名称获取变量，首先搜索全局变量，再搜索局部变量
     */
    final ParameterObject getParams(String key) {
        ParameterObject rsp = null;
        // Example: if both maps hold x, the global one is returned; a null global value falls
        // through to the local map.
        if (mGlobalParameters != null) {
            rsp = (ParameterObject) mGlobalParameters.get(key);
        }
        return rsp == null ? (ParameterObject) mParams.get(key) : rsp;
    }

    /**
     * 找到对应标记的Command
     */
    final Command getCustomCommand(String tag) {
        int index = 0;
        // For tags of three to six characters, the digits between the first and last characters
        // form the index. For example, a four-character tag with 1 and 2 in the middle gives index
        // 12; any other length gives index 0.
        if (tag.length() == 3) {
            index = tag.charAt(1) - 48;
        } else if (tag.length() == 4) {
            index = (tag.charAt(1) - 48) * 10 + (tag.charAt(2) - 48);
        } else if (tag.length() == 5) {
            index = (tag.charAt(1) - 48) * 100 + (tag.charAt(2) - 48) * 10
                    + (tag.charAt(3) - 48);
        } else if (tag.length() == 6) {
            index = (tag.charAt(1) - 48) * 1000 + (tag.charAt(2) - 48) * 100
                    + (tag.charAt(3) - 48) * 10 + (tag.charAt(4) - 48);
        }
        return (Command) mCommands.get(index);
    }

    /**
     * 获取变量，如果不存在则新建，并设置其float 值
     *
     * @param varName 变量名称
     * @param value   赋值
     * @return 变量
     */
    private ParameterObject handleFloat(String varName, float value) {
        // An existing variable is changed in place, so every holder of that object sees the new
        // float; otherwise a new float object is created.
        ParameterObject po = getParams(varName);
        if (po == null) {
            po = new ParameterObject(value);
        }
        po.mFValue = value;
        return po;
    }

    /*
     * 读取变量的boolean 值
     */
    private boolean judge(String newName) {
        // Reads the boolean of a named variable, which must exist.
        ParameterObject po = getParams(newName);
        return po.mBValue;
    }

    private boolean judge(String opt, String value1, String value2) {
        ParameterObject data1 = getParams(value1);
        ParameterObject data2 = getParams(value2);
        // A name with no matching variable is taken as a numeric literal, so "3" becomes 3.0f;
        // text that is neither throws NumberFormatException.
        if (data1 == null) {
            data1 = new ParameterObject(Float.valueOf(value1).floatValue());
        }
        if (data2 == null) {
            data2 = new ParameterObject(Float.valueOf(value2).floatValue());
        }
        boolean flag = false;
        // Int or float on both sides compare as floats, strings on both as strings; any other mix
        // yields false.
        if ((data1.mType == ParameterObject.INT_TYPE || data1.mType == ParameterObject.FLOAT_TYPE)
                && (data2.mType == ParameterObject.INT_TYPE || data2.mType == ParameterObject.FLOAT_TYPE)) {
            flag = judgeFloat(opt, data1, data2);
        } else if (data1.mType == ParameterObject.STRING_TYPE
                && data2.mType == ParameterObject.STRING_TYPE) {
            flag = judgeString(opt, data1, data2);
        }
        return flag;
    }

    /**
     * 计算判断命令的条件
     *
     * @param jd
     * @return
     */
    private boolean judge(judgeCommand jd) {
        boolean flag = false;
        // With no operator, mJudge names a boolean variable whose value is the condition.
        if (jd.mOpt == null || jd.mOpt.isEmpty()) {
            flag = judge(jd.mJudge);
        } else {
            flag = true;
            // A leading ! negates the boolean variable named by mJudge with every ! removed; the
            // two operands are not used in that case.
            if (jd.mJudge.substring(0, 1).equals("!")) {
                if (judge(jd.mJudge.replace("!", ""))) {
                    flag = false;
                }
            } else {
                flag = judge(jd.mOpt, jd.mValue1, jd.mValue2);
            }
        }
        return flag;
    }

    private boolean judgeFloat(String opt, ParameterObject data1,
                               ParameterObject data2) {
        boolean flag = false;
        if (opt.equals(">")) {
            flag = (data1.mFValue > data2.mFValue);
        } else if (opt.equals("<")) {
            flag = (data1.mFValue < data2.mFValue);
        } else if (opt.equals("==")) {
            // Equality compares the float string forms, so NaN equals NaN and 0.0 differs from
            // -0.0, while != and <> use numeric ==.
            flag = ((data1.mFValue + "").equals(data2.mFValue + ""));
        } else if (opt.equals("<=") || opt.equals("=<")) {
            flag = data1.mFValue <= data2.mFValue;
        } else if (opt.equals(">=") || opt.equals("=>")) {
            flag = data1.mFValue >= data2.mFValue;
        } else if (opt.equals("!=")) {
            flag = !(data1.mFValue == data2.mFValue);
        } else if (opt.equals("<>")) {
            flag = !(data1.mFValue == data2.mFValue);
        } else if (opt.equals("&&")) {
            // The logical operators read the boolean fields of the two operands, not their floats.
            flag = data1.mBValue && data2.mBValue;
        } else if (opt.equals("||")) {
            flag = data1.mBValue || data2.mBValue;
        }
        return flag;
    }

    private boolean judgeString(String opt, ParameterObject data1,
                                ParameterObject data2) {
        // Any operator other than == means not equal, so "<" on "a" and "b" gives true.
        boolean flag = data1.mSValue.equals(data2.mSValue);
        if (!opt.equals("==")) {
            flag = !flag;
        }
        return flag;
    }


    /**
     * Called after every command, executed or not, so control commands inside skipped code still
     * keep the stack balanced. Each Tag's mPreCondi says whether the code around the chain runs,
     * and mCurCondi whether a branch of the chain has been taken. Top-level trace of if false /
     * elseif true / else / endif: if pushes {true,false} and ignores. elseif sees no branch taken,
     * judges true, runs and pushes {true,true}. else sees a branch taken and ignores. endif pops
     * and, since mPreCondi is true, runs again.
     */
    private void nestJudgeChange(Command command) {
        if (command.mType == Command.COMMAND_IF) {
            IFCommand com = (IFCommand) command;
            if (mStack.empty()) {
                Tag tag = new Tag();
                tag.mPreCondi = true;
                tag.mCurCondi = judge(com);
                if (tag.mCurCondi) {
                    mState = EXEC_STATE.STATE_EXEC;
                } else {
                    mState = EXEC_STATE.STATE_IGNORE;
                }
                mStack.push(tag);
            } else {
                Tag tag = (Tag) mStack.pop();
                Tag old = new Tag();
                // A nested if is judged only when its parent's current branch is true and running;
                // the parent tag is pushed back beneath it.
                old.mPreCondi = tag.mCurCondi && mState == EXEC_STATE.STATE_EXEC;
                if (old.mPreCondi) {
                    old.mCurCondi = judge(com);
                    if (old.mCurCondi) {
                        mState = EXEC_STATE.STATE_EXEC;
                    } else {
                        mState = EXEC_STATE.STATE_IGNORE;

                    }
                } else {
                    // When the parent does not run, the nested if is skipped without judging its
                    // condition.
                    old.mCurCondi = false;
                    mState = EXEC_STATE.STATE_IGNORE;
                }
                mStack.push(tag);
                mStack.push(old);
            }

        } else if (command.mType == Command.COMMAND_ELSEIF) {
            if (!mStack.empty()) {
                ElseIfCommand com = (ElseIfCommand) command;
                Tag tag = (Tag) mStack.pop();
                Tag old = new Tag();
                // After the pop, an empty stack means this chain is at top level, so its
                // surroundings always run.
                if (mStack.empty()) {
                    old.mPreCondi = true;
                } else {
                    // A nested chain keeps the mPreCondi its if took from the parent.
                    old.mPreCondi = tag.mPreCondi;
                }

                if (old.mPreCondi) {
                    // Once an earlier branch was taken, mCurCondi stays true, so later elseif and
                    // else branches are skipped without being judged.
                    if (tag.mCurCondi) {
                        mState = EXEC_STATE.STATE_IGNORE;
                        old.mCurCondi = true;
                    } else {
                        old.mCurCondi = judge(com);
                        if (old.mCurCondi) {
                            mState = EXEC_STATE.STATE_EXEC;
                        } else {
                            mState = EXEC_STATE.STATE_IGNORE;
                        }
                    }
                    ;
                } else {
                    old.mCurCondi = false;
                    mState = EXEC_STATE.STATE_IGNORE;
                }

                mStack.push(old);
            }
        } else if (command.mType == Command.COMMAND_ELSE) {
            if (!mStack.empty()) {
                ElseCommand com = (ElseCommand) command;
                Tag tag = (Tag) mStack.pop();
                Tag old = new Tag();
                if (mStack.empty()) {
                    old.mPreCondi = true;
                } else {
                    old.mPreCondi = tag.mPreCondi;
                }

                if (old.mPreCondi) {
                    // else runs only when no earlier branch of the chain was taken.
                    if (tag.mCurCondi) {
                        old.mCurCondi = false;
                        mState = EXEC_STATE.STATE_IGNORE;
                    } else {
                        old.mCurCondi = true;
                        mState = EXEC_STATE.STATE_EXEC;
                    }
                    ;
                } else {
                    old.mCurCondi = false;
                    mState = EXEC_STATE.STATE_IGNORE;
                }
                mStack.push(old);
            }
        } else if (command.mType == Command.COMMAND_ENDIF) {
            if (!mStack.empty()) {
                // The popped chain's mPreCondi restores the state of the enclosing code.
                Tag tag = (Tag) mStack.pop();
                if (tag.mPreCondi) {
                    mState = EXEC_STATE.STATE_EXEC;
                } else {
                    mState = EXEC_STATE.STATE_IGNORE;
                }
            }
        }
    }


    /**
     * 解析参数
     */
    private ParameterObject[] parserArgs(ExperimentArgs command) {
        // An empty type entry marks a variable reference, so "@count" looks up count, and a
        // missing variable throws. A non-empty type builds a literal of that type from the text.
        ParameterObject[] args = null;
        if (command.mArgs != null) {
            args = new ParameterObject[command.mArgs.length];
            for (int i = 0; i < command.mArgs.length; i++) {
                if (command.mArgsType[i].isEmpty()) {
                    String key = command.mArgs[i].replace("@", "").replaceAll(" ", "");
                    args[i] = getParams(key);
                    if (args[i] == null) {
                        throw new IllegalArgumentException("Argument not found about" + command.mArgs[i]);
                    } else {
                        // 引用类型：按名称解析为变量或已注册的处理者
                        if (args[i].mType == ParameterObject.REF_TYPE) {
                            // A REF_TYPE value names another variable or, failing that, a registered
                            // handler wrapped as an OBJECT_TYPE value; if neither exists the slot
                            // becomes null.
                            ParameterObject refPo = getParams(args[i].mSValue);
                            if (refPo == null) {
                                CommandHandler ch = mFunctionDispathch.findHandler(args[i].mSValue);
                                if (ch != null) {
                                    refPo = new ParameterObject(ParameterObject.OBJECT_TYPE, ch);
                                }
                            }
                            args[i] = refPo;
                        }
                    }
                } else {
                    String key = command.mArgs[i].replace("@", "");
                    // The text null, once @ is removed, becomes a null value.
                    key = key.equals("null") ? null : key;
                    args[i] = new ParameterObject(command.mArgsType[i], key);
                }
            }
        }
        return args;
    }

    /**
     * 添加参数
     */
    private void putParams(String key, ParameterObject po) {
        // Only keys already in the global map are written there; new names always go to the local
        // map, so commands cannot add globals.
        if (mGlobalParameters != null && mGlobalParameters.containsKey(key)) {
            mGlobalParameters.put(key, po);
        } else {
            mParams.put(key, po);
        }
    }

    /*
     * 执行数据集合
     */
    public ParameterObject call() {
        ParameterObject rsp = null;
        // Each run starts executing with an empty condition stack, so state from a previous run
        // does not carry over.
        mState = EXEC_STATE.STATE_EXEC;
        mStack = new Optimal.Stack();
        int size = mCommands.size();
        for (int i = 0; i < size; i++) {
            Return objs = exec((Command) mCommands.get(i));
            // The first return command that runs ends the loop, even when its value is null;
            // returns inside skipped branches do nothing.
            if (objs != null) {
                rsp = objs.mPo;
                break;
            }
        }
        return rsp;
    }

    /**
     * 判断是否包含某一个变量名
     *
     * @param name
     * @return
     */
    public boolean containsVar(String name) {
        // Checks only the local map, not the globals.
        return mParams.containsKey(name);
    }

    /**
     * 命令执行
     *
     * @param command
     * @return
     */
    protected Return exec(Command command) {
        Return rsp = null;
        // Actions run only in STATE_EXEC; if-chain commands have no action here and are handled
        // only by nestJudgeChange.
        if (mState == EXEC_STATE.STATE_EXEC) {
            if (command.mType == Command.COMMAND_CALLMETHOD) {
                expAndCallMethod((CallMethodCommand) command);
            } else if (command.mType == Command.EXPERIMENTCOMMAND_CALLMETHOD) {
                experimentcallMethod((ExperimentCallMethodCommnad) command);
            } else if (command.mType == Command.COMMAND_EXP) {
                ExpCommand com = (ExpCommand) command;
                ParameterObject po = getParams(com.mResultName);
                //如果计算目标是boolean类型，则直接返回计算结果，而不是1,0；
                if (po != null && po.mType == ParameterObject.BOOLEAN_TYPE) {
                    // "true"/"false" and boolean variables are taken as they are; any other
                    // expression is evaluated, and a non-zero result gives true.
                    ParameterObject src = getParams(com.mExp);
                    if (src != null && src.mType == ParameterObject.BOOLEAN_TYPE) {
                        po.mBValue = src.mBValue;
                    } else if ("true".equalsIgnoreCase(com.mExp) || "false".equalsIgnoreCase(com.mExp)) {
                        po.mBValue = Boolean.parseBoolean(com.mExp);
                    } else {
                        po.mBValue = mRpnExpExec.eval(com.mExp, mSpecialCommand) != 0;
                    }
                    this.putParams(com.mResultName, po);
                } else {
                    // For other targets, the expression's float is written into the existing
                    // variable or a new one.
                    po = handleFloat(com.mResultName, mRpnExpExec.eval(com.mExp, mSpecialCommand));
                    this.putParams(com.mResultName, po);
                }
            } else if (command.mType == Command.COMMAND_VAR) {
                VarCommand com = (VarCommand) command;
                // A copy, so in-place writes such as handleFloat don't change the declared value.
                ParameterObject po = (ParameterObject) com.mParameterObject.clone();
                this.putParams(com.mName, po);
            } else if (command.mType == Command.EXPERIMENTCOMMAND_VAR) {
                ExperimentVarCommand com = (ExperimentVarCommand) command;
                if (com.mParameterObject == null) {
                    // With no literal value, the variable named by mValue is cloned under the new
                    // name; that variable must exist.
                    ParameterObject po = getParams(com.mValue);
                    this.putParams(com.mName, (ParameterObject) po.clone());
                } else {
                    this.putParams(com.mName, (ParameterObject) com.mParameterObject.clone());
                }
            } else if (command.mType == Command.COMMAND_CALLFUN) {
                CallFunCommand com = (CallFunCommand) command;
                ParameterObject po = callFunc(com);
                // The callfun result is stored only when it is non-null and a target name is
                // given.
                if (po != null && !TextUtils.isEmpty(com.mResultName)) {
                    this.putParams(com.mResultName, po);
                }
            } else if (command.mType == Command.COMMAND_RETURN) {

                ReturnCommand com = (ReturnCommand) command;
                // A Return is produced even without a result name, with a null value, and call()
                // stops on it.
                rsp = new Return();
                if (!TextUtils.isEmpty(com.mResultName)) {
                    rsp.mPo = getParams(com.mResultName);
                }
            }
        }
        // Runs after the action, so a control command's state change affects only the commands
        // after it.
        nestJudgeChange(command);
        return rsp;
    }

    /**
     * 设置参数值
     *
     * @param name
     * @param po
     */
    public void set(String name, ParameterObject po) {
        putParams(name, po);
    }

    /**
     * 获取变量对应的值
     *
     * @param name 参数名称
     * @return 变量对应的值
     */
    public float getFloatResult(String name) {
        ParameterObject po = getParams(name);
        // A missing variable gives 0, which is also what expression tokens see when a custom
        // method leaves no result.
        return po != null ? po.mFValue : 0;
    }

    /**
     * 注册全局缓存
     */
    public void registerGlobalParameters(Map parmas) {
        // The map is used by reference: getParams reads it first, and putParams updates its
        // existing keys.
        mGlobalParameters = parmas;
    }

    /**
     * 命令执行的状态
     *
     */
    enum EXEC_STATE {
        /**
         * STATE_UNKOWN holds only before the first call(); after that the state switches between
         * executing and ignoring.
         */
        STATE_UNKOWN, STATE_EXEC, STATE_IGNORE
    }

    /**
     * 用来接受return 命令的返回值
     */
    static class Return {
        /**
         * Wrapping the value lets a null result still signal the end of the run.
         */
        ParameterObject mPo = null;
    }

    /**
     * if else 指令跳转保存的数据
     */
    static class Tag {
        public boolean mPreCondi; // 之前的判断条件
        public boolean mCurCondi; // 当前判断条件
    }


}
