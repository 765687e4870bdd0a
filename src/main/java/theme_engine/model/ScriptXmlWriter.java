/*
 * Writes a ModelNode tree, together with the script state held by a ScriptEngine, to indented
 * UTF-8 XML. serialize opens a root element named after the root's simple class name, writes the
 * root's attributes and then each child through writeNode, and closes with a Script block of
 * global variables that skips the reserved names. writeNode does the same for each node
 * recursively. It also adds a Script block of Function elements when the engine has a namespace
 * under the node's name. writeCommand turns each body command into one tag, and
 * writeParameterValue writes values from the mOrigin fields.
 */
package theme_engine.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Xml;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlSerializer;

import theme_engine.script.FunctionDef;
import theme_engine.script.ScriptEngine;
import theme_engine.script.CommandParser.CallFunCommand;
import theme_engine.script.CommandParser.CallMethodCommand;
import theme_engine.script.CommandParser.Command;
import theme_engine.script.CommandParser.ElseCommand;
import theme_engine.script.CommandParser.ElseIfCommand;
import theme_engine.script.CommandParser.EndIfCommand;
import theme_engine.script.CommandParser.ExpCommand;
import theme_engine.script.CommandParser.ExperimentCallMethodCommnad;
import theme_engine.script.CommandParser.ExperimentVarCommand;
import theme_engine.script.CommandParser.IFCommand;
import theme_engine.script.CommandParser.MethodCommand;
import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.CommandParser.ReturnCommand;
import theme_engine.script.CommandParser.VarCommand;

public class ScriptXmlWriter {
    /**
     * These global names are left out of the GlobalVar output. List.contains matches them exactly
     * and with case sensitivity.
     */
    private static final List reservedNames;

    static {
        reservedNames = new ArrayList();
        reservedNames.add("CANVAS_WIDTH");
        reservedNames.add("CANVAS_HEIGHT");
        reservedNames.add("CANVAS_SCALEXXHDPI");
        reservedNames.add("CANVAS_SCALE_FROM540");
        reservedNames.add("CORE_ALPHA");
        reservedNames.add("canvasWidth");
        reservedNames.add("canvasHeight");
        reservedNames.add("canvasScaleXXHDPI");
        reservedNames.add("coreCurrentAlpha");
    }

    // KMP substring search; returns the first match position or -1.
    private int indexOf(String src, String pat) {
        int i = 0, j = 0;
        int srcLen = src.length();
        int patLen = pat.length();
        int positionOfMatch = -1;
        // An empty pattern creates a zero-length table, and buildFailureTable then throws
        // ArrayIndexOutOfBoundsException when it writes next[0].
        int[] next = new int[patLen];
        buildFailureTable(pat, next);

        while (i < srcLen && j < patLen) {

            if (src.charAt(i) == pat.charAt(j)) {
                i++;
                j++;
            } else if (next[j] == -1) {
                i++;
                j = 0;
            } else {
                // The search keeps i and falls back to the longest proper prefix of the matched
                // part that is also a suffix of it, so no source character is rescanned.
                j = next[j];
            }

            // Here i has moved past the match, so the match starts at i - patLen. For src "abcab"
            // and pattern "cab", the loop ends with i=5, which gives 2.
            if (j == patLen) {
                positionOfMatch = i - j;
                break;
            }
        }
        return positionOfMatch;
    }

    /**
     * Formats a color as 0xAARRGGBB, with each channel zero-padded to two lowercase hex digits.
     * For example, alpha 10, red 0, green 255 and blue 16 give "0x0a00ff10".
     */
    private String colorToHex(int color) {
        String sColor = "0x";
        int alpha = Color.alpha(color);
        if (alpha < 0x10) {
            sColor = sColor + "0";
        }
        sColor = sColor + Integer.toHexString(alpha);
        int r = Color.red(color);
        if (r < 0x10) {
            sColor = sColor + "0";
        }
        sColor = sColor + Integer.toHexString(r);
        int g = Color.green(color);
        if (g < 0x10) {
            sColor = sColor + "0";
        }
        sColor = sColor + Integer.toHexString(g);
        int b = Color.blue(color);
        if (b < 0x10){
            sColor = sColor + "0";
        }
        sColor = sColor + Integer.toHexString(b);
        return sColor;
    }

