/*
 * Abstract base for model loaders that read little-endian binary streams. It stores a resource id,
 * plus the Resources of the given context. It also holds four lists (vertices, texture
 * coordinates, faces and normals) for subclasses to fill. getModel returns null and release does
 * nothing, so a subclass must override them to produce a model.
 */
package com.cmcm.gl.engine.c3dengine.objloader;

import android.content.Context;
import android.content.res.Resources;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public abstract class BinaryModelLoader implements ModelLoader {
	protected int resourceId;
	protected Resources resources;
	
	/**
	 * Vertices
	 */
	protected ArrayList vertices = new ArrayList();
	
	/**
	 * Texture Coordinates
	 */
	protected ArrayList texCoords = new ArrayList();
	
	/**
	 * Faces
	 */
	protected ArrayList faces = new ArrayList();
	
	/**
	 * Normals
	 */
	protected ArrayList normals = new ArrayList();
	
	protected boolean visible = true;
	protected ModelShader shader;
	
	public BinaryModelLoader() {}
	public BinaryModelLoader(Context context, int resourceId) {
		this();
		// With a null context, resources stays null and only the id is kept.
		if (context != null) {
			this.resources = context.getResources();
		}
		
		this.resourceId = resourceId;
	}

	
	// lsb first
	protected int readInt(InputStream in) throws IOException {
		// Java evaluates the operands left to right, so the first byte read becomes the lowest.
		// For example, bytes 0x01 0x02 0x00 0x00 give 0x0201 = 513.
		return (in.read() | in.read() << 8 | in.read() << 16 | in.read() << 24);
	}
	
	// reads bytes up to a terminating zero byte
	protected String readString(InputStream in) throws IOException {
		byte b;
		String s = new String();
		
		// Each byte becomes one char by a plain cast, not a charset decode. The zero terminator is
		// consumed but is not added to the string.
		while ((b = (byte)in.read()) != 0) {
			s += (char)b;
		}
		
		return s;
	}
	
	protected float readFloat(InputStream in) throws IOException {
		// The four bytes are read as an int and reinterpreted as the bits of an IEEE 754 float,
		// not converted numerically.
		return Float.intBitsToFloat(readInt(in));
	}
	
	// lsb first
	protected int readShort(InputStream in) throws IOException {
		// Two bytes, low first, give a value from 0 to 65535 that is not sign-extended. For
		// example, 0xFF 0x7F gives 32767.
		return (in.read() | in.read() << 8);
	}
	
	/**
	 * Empties all four lists so the same loader can parse another model without keeping old data.
	 */
	protected void clearLists() {
		this.normals.clear();
		this.vertices.clear();
		this.texCoords.clear();
		this.faces.clear();
	}
	
	@Override
	public SceneNode getModel() {
		return null;
	}
	
	@Override
	public void release() {
	}
	
}
