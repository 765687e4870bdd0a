/*
 * Builds an if command: it records the position index and passes the judge attribute to fillJudge,
 * which sets up the condition in the judgeCommand base.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * judge If instruction.
 * like:
 *      <if judge="a>b">
 */
public class IFCommand extends judgeCommand {
    private IFCommand() {
        super(COMMAND_IF);
    }

    public static IFCommand create(XmlPullParser parser, int index) {
        IFCommand c = new IFCommand();
        c.mIndex = index;
        fillJudge(c,parser.getAttributeValue(null,"judge"));
        return c;
    }
}
