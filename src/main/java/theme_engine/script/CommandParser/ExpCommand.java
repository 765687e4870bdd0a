/*
 * Builds an expression command from XML. It takes the name attribute, the expression text from
 * value and the variable to assign from target, along with the position index.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class ExpCommand extends Command {
    public String mExp;
    public String mResultName;

    private ExpCommand() {
        super(COMMAND_EXP);
    }

    public static ExpCommand create(XmlPullParser parser, int index) {
        ExpCommand c = new ExpCommand();
        c.mName = parser.getAttributeValue(null, "name");
        c.mIndex = index;
        c.mExp = parser.getAttributeValue(null,"value");
        c.mResultName = parser.getAttributeValue(null, "target");
        return c;
    }
}
