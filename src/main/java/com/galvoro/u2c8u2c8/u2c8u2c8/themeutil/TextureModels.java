/*
 * String names of texture and model resources for light ray, dock, background, ball, earth and
 * wall assets; model names start with model_, and most texture names end in _texture.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

public interface TextureModels {
	//贴图资源
	/**
	 * 贴图资源
	 */
	public static final String lightRayTexture = "light_ray_texture";
	public static final String lightTailTexture = "light_tail_texture";
	public static final String lightRayModel = "model_light_ray";
	public static final String dockTexture = "dock_texture";
	public static final String dockModel = "model_dock";
	public static final String dockBottomTexture = "dock_bottom_texture";
	
	public static final String lightBgTexture = "light_bg_texture";
	public static final String innerTexture = "inner_texture";
	public static final String outerBallTexture = "outer_ball_texture";
	public static final String earthTexture = "earth_texture";
	
	public static final String wallTexture = "wall_texture";
	public static final String wallModel = "model_wall";
}
