package com.cmcm.gl.engine.resource;

/**
 * What a managed texture's resource is made from.
 */
public interface ResourceSource {
}
