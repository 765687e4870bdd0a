/*
 * Base for condition-carrying commands: subclasses pass their command type up, and fillJudge
 * splits a judge string such as "a>=b" into left value, operator and right value using the four
 * operator characters in SYMBOL.
 */
package theme_engine.script.CommandParser;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public abstract class judgeCommand extends Command{
	public String mJudge;
	
	public String mOpt;
	public String mValue1;
	public String mValue2;
	
	/**
	 * Holds boxed Character values, so the char lookups in fillJudge autobox and match.
	 */
	public static final Set SYMBOL = new HashSet();
	static{
		SYMBOL.add('>');
		SYMBOL.add('<');
		SYMBOL.add('=');
		SYMBOL.add('!');
	}
	
	protected judgeCommand(int type){
		super(type);
	}

/**
 * Characters before the first operator character go to mValue1, each run of operator characters
 * builds mOpt, and from the first later non-operator the rest of the string is mValue2; "a >= b"
 * gives "a ", ">=", " b", spaces kept. Without an operator only mJudge is set.
 */
protected static void fillJudge(judgeCommand jc, String judgeContent){
	if(!TextUtils.isEmpty(judgeContent)){
		StringBuffer opt = new StringBuffer();
		StringBuffer v1 = new StringBuffer();
		StringBuffer v2 = new StringBuffer();
		boolean opting = false;
		for(int i=0;i<judgeContent.toCharArray().length;i++){
			if(SYMBOL.contains(judgeContent.toCharArray()[i])){
				opting = true;
				opt.append(judgeContent.toCharArray()[i]);
			}else{
				if(opting){
					v2.append(judgeContent.substring(i));
					break;
				}else{
					v1.append(judgeContent.toCharArray()[i]);
				}
			}
		}
		
		jc.mJudge = judgeContent;
		if(opting){
			jc.mOpt = opt.toString();
			jc.mValue1 = v1.toString();
			jc.mValue2 = v2.toString();
		}
	}
}
}