    private String toSimpleName(String className) {
        // lastIndexOf(46) finds the last '.', so only the text after it is kept.
        // "theme_engine.model.DefaultModelNode" gives "DefaultModelNode". If there is no dot, -1+1
        // is 0 and the whole string is kept.
        return className.substring(className.lastIndexOf(46) + 1, className.length());
    }

    private Map getScriptMap(ScriptEngine context, String nsName) {
        // A name with no namespace returns null, and writeNode takes null to mean "write no Script
        // block". A non-Map value throws ClassCastException.
        Map r = (Map) context.getNamespaces().get(nsName);
        return r;
    }

    // Builds the KMP "next" table for the pattern.
    private void buildFailureTable(String regex, int[] next) {
        // next[k] is the length of the longest proper prefix of pat[0..k-1] that is also its
        // suffix, and next[0] is -1, which marks a restart. For example, "abab" gives [-1,0,0,1].
        int i = 0, j = -1;
        int length = regex.length();
        next[i] = j;

        while (i < length - 1) {
            if (j == -1 || regex.charAt(j) == regex.charAt(i)) {
                i++;
                j++;
                next[i] = j;
            } else {
                // On a mismatch, the candidate prefix shrinks through the entries already
                // computed, until it matches or reaches -1.
                j = next[j];
            }
        }
    }

