/*
 * Builds an else-if command: it stores the position index and passes the judge attribute to
 * fillJudge from judgeCommand, which sets up the condition.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class ElseIfCommand extends judgeCommand {
    private ElseIfCommand() {
        super(COMMAND_ELSEIF);
    }

    public static ElseIfCommand create(XmlPullParser parser, int index) {
        ElseIfCommand c = new ElseIfCommand();
        c.mIndex = index;
        fillJudge(c,parser.getAttributeValue(null,"judge"));
        return c;
    }
}
