/*
 * Concrete ModelNode that adds nothing, so the abstract node type can be instantiated.
 */
package theme_engine.model;

public class DefaultModelNode extends ModelNode {
}
