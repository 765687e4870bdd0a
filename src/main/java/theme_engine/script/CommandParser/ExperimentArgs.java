/*
 * Base for experimental commands that carry comma-separated arguments. parserArgs reads the args
 * attribute and splits it on commas, then parserType resolves each piece through ArgTypeResolver
 * into a parallel mArgsType array. Subclasses call parserArgs from their create methods.
 */
package theme_engine.script.CommandParser;

import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.script.binscript.ArgTypeResolver;

public class ExperimentArgs  extends Command{
    public String[] mArgs;
    public String[] mArgsType;


    protected ExperimentArgs(int instruction) {
        super(instruction);
    }

    protected static void parserArgs(ExperimentArgs command, XmlPullParser parser) {
        String arg = parser.getAttributeValue(null,
                "args");
        // An absent or empty args attribute leaves both mArgs and mArgsType null.
        if(!TextUtils.isEmpty(arg)) {
            command.mArgs = arg.split(",");
            parserType(command);
        }
    }

    protected static void parserType(ExperimentArgs command) {
        if(command.mArgs != null) {
            command.mArgsType = new String[command.mArgs.length];
            for (int n = 0; n < command.mArgs.length; n++) {
                String a = command.mArgs[n];
                try {
                    command.mArgsType[n] = ArgTypeResolver.resolveType(a);
                } catch (RuntimeException e) {
                    // A piece whose type cannot be resolved gets an empty type string, so one bad
                    // argument does not abort the parse.
                    command.mArgsType[n] = "";
                }
            }
        }
    }
}
