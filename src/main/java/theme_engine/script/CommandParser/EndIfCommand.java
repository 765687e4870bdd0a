/*
 * Builds the marker that closes an if block; it reads no attributes and stores only its position
 * index.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class EndIfCommand extends Command{
    private EndIfCommand(){
        super(COMMAND_ENDIF);
    }

    public static EndIfCommand create(XmlPullParser parser, int index){
        EndIfCommand c = new EndIfCommand();
        c.mIndex = index;
        return c;
    }
}
