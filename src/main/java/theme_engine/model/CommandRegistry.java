/*
 * Holds two static tables that every subclass shares, filled once when the class loads. The first
 * is the set of script command tag names. The second maps each tag to the simple name of its
 * command class. The twelve tags in the set are exactly the twelve keys of the map. The tags match
 * the element names that ScriptXmlWriter emits for commands. Both collections are raw types, so
 * entries are not type-checked.
 */
package theme_engine.model;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import theme_engine.ModelConstants;

public abstract class CommandRegistry implements ModelConstants {
    protected static final Set commandNames = new HashSet();
    protected static final HashMap commandClassNames = new HashMap();
    
    static {
        commandNames.add("Var");
        commandNames.add("ExperimentVar");
        commandNames.add("Command");
        commandNames.add("CallMethod");
        commandNames.add("ExperimentCallMethod");
        commandNames.add("CallFunc");
        commandNames.add("Method");
        commandNames.add("Return");
        commandNames.add("IF");
        commandNames.add("ELSE");
        commandNames.add("ELSEIF");
        commandNames.add("ENDIF");
        commandClassNames.put("Var", "VarCommand");
        commandClassNames.put("ExperimentVar", "ExperimentVarCommand");
        commandClassNames.put("Command", "ExpCommand");
        commandClassNames.put("CallMethod", "CallMethodCommand");
        commandClassNames.put("CallFunc", "CallFunCommand");
        // This value matches, letter for letter, the ExperimentCallMethodCommnad class that
        // ScriptXmlWriter imports.
        commandClassNames.put("ExperimentCallMethod", "ExperimentCallMethodCommnad");
        commandClassNames.put("Method", "MethodCommand");
        commandClassNames.put("Return", "ReturnCommand");
        commandClassNames.put("IF", "IFCommand");
        commandClassNames.put("ELSE", "ElseCommand");
        commandClassNames.put("ELSEIF", "ElseIfCommand");
        commandClassNames.put("ENDIF", "EndIfCommand");
    }
}
