/*
 * Interface that exposes a class-name prefix, a path suffix and a raw set of model keys.
 */
package theme_engine;

import java.util.Set;

public interface ModelDescriptor {

    String getEntityFullClassnamePrefix();
    
    String getPathSuffix();

    Set getModelKeySet();
}
