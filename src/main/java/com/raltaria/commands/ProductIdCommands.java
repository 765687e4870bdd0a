/*
 * Keeps one static on/off state shared by every instance and reports it to scripts through
 * "getProductId", which returns the raw int; other names return null.
 */
package com.raltaria.commands;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;

public class ProductIdCommands implements CommandHandler {
    
    public static final int ON = 1;
    public static final int OFF = 0;
    
    private static final String PRODUCT_ID_COMMAND = "getProductId";
    private static int state = OFF;
    
    /**
     * Any int is stored, but isOn is true only for ON, so values other than 0 and 1 count as off.
     */
    public static void setState(int newState) {
        state = newState;
    }
    
    public static boolean isOn() {
        return state == ON;
    }
    
    @Override
    public ParameterObject handle(String commandName, ParameterObject... parameters) {
        if (PRODUCT_ID_COMMAND.equals(commandName)) {
            return new ParameterObject(state);
        } else {
            return null;
        }
    }
    
}
