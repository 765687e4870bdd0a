/*
 * Builds an experimental variable declaration from the name, value and type attributes and the
 * position index.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class ExperimentVarCommand  extends Command {
    public String mValue;
    public String mType;
    public ParameterObject mParameterObject;

    private ExperimentVarCommand() {
        super(EXPERIMENTCOMMAND_VAR);
    }

    public static ExperimentVarCommand create(XmlPullParser parser, int index){
        ExperimentVarCommand c = new ExperimentVarCommand();
        c.mName = parser.getAttributeValue(null, "name");
        c.mIndex = index;
        c.mValue =  parser.getAttributeValue(null,"value");
        c.mType = parser.getAttributeValue(null, "type");
        // With a non-empty type, the value is converted once at parse time through
        // ParameterObject(String, String). For example, type int with value 3 gives an INT_TYPE
        // object holding 3.0. An empty type leaves mParameterObject null.
        if(!c.mType.isEmpty()) {
            c.mParameterObject = new ParameterObject(c.mType,c.mValue);
        }
        return c;
    }
}
