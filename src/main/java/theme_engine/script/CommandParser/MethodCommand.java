/*
 * Builds a method-call command from XML attributes. It reads name, target for the result, model
 * and method for the callee, and the raw argsType string. The args attribute is handed to fillArgs
 * from ArgsCommand.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class MethodCommand extends ArgsCommand {
    public String mResultName;
    public String mModelName;
    public String mFuncName;


    private MethodCommand() {
        super(COMMAND_METHOD);
    }

    public static MethodCommand create(XmlPullParser parser, int index){
        MethodCommand c = new MethodCommand();
        c.mName = parser.getAttributeValue(null, "name");
        c.mIndex = index;
        c.mResultName = parser.getAttributeValue(null, "target");
        c.mModelName = parser.getAttributeValue(null,"model");
        c.mFuncName = parser.getAttributeValue(null, "method");
        c.mArgsType = parser.getAttributeValue(null, "argsType");
        c.fillArgs(c,parser.getAttributeValue(null,"args"));
        return c;
    }

}
