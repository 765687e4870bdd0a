package theme_engine.script.CommandParser;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.List;

/**
 * Helpers for command lists: a plain unsynchronised stack for the executors, and the jump pass run
 * when a function is registered.
 */
public final class Optimal {

    /**
     * IF/ELSEIF/ELSE/ENDIF are resolved by CommandExec at run time, so there are no jumps to
     * precompute; the list is left as it is.
     */
    public static void optimalJump(List commands) {
    }

    public static final class Stack {
        private final ArrayList mItems = new ArrayList();

        public Object push(Object item) {
            mItems.add(item);
            return item;
        }

        public Object pop() {
            Object item = peek();
            mItems.remove(mItems.size() - 1);
            return item;
        }

        public Object peek() {
            if (mItems.isEmpty()) {
                throw new EmptyStackException();
            }
            return mItems.get(mItems.size() - 1);
        }

        public boolean empty() {
            return mItems.isEmpty();
        }
    }
}