    /**
     * The command type picks the tag, as in each case below. The command must be the matching
     * class or the cast throws. Unknown codes write nothing.
     */
    private void writeCommand(XmlSerializer serializer, int type, Object command) throws IOException {
        switch (type) {
        case Command.COMMAND_VAR:
            VarCommand var = (VarCommand) command;
            serializer.startTag(null, "Var");
            serializer.attribute(null, "name", var.mName);
            // The type attribute comes from the ParameterObject's type code, and the value
            // attribute is then written from its origin fields.
            serializer.attribute(null, "type", ParameterObject.TypetoString(var.mParameterObject.mType));
            writeParameterValue(serializer, var.mParameterObject.mType, var.mParameterObject);
            serializer.endTag(null, "Var");
            break;
        case Command.EXPERIMENTCOMMAND_VAR:
            ExperimentVarCommand evar = (ExperimentVarCommand) command;
            serializer.startTag(null, "ExperimentVar");
            serializer.attribute(null, "name", evar.mName);
            serializer.attribute(null, "type", evar.mType);
            // With a non-empty type string, the value comes from the ParameterObject, which is
            // switched on its own mType. Otherwise the raw mValue string is written as is.
            if (!TextUtils.isEmpty(evar.mType)){
                writeParameterValue(serializer, evar.mParameterObject.mType, evar.mParameterObject);
            } else {
                serializer.attribute(null, "value", evar.mValue);
            }
            serializer.endTag(null, "ExperimentVar");
            break;
        case Command.COMMAND_EXP:
            ExpCommand exp = (ExpCommand) command;
            serializer.startTag(null, "Command");
            serializer.attribute(null, "target", exp.mResultName);
            serializer.attribute(null, "value", exp.mExp);
            serializer.endTag(null, "Command");
            break;
      case Command.COMMAND_METHOD:
            MethodCommand m = (MethodCommand) command;
            serializer.startTag(null, "Method");
            serializer.attribute(null, "name", m.mName);
            serializer.attribute(null, "target", m.mResultName);
            serializer.attribute(null, "model", m.mModelName);
            serializer.attribute(null, "method", m.mFuncName);
            // Arguments are joined with commas and no spaces, so {"a","b"} gives "a,b". A null
            // array leaves out the attribute, while an empty array writes args="".
            if (m.mArgs != null) {
                String args = "";
                for (int i = 0; i < m.mArgs.length; i++) {
                    args = args + m.mArgs[i];
                    if (i != m.mArgs.length - 1) {
                        args = args + ",";
                    }
                }
                serializer.attribute(null, "args", args);
            }
            if (m.mArgsType != null) {
                serializer.attribute(null, "argsType", m.mArgsType);
            }
            serializer.endTag(null, "Method");
            break;
        case Command.COMMAND_CALLFUN:
            CallFunCommand callFunc = (CallFunCommand) command;
            serializer.startTag(null, "CallFunc");
            serializer.attribute(null, "target", callFunc.mResultName);
            serializer.attribute(null, "method", callFunc.mFuncName);
            // Later cases can see this variable because all cases share one scope; CallMethod reuses
            // it.
            String args = "";
            if (callFunc.mArgs != null) {
                for (int i = 0; i < callFunc.mArgs.length; i++) {
                    args = args + callFunc.mArgs[i];
                    if (i != callFunc.mArgs.length - 1) {
                        args = args + ",";
                    }
                }
                serializer.attribute(null, "args", args);

            }
            serializer.endTag(null, "CallFunc");
            break;
        case Command.COMMAND_CALLMETHOD:
            CallMethodCommand callMthod = (CallMethodCommand) command;
            serializer.startTag(null, "CallMethod");
            serializer.attribute(null, "model", callMthod.mModelName);
            serializer.attribute(null, "method", callMthod.mFuncName);
            // Unlike CallFunc and Method, CallMethod writes target only when it is set.
            if (callMthod.mResultName != null) {
                serializer.attribute(null, "target", callMthod.mResultName);
            }
            // This assignment is required: when the switch jumps straight to this case, it skips
            // the CallFunc initializer, so args is not yet definitely assigned.
            args = "";
            if (callMthod.mArgs != null) {
                for (int i = 0; i < callMthod.mArgs.length; i++) {
                    args = args + callMthod.mArgs[i];
                    if (i != callMthod.mArgs.length - 1) {
                        args = args + ",";
                    }
                }
                serializer.attribute(null, "args", args);
            }
            if (callMthod.mArgsType != null) {
                serializer.attribute(null, "argsType", callMthod.mArgsType);
            }
            serializer.endTag(null, "CallMethod");
            break;
        case Command.EXPERIMENTCOMMAND_CALLMETHOD:
            ExperimentCallMethodCommnad expCallMethod = (ExperimentCallMethodCommnad) command;
            serializer.startTag(null, "ExperimentCallMethod");
            serializer.attribute(null, "target", expCallMethod.mResultName);
            serializer.attribute(null, "model",
                    expCallMethod.mModelName);
            serializer.attribute(null, "modelRef",
                    expCallMethod.mModelRefName);
            serializer.attribute(null, "method", expCallMethod.mFuncName);
            // This case uses its own expArgs variable. Unlike CallMethod, it writes no argsType
            // attribute.
            String expArgs = "";
            if (expCallMethod.mArgs != null) {
                for (int i = 0; i < expCallMethod.mArgs.length; i++) {
                    expArgs = expArgs + expCallMethod.mArgs[i];
                    if (i != expCallMethod.mArgs.length - 1) {
                        expArgs = expArgs + ",";
                    }
                }
                serializer.attribute(null, "args", expArgs);
            }
            serializer.endTag(null, "ExperimentCallMethod");
            break;
        case Command.COMMAND_RETURN:
            ReturnCommand returnm = (ReturnCommand) command;
            serializer.startTag(null, "Return");
            serializer.attribute(null, "target", returnm.mResultName);
            serializer.endTag(null, "Return");
            break;
        case Command.COMMAND_IF:
            IFCommand ifCommand = (IFCommand) command;
            serializer.startTag(null, "IF");
            // IF is written as an empty element that holds only its condition. The commands of a
            // branch appear as sibling tags after it, in body order.
            serializer.attribute(null, "judge", ifCommand.mJudge);
            serializer.endTag(null, "IF");
            break;
        case Command.COMMAND_ELSE:
            // The cast only checks the class: a mismatched object throws ClassCastException even
            // though no field is read. ELSE and ENDIF carry no attributes.
            ElseCommand elseCommand = (ElseCommand) command;
            serializer.startTag(null, "ELSE");
            serializer.endTag(null, "ELSE");
            break;
        case Command.COMMAND_ELSEIF:
            ElseIfCommand elseIfCommand = (ElseIfCommand) command;
            serializer.startTag(null, "ELSEIF");
            serializer.attribute(null, "judge", elseIfCommand.mJudge);
            serializer.endTag(null, "ELSEIF");
            break;
        case Command.COMMAND_ENDIF:
            EndIfCommand endIfCommand = (EndIfCommand) command;
            serializer.startTag(null, "ENDIF");
            serializer.endTag(null, "ENDIF");
            break;
        }
    }

