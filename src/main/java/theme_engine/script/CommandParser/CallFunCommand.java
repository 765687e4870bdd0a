/*
 * Builds a callfun command from the current XML element. Here target names the variable for the
 * result and method names the function to call, and parserArgs fills the arguments from the same
 * element; mIndex records the command's position.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * callfun  用来调用预制的函数
 *          只能调用预制的函数
 */
public class CallFunCommand extends ExperimentArgs {

    public String mModelName; //模块名

    public String mFuncName; //函数的方法名

    public String mResultName; //执行结果的存储变量名

    private CallFunCommand() {
        super(COMMAND_CALLFUN);
    }

    /**
     * 创建一个CallFunCommand
     */
    public static CallFunCommand create(XmlPullParser xml, int i) {
        CallFunCommand com = new CallFunCommand();
        com.mIndex = i;
        com.mResultName = xml.getAttributeValue(null, "target");
        com.mFuncName = xml.getAttributeValue(null, "method");
        parserArgs(com, xml);
        return com;
    }


}
