package com.zendetor.emitter.runtime.scene;

import com.themeengine.scene.factory.listener.NodeListener;
import com.zendetor.effect.core.Scene;
import com.zendetor.emitter.MultiLineText;
import com.zendetor.emitter.SceneObject;
import com.zendetor.engine.core.EffectContext;
import com.zendetor.engine.core.ThemeNodeFactory;

import java.util.List;

import theme_engine.model.ModelNode;
import theme_engine.model.theme3d.Group;
import theme_engine.model.theme3d.ObjectAnimatorContainer;
import theme_engine.model.theme3d.RootGroup;

/**
 * The scene of a theme model: the model's groups become the scene's objects.
 */
public class EffectScene extends Scene implements NodeListener {

    public EffectScene(EffectContext context) {
        super(context);
    }

    @Override
    public void onNodeCreated(SceneObject object) {
        object.setScene(this);
    }

    /**
     * The model root is the Theme node; its groups are built into the scene. Other top-level
     * nodes are script handlers (timers, interpolators) or have no scene object.
     */
    public void attachModel(ModelNode model) {
        if (model == null) {
            return;
        }
        List<ModelNode> children = model.getChildren();
        if (children == null) {
            return;
        }
        for (ModelNode child : children) {
            if (ThemeNodeFactory.registerHandler(context, child)) {
                continue;
            }
            if (child instanceof RootGroup || child instanceof Group || child instanceof ObjectAnimatorContainer) {
                addObject(ThemeNodeFactory.createNodeTree(context, child, this));
            }
        }
    }

    /** Shows the text (script errors) over the scene. */
    public void attachText(MultiLineText text) {
        addObject(text);
    }
}
