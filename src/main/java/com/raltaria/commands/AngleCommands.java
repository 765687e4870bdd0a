/*
 * Handles the script command "nextAngle", which shifts a target angle by whole turns so that the
 * rotation from the current angle is at most 180 degrees.
 */
package com.raltaria.commands;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;

public class AngleCommands implements CommandHandler {

    private static final String NEXT_ANGLE = "nextAngle";
    
    // Returns the target angle reached from currDeg by the shorter way round.
    public static float nextAngle(float currDeg, float nextDeg) {
        float diff = (nextDeg - currDeg) % 360;
        
        // Java's % keeps the sign of the dividend, so diff lies in (-360, 360) and fails this test
        // only when its size is 180 or more. Example: 350 to 10 gives -340, plus 360 is 20, so 370
        // is returned; an exact 180 becomes -180.
        if (diff != diff % 180) {
            if (diff < 0) {
                diff = diff + 360;
            } else {
                diff = diff - 360;
            }
        }
        return currDeg + diff;
    }
    
    @Override
    public ParameterObject handle(String commandName, ParameterObject... parameters) {
        if (NEXT_ANGLE.equals(commandName)) {
            return new ParameterObject(nextAngle(parameters[0].mFValue, parameters[1].mFValue));
        } else {
            return null;
        }
    }
    
}
