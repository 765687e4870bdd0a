/*
 * Declares an empty class with no fields or methods.
 */
package com.raltaria.commands;

public class ScriptBase {

}
