/*
 * Builds an experimental method-call command. It reads the result variable from target, both model
 * and modelRef, the method name and the position index. It then hands the args attribute to
 * parserArgs, which fills mArgs and mArgsType.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class ExperimentCallMethodCommnad  extends ExperimentArgs {
    public String mResultName;
    public String mModelName;
    public String mFuncName;
    public String mModelRefName;


    private ExperimentCallMethodCommnad () {
        super(EXPERIMENTCOMMAND_CALLMETHOD);
    }

    public static ExperimentCallMethodCommnad create(XmlPullParser parser, int index){
        ExperimentCallMethodCommnad c = new ExperimentCallMethodCommnad();
        c.mIndex = index;
        c.mResultName = parser.getAttributeValue(null, "target");
        c.mModelName = parser.getAttributeValue(null, "model");
        c.mModelRefName = parser.getAttributeValue(null, "modelRef");
        c.mFuncName = parser.getAttributeValue(null, "method");
        parserArgs(c,parser);
        return c;
    }

}
