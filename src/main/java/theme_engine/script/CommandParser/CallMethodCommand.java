/*
 * Builds a method-call command from the current XML element's attributes. Here target names the
 * result variable, model and method drive the registry lookup, argsType gives the declared types,
 * and args is a comma list split by fillArgs; an absent attribute gives null.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * 调用方法命令的描述
 */
public class CallMethodCommand extends ArgsCommand {
    public String mModelName; //模块名

    public String mFuncName; //函数的方法名

    public String mResultName; //执行结果的存储变量名

    private CallMethodCommand() {
        super(COMMAND_CALLMETHOD);
    }

    /**
     * 创建一个CallMethodCommand
     */
    public static CallMethodCommand create(XmlPullParser xml, int i) {
        CallMethodCommand com = new CallMethodCommand();
        com.mIndex = i;
        com.mResultName = xml.getAttributeValue(null, "target");
        com.mModelName = xml.getAttributeValue(null, "model");
        com.mArgsType = xml.getAttributeValue(null, "argsType");
        com.mFuncName = xml.getAttributeValue(null, "method");
        fillArgs(com, xml.getAttributeValue(null, "args"));
        return com;
    }
}