    /**
     * Writes the "value" attribute from the mOrigin fields. FLOAT_TYPE and INT_TYPE use
     * mOriginFValue, BOOLEAN_TYPE mOriginBValue, LONG_TYPE mOriginLValue, FLOAT_ARRAY_TYPE a float
     * array, INT_ARRAY_TYPE an int array as colors, and STRING_TYPE and REF_TYPE the string. Any
     * other code throws a RuntimeException, which serialize does not catch.
     */
    private void writeParameterValue(XmlSerializer serializer, int type,
            ParameterObject pValue) throws IOException {
        switch (type) {
        case ParameterObject.FLOAT_TYPE:
        case ParameterObject.INT_TYPE:
            serializer.attribute(null, "value", String
                    .valueOf(pValue.mOriginFValue));
            break;

        case ParameterObject.INT_ARRAY_TYPE:
            String iValue = "";
            // Each int goes through colorToHex, so {0xFF000000, 0x0A00FF10} gives
            // "0xff000000,0x0a00ff10". An empty array writes "".
            for (int i = 0; i < pValue.mOriginIAValue.length; i++) {
                iValue = iValue + colorToHex(pValue.mOriginIAValue[i]);
                if (i != pValue.mOriginIAValue.length - 1) {
                    iValue = iValue + ",";
                }
            }
            serializer.attribute(null, "value", iValue);
            break;

        case ParameterObject.LONG_TYPE:
            serializer.attribute(null, "value", String
                    .valueOf(pValue.mOriginLValue));
            break;

        case ParameterObject.BOOLEAN_TYPE:
            serializer.attribute(null, "value", String
                    .valueOf(pValue.mOriginBValue));
            break;

        case ParameterObject.FLOAT_ARRAY_TYPE:
            String fValue = "";
            for (int i = 0; i < pValue.mOriginFAValue.length; i++) {
                // Floats go through String.valueOf, so {1.5, 2} gives "1.5,2.0".
                fValue += String.valueOf(pValue.mOriginFAValue[i]);
                if (i != pValue.mOriginFAValue.length - 1) {
                    fValue += ",";
                }
            }
            serializer.attribute(null, "value", fValue);
            break;

        case ParameterObject.STRING_TYPE:
        case ParameterObject.REF_TYPE:
            serializer.attribute(null, "value", pValue.mOriginSValue);
            break;

        default:
            throw new RuntimeException("TypetoString fail!");
        }
    }

    /**
     * Each map entry becomes one Function element, with the key as its action attribute and one
     * command tag per body element, in list order. A null body gives an empty Function. Functions
     * are written in the map's iteration order.
     */
    private void writeFunctions(XmlSerializer serializer, Map defs) throws IOException {
        Iterator iter = defs.entrySet().iterator();
        while (iter.hasNext()) {
            serializer.startTag(null, "Function");
            Map.Entry entry = (Map.Entry) iter.next();
            serializer.attribute(null, "action", (String) entry.getKey());
            FunctionDef fd = (FunctionDef) entry.getValue();
            if (fd.body != null){
                for (int i = 0; i < fd.body.size(); i++) {
                    // Each body element is cast to Command to read its mType. That code picks the
                    // tag in writeCommand, and it must agree with the element's real class.
                    writeCommand(serializer, ((Command) fd.body.get(i)).mType, fd.body.get(i));
                }
            }
            serializer.endTag(null, "Function");
        }
    }

