/*
 * Icon entry holding a resource-style reference string and mapping it to a relative PNG path under
 * res, one form for raw references and one for drawable references.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

public class DrawableIcon extends IconEntry2 {

	public DrawableIcon(String name, String drawable) {
		this.name = name;
		this.drawableRef = drawable;
	}
	public String drawableRef;
	public String getRawImagePath(){
		String raw = null;
		//"@raw/dock_bg"
		int pos = -1;
		if(drawableRef!=null){
			 pos = drawableRef.indexOf("@raw/");
		}
		if(pos!=-1){
			// Only the first character is dropped, so "@raw/dock_bg" becomes
			// "res/raw/dock_bg.png".
			raw= "res/"+drawableRef.substring(1)+".png";
		}
		return raw;
	}
	public String getDrawableImagePath(){
		String drawable = null;
		int pos = -1;
		if(drawableRef!=null){
			 pos = drawableRef.indexOf("@drawable/");
		}
		if(pos!=-1){
			// The marker's length is cut from the front, so "@drawable/x" gives
			// "res/drawable-xhdpi/x.png"; a null or unmarked reference gives null.
			drawable= "res/drawable-xhdpi/"+drawableRef.substring("@drawable/".length())+".png";
		}
		return drawable;
	}

}
