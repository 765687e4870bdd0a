/*
 * Keeps one process-wide map from string keys to ParameterObject values, reached through
 * getInstance and through the register, get and set script commands. Writes through set or the put
 * methods replace the value, then call every registered StringCallback with the key, in the order
 * the callbacks were added. register only seeds a missing value and notifies nobody.
 */
package com.raltaria.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;

public class VariableStore implements CommandHandler {

	private Map values = new HashMap();
	private List listeners = new ArrayList();
	
	private static VariableStore instance;
	
	private VariableStore() {}
	
	private static final String REGISTER_CMD = "register";
	private static final String GET_CMD = "get";
	private static final String SET_CMD = "set";

	@Override
	public ParameterObject handle(String command, ParameterObject... args) {
		if (REGISTER_CMD.equals(command)) {
			register(args);
		} else if(GET_CMD.equals(command)) {
			// Returns null when the key has never been stored.
			return lookup(args);
		} else if(SET_CMD.equals(command)) {
			store(args);
		}
		
		return null;
	}
	
	/**
	 * Creates the single instance on the first call and returns that same instance afterwards.
	 */
	public static VariableStore getInstance() {
		if (instance == null) {
			instance = new VariableStore();
		}
		return instance;
	}
	
	// Only stores the value if the key is not known yet.
	private void register(ParameterObject[] args) {
		// args[0] supplies the key text and args[1] the object to store.
		String key = args[0].mSValue;
		
		if (!values.containsKey(key)) {
			values.put(key, args[1]);
		}
	}
	
	private ParameterObject lookup(ParameterObject[] args) {
		String key = args[0].mSValue;
		return (ParameterObject) values.get(key);
	}
	
	public ParameterObject getParameter(String key) {
		return (ParameterObject) values.get(key);
	}
	
	private void store(ParameterObject[] args) {
		String key = args[0].mSValue;
		values.put(key, args[1]);
		notifyListeners(key);
	}
	
	private void notifyListeners(String key) {
		for(int i = 0; i < listeners.size(); i++) {
			((StringCallback) listeners.get(i)).onResult(key);
		}
	}
	
	public void putFloat(String key, float value) {
		values.put(key, new ParameterObject(value));
		notifyListeners(key);
	}
	
	public void putInt(String key, int value) {
		values.put(key, new ParameterObject(value));
		notifyListeners(key);
	}
	
	public void putObject(String key, ParameterObject value) {
		values.put(key, value);
		notifyListeners(key);
	}
	
	public void putBoolean(String key, boolean value) {
		values.put(key, new ParameterObject(value));
		notifyListeners(key);
	}
	
	/**
	 * The same callback can be added more than once and is then notified once per entry;
	 * removeListener removes one entry per call.
	 */
	public void addListener(StringCallback callback) {
		listeners.add(callback);
	}
	
	public void removeListener(StringCallback callback) {
		if(listeners.contains(callback)) {
			listeners.remove(callback);
		}
	}
}
