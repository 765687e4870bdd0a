package theme_engine.script;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Turns a theme's model file into the XML the parser reads. Theme files unpacked from a package
 * are already plain XML (the package itself is decrypted by ThemeLoader), so nothing is changed.
 */
public final class ScriptDecoder {

    public static InputStream decode(InputStream in, String themeDir) {
        return new BufferedInputStream(in);
    }
}
