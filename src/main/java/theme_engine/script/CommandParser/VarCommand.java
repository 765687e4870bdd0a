/*
 * Reads a var command from the current XML start tag: the name attribute and the caller's index go
 * onto the command, and the type and value attributes are wrapped in a ParameterObject.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class VarCommand extends Command{
	public String mResultName;
	public ParameterObject mParameterObject;
	
	private VarCommand(){
		super(COMMAND_VAR);
	}
	
	public static VarCommand create(XmlPullParser xpp, int index){
		VarCommand result = new VarCommand();
		result.mName = xpp.getAttributeValue(null, "name");
		result.mIndex = index;
		
		result.mParameterObject = new ParameterObject(xpp.getAttributeValue(null, "type"), xpp.getAttributeValue(null, "value"));
		
		return result;
	}
}
