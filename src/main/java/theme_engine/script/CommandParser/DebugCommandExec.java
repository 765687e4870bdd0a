/*
 * Wraps script execution so that a failure leaves a record on external storage before it
 * propagates. As the script runs, register and exec copy the latest object name, function name,
 * command index and type into a DebugInfo. When super.call() throws, call() appends a timestamped
 * line with those last values, then the stack trace, to exception.txt under the theme3d folder,
 * and rethrows. The logged values are just the most recent ones set, so they point at the last
 * command reached before the failure.
 */
package theme_engine.script.CommandParser;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import theme_engine.script.CommandRegistry;

public final class DebugCommandExec extends CommandExec {
    private static final String TEST_CMT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()+"/theme3d";
    private final static String TEST_CMT_FILES = TEST_CMT_DIR + "/exception.txt";
    private DebugInfo mDebugInfo;
    /**
     * Each entry begins with two CRLF pairs, so appended records are separated by a blank line,
     * followed by the time with zone offset and " : ".
     */
    private static SimpleDateFormat DATA_FORMAT = new SimpleDateFormat(
            "\r\n\r\nyyyy-MM-dd HH:mm:ss.Z : ");

    public DebugCommandExec(CommandRegistry registry, CallFunListener listener, Map<String, Command> commandIndex) {
        super(registry, listener, commandIndex);
        mDebugInfo = new DebugInfo();
    }

    public DebugCommandExec(CommandRegistry registry,CallFunListener listener) {
        super(registry, listener);
        mDebugInfo = new DebugInfo();
    }

    /**
     * Opens the file in append mode and writes the timestamp prefix and then the line. Returns
     * false if opening or writing throws; errors from close are ignored.
     */
    private static boolean appendContent2File(String line, String filepath) {

        BufferedWriter writer = null;
        boolean ok = true;

        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
                    filepath, true)));
            writer.write(DATA_FORMAT.format(new Date()));
            writer.write(line);
            writer.flush();

        } catch (Exception err) {
            ok = false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {

                } catch (Exception e) {

                }
            }
        }
        return ok;
    }

    /**
     * Appends the exception's stack trace to the same log file, below the header that
     * appendContent2File has just written.
     */
    private static void writeStackTrace(Exception exception) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(TEST_CMT_FILES, true);
            PrintStream cp = new PrintStream(fos);
            exception.printStackTrace(cp);
            cp.flush();
            cp.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public ParameterObject call() {
        try {
            return super.call();
        } catch (Exception exception) {
            exception.printStackTrace();
            // The folder is created first because a FileOutputStream cannot open a file whose
            // parent directory does not exist.
            File dir = new File(TEST_CMT_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String LOG = String.format("name=%s,fun=%s,index=%d\n",
                    mDebugInfo.mName, mDebugInfo.mFun, mDebugInfo.mIndex);

            // The header goes in before the trace, so each failure reads as the name/fun/index
            // line followed by its stack trace.
            appendContent2File(LOG, TEST_CMT_FILES);
            writeStackTrace(exception);
            // The original exception is kept as the cause, and the message also carries the
            // recorded name, function and index.
            throw new RuntimeException(exception.toString() + "\nmsg=" + LOG, exception);
        }
    }

    @Override
    protected Return exec(Command command) {
        // Recorded before delegating, so the values are already set if super.exec throws.
        mDebugInfo.mIndex = command.mIndex;
        mDebugInfo.mType = command.mType;
        return super.exec(command);
    }

    @Override
    public void register(String objectName, String funName, List args) {
        // Set before super.register, so a failure during registration is logged with this object
        // and function.
        mDebugInfo.mName = objectName;
        mDebugInfo.mFun = funName;
        super.register(objectName, funName, args);
    }

    class DebugInfo {
        public int mIndex;
        public int mType;
        public String mName;
        public String mFun;
    }

}
