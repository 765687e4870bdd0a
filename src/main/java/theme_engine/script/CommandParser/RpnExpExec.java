/*
 * Evaluates arithmetic expressions using + - * / and parentheses over numbers, named parameters
 * and bracketed special tokens. eval splits the text into tokens, reorders them into postfix with
 * a shunting-yard pass, and caches that list per expression string. evalPostfix then runs the list
 * on a stack, resolving names through CallParamenters and "[...]" tokens through the
 * SpecialCommandExec passed to eval. All arithmetic is done in float.
 */
package theme_engine.script.CommandParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class RpnExpExec {
    //运算符号
    private static final ArrayList mSymbol = new ArrayList(Arrays.asList("+", "-", "*", "/", "(", ")"));
    /**
     * In split, only "]" (index 1, odd) closes a token; "[" is handled as an ordinary operand
     * character.
     */
    private static final ArrayList mSpecialSymbol = new ArrayList(Arrays.asList("[", "]"));
    private CallParamenters mCallParameters;
    private SpecialCommandExec mSpecialCommand;

    /**
     * Holds postfix token lists keyed by exact expression text and shared by all instances.
     * evalPostfix only reads a cached list, so it can be reused.
     */
    private static Map EXP_SPLIT_CACHE = new HashMap();

    /**
     * This default lookup resolves no names, so every operand must be a number or a bracket token.
     */
    public RpnExpExec() {
        mCallParameters = new CallParamenters() {
            @Override
            public ParameterObject getParameter(String name) {
                return null;
            }
        };
    }

    public RpnExpExec(CallParamenters callParameters) {
        mCallParameters = callParameters;
    }

    private float evalPostfix(ArrayList<String> expression) {
        Optimal.Stack stack = new Optimal.Stack();
        String token;
        for (int i = 0, len = expression.size(); i < len; i++) {
            token = expression.get(i);
            if (!mSymbol.contains(token)) {
                token = handleSpecialSymbol(token);
                //非运算符号
                ParameterObject obj = mCallParameters.getParameter(token);
                // Both branches of the ternary are widened to double before being pushed as text.
                // So with a=3, postfix [a, 2, *] pushes "3.0", "2.0" and then "6.0", and a
                // parameter of 0.1f is pushed as "0.10000000149011612".
                stack.push(String.valueOf(obj != null ? obj.mFValue : Double.valueOf(token).doubleValue()));
            } else {
                // The right operand sits on top and is popped first, so num1 - num2 keeps the
                // written order: 8-2 gives 6.
                String num2Src = (String) stack.pop();//与堆栈的定义前后顺序一致
                String num1Src = (String) stack.pop();
                num2Src = handleSpecialSymbol(num2Src);
                num1Src = handleSpecialSymbol(num1Src);
                // Stack entries are already numeric text, so these lookups find something only if
                // the lookup knows a name equal to that text; otherwise the text is parsed.
                ParameterObject obj2 = mCallParameters.getParameter(num2Src);
                ParameterObject obj1 = mCallParameters.getParameter(num1Src);
                float num2 = 0.0f;
                if (obj2 != null) {
                    num2 = obj2.mFValue;
                } else
                    num2 = Float.valueOf(num2Src);
                float num1 = 0.0f;
                if (obj1 != null) {
                    num1 = obj1.mFValue;
                } else
                    num1 = Float.valueOf(num1Src);

                double num = 0;
                if (token.equals("+")) {
                    num = num1 + num2;
                } else if (token.equals("-")) {
                    num = num1 - num2;//注意顺序
                } else if (token.equals("*")) {
                    num = num1 * num2;
                } else if (token.equals("/")) {
                    // Float division by zero gives infinity or NaN rather than throwing.
                    num = num1 / num2;
                }
                stack.push(String.valueOf(num));
            }
        }
        return Float.valueOf((String) stack.pop());
    }

    /**
     * Only tokens starting with "[" go to the handler stored by eval, and the float it returns
     * replaces the token as text.
     */
    private String handleSpecialSymbol(String token) {
        if (token.charAt(0) == '[') {
            float f = mSpecialCommand.handleSpecialCommand(token);
            return "" + f;
        }
        return token;
    }

    //中缀表达式换后缀表达式
    private static ArrayList infixToPostfix(ArrayList arrayList) {
        //存放运算符的堆栈
        Optimal.Stack stack = new Optimal.Stack();
        //存放结果值
        ArrayList expression = new ArrayList<>();
        // Operands go straight to the output. "(" and any operator meeting an empty stack are
        // pushed. ")" pops operators to the output until the matching "(", which is then
        // discarded. For example, "1+2*3" gives [1, 2, 3, *, +].
        for (int i = 0, len = arrayList.size(); i < len; i++) {
            String s = (String) arrayList.get(i);
            if (!mSymbol.contains(s)) {
                expression.add(s);
                continue;
            }

            if (s.equals("(") || stack.empty()) {
                stack.push(s);
                continue;
            }
            if (s.equals(")")) {
                //得到"("前的一个元素，直到"(",那么其间元素放到expression中
                while (!((String) stack.peek()).equals("(")) {
                    expression.add(stack.pop());
                }
                //弹出"("
                stack.pop();
                continue;
            }
            //堆栈中 大于或等于S 的运算符加入到expression中
            while (bindsAtLeastAsTightly((String) stack.peek(), s)) {
                // Popping while the top binds at least as tightly makes equal precedence
                // left-associative: "8-2-1" gives [8, 2, -, 1, -], which evaluates to 5. The loop
                // stops once the stack is empty.
                expression.add(stack.pop());
                if (stack.empty()) {
                    break;
                }
            }
            //把此次运算符压堆栈中去。
            stack.push(s);
        }
        while (!stack.empty()) {
            expression.add(stack.pop());
        }
        return expression;
    }


    /**
     * True when top binds at least as tightly as op. It is always false when top is "(".
     */
    private static boolean bindsAtLeastAsTightly(String top, String op) {
        // Together the four checks mean that a top of * or / pops before any operator, a top of +
        // or - pops unless op is * or /, and "(" matches none of them.
        if (top.equals("*") || top.equals("/")) {
            if (!op.equals("*") && !op.equals("/")) {
                return true;
            }
        }
        if (top.equals("+") || top.equals("-")) {
            if (!op.equals("*") && !op.equals("/")) {
                return true;
            }
        }
        if (top.equals("*") || top.equals("/")) {
            if (op.equals("*") || op.equals("/")) {
                return true;
            }
        }
        if (top.equals("+") || top.equals("-")) {
            if (op.equals("+") || op.equals("-")) {
                return true;
            }
        }

        return false;
    }

    public interface CallParamenters {
        public ParameterObject getParameter(String name);
    }

    /**
     * 中缀表达式拆分
     */
    private static ArrayList split(String expression) {
        // A leading minus becomes a subtraction from zero, so "-3+x" is split as "0-3+x".
        if (expression.charAt(0) == '-') {
            expression = "0" + expression;
        }
        char[] expArr = expression.toCharArray();
        String[] expStr = new String[expArr.length];
        for (int i = 0, len = expArr.length; i < len; i++) {
            expStr[i] = String.valueOf(expArr[i]);
        }
        ArrayList<String> result = new ArrayList<>();

        String temp = "";
        for (int i = 0, len = expStr.length; i < len; i++) {
            // An operator flushes the pending operand and becomes its own token: "a*(b+2)" gives
            // [a, *, (, b, +, 2, )].
            if (mSymbol.contains(expStr[i])) {
                if (temp != "") {
                    result.add(temp);
                }
                result.add(expStr[i]);
                temp = "";
            } else if (mSpecialSymbol.contains(expStr[i]) && mSpecialSymbol.indexOf(expStr[i]) % 2 == 1) {
                //特殊符号
                temp += expStr[i];
                // A closing "]" ends the current token with its brackets included, so "[p]" is a
                // single token.
                result.add("" + temp);
                temp = "";
            } else {
                temp += expStr[i];
                // The final character flushes the pending operand, since no operator follows it to
                // do so.
                if (i == expStr.length - 1)
                    result.add(temp);
            }
        }
        return result;
    }

    public float eval(String exp,SpecialCommandExec specialCommandExec) {
        // Stored for handleSpecialSymbol, which evalPostfix calls while evaluating.
        mSpecialCommand = specialCommandExec;
        // Splitting and conversion run only on the first call for a given exact string; later
        // calls reuse the stored postfix list.
        ArrayList expression = (ArrayList) EXP_SPLIT_CACHE.get(exp);
        if(expression == null) {
            expression = infixToPostfix(split(exp));
            EXP_SPLIT_CACHE.put(exp,expression);
        }
        return evalPostfix(expression);
    }

    public interface SpecialCommandExec {
        public float handleSpecialCommand(String str);
    }
}
