/*
 * Builds the else marker of an if block; it reads no attributes and stores only its position
 * index.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class ElseCommand extends Command {
    private ElseCommand() {
        super(COMMAND_ELSE);
    }

    public static ElseCommand create(XmlPullParser parser, int index) {
        ElseCommand c = new ElseCommand();
        c.mIndex = index;
        return c;
    }
}
