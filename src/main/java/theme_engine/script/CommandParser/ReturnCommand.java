/*
 * Builds a return command that holds the position index and, from the target attribute, the name
 * of the variable to return.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class ReturnCommand  extends Command{
    public String mResultName;

    protected ReturnCommand() {
        super(COMMAND_RETURN);
    }

    public static ReturnCommand create(XmlPullParser pullParser,int index){
        ReturnCommand c = new ReturnCommand();
        c.mIndex = index;
        c.mResultName = pullParser.getAttributeValue(null,"target");
        return c;
    }
}
