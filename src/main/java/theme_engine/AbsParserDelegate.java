/*
 * Base class that, when constructed, registers seven command handler objects under fixed names in
 * the given script engine's registry. The constructor stores the engine before it calls
 * registerFunctions, because registerFunctions reads that field.
 */
package theme_engine;

import com.raltaria.engine.core.MathCommands;
import com.raltaria.commands.AngleCommands;
import com.raltaria.commands.OrientationCommands;
import com.raltaria.commands.ProductIdCommands;
import com.raltaria.commands.TimeCommands;
import com.raltaria.commands.VariableStore;

import theme_engine.model.CommandRegistry;
import theme_engine.script.ScriptEngine;

public abstract class AbsParserDelegate extends CommandRegistry{

    private static String delegateName = "AbsParserDelegate";
    protected ScriptEngine context;

    protected AbsParserDelegate(ScriptEngine context){
        this.context = context;
        // This runs inside the superclass constructor, so the handlers are registered before any
        // subclass constructor body runs.
        registerFunctions();
    }

    private void registerFunctions() {
        context.getRegistry().register("Math", new MathCommands());
        context.getRegistry().register("Calculate", new AngleCommands());
        context.getRegistry().register("ThemeCommonUtils", new ThemeCommonUtils());
        context.getRegistry().register("SensorConverter", new OrientationCommands());
        context.getRegistry().register("Product", new ProductIdCommands());
        context.getRegistry().register("TimeDate", new TimeCommands());
        context.getRegistry().register("Settings", VariableStore.getInstance());
    }

}