    /**
     * Writes one node's content inside a tag that the caller has already opened. Attributes must
     * come first, because XmlSerializer rejects attributes once child content has started.
     * Children are written next, recursively, and the node's Script block comes last. Recursion
     * depth equals tree depth.
     */
    private void writeNode(XmlSerializer serializer, ModelNode parent, ScriptEngine context)
            throws IOException {
        Iterator iter = parent.getAttrs().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry attr = (Map.Entry) iter.next();
            serializer.attribute(
                    null,
                    (String) attr.getKey(),
                    (String) attr.getValue());
        }

        iter = parent.getChildren().iterator();
        while (iter.hasNext()) {
            ModelNode child = (ModelNode) iter.next();
            // The element name is the child's simple class name, such as DefaultModelNode, not its
            // name attribute. That attribute is written inside the element instead.
            String childName = toSimpleName(child.getClass().getName());
            serializer.startTag(null, childName);
            writeNode(serializer, child, context);
            serializer.endTag(null, childName);
        }

        // Scripts are looked up by the node's name, so two nodes with the same name both get the
        // same Script block.
        Map scriptDef = getScriptMap(context, parent.getName());
        if (scriptDef != null){
            serializer.startTag(null, "Script");
            writeFunctions(serializer, scriptDef);
            serializer.endTag(null, "Script");
        }
    }

    /**
     * Returns false only when an IOException occurs. The stack trace is printed, and out may hold
     * partial XML. Other exceptions, such as the RuntimeException from writeParameterValue,
     * propagate to the caller.
     */
    public boolean serialize(OutputStream out, ModelNode root, ScriptEngine context) {
        boolean r = true;
        XmlSerializer serializer = Xml.newSerializer();

        try {
            String ns = null;
            String docName = toSimpleName(root.getClass().getName());;
            serializer.setOutput(out, "UTF-8");
            serializer.startDocument("UTF-8", false);
            serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
            serializer.startTag(ns, docName);
            // The root is handled like a node in writeNode, except that there is no namespace
            // Script lookup by its name. The global variables block takes that place.
            Iterator iter1 = root.getAttrs().entrySet().iterator();
            while (iter1.hasNext()) {
                Map.Entry attr = (Map.Entry) iter1.next();
                serializer.attribute(
                        ns,
                        (String) attr.getKey(),
                        (String) attr.getValue());
            }

            iter1 = root.getChildren().iterator();
            while (iter1.hasNext()) {
                ModelNode child = (ModelNode) iter1.next();
                String simpleName = toSimpleName(child.getClass().getName());
                serializer.startTag(ns, simpleName);
                writeNode(serializer, child, context);
                serializer.endTag(ns, simpleName);
            }

            // A null globals map writes no Script block, while an empty map writes an empty Script
            // element.
            Map global = context.getGlobals();

            if (global != null) {
                serializer.startTag(ns, "Script");
                iter1 = global.entrySet().iterator();
                String key;
                while (iter1.hasNext()) {
                    Map.Entry e = (Map.Entry) iter1.next();
                    key = (String) e.getKey();

                    // Reserved names are skipped, so a global named CANVAS_WIDTH never appears,
                    // while canvasWidth2 still does.
                    if (reservedNames.contains(key)) {
                        continue;
                    }

                    // Each global value must be a ParameterObject. It is written with a name, a
                    // type and a value, in the same way as a Var command.
                    ParameterObject var = (ParameterObject) e.getValue();
                    serializer.startTag(ns, "GlobalVar");
                    serializer.attribute(ns, "name", key);
                    serializer.attribute(
                            ns,
                            "type",
                            ParameterObject.TypetoString(var.mType));
                    writeParameterValue(serializer, var.mType, var);
                    serializer.endTag(ns, "GlobalVar");
                }
                serializer.endTag(ns, "Script");
            }

            // The root end tag and endDocument close everything opened above, and flush pushes any
            // buffered text to out.
            serializer.endTag(ns, docName);
            serializer.endDocument();
            serializer.flush();
        } catch (IOException e) {
            r = false;
            e.printStackTrace();
        }

        return r;
    }
}
