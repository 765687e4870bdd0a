/*
 * Mutable record of an icon's name, index and type, filled by constructors or direct field writes.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

public class IconEntry2 {
	public String name;
	public int index;
	public int type;
	public IconEntry2(){
		
	}
	public IconEntry2(String name, int i) {
		this.name = name;
		this.index = i;
	}

}
