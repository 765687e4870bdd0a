/*
 * Holds one typed script value. mType says which value field is meaningful, and each value also
 * has an mOrigin field that receives the same input at construction. Values come from the typed
 * constructors, or from a type name plus text parsed by typeHandle, which also handles sized
 * arrays. TypetoString maps a type code back to its name, and clone gives a field-by-field copy.
 */
package theme_engine.script.CommandParser;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * 参数实体
 */
public class ParameterObject implements Cloneable {
    /**
     * Type codes kept in mType; each one pairs with one of the names below.
     */
    public static final int FLOAT_TYPE = 0;
    public static final int BOOLEAN_TYPE = 1;
    public static final int INT_TYPE = 2;
    public static final int OBJECT_TYPE = 3;
    public static final int STRING_TYPE = 4;
    public static final int FLOAT_ARRAY_TYPE = 5;
    public static final int INT_ARRAY_TYPE = 6;
    public static final int REF_TYPE = 7;
    public static final int LONG_TYPE = 8;


    public static final String FLOAT = "float";
    public static final String BOOLEAN = "boolean";
    public static final String INT = "int";
    public static final String OBJECT = "object";
    public static final String STRING = "string";
    public static final String FLOAT_ARRAY = "float[]";
    public static final String INT_ARRAY = "int[]";
    public static final String REF = "ref";
    public static final String LONG = "long";


    /**
     * Current values. A constructor sets only the field for its type; the other fields keep Java
     * defaults.
     */
    public float mFValue;
    public boolean mBValue;
    public Object mOValue;
    public String mSValue;
   public float[] mFAValue;
    public int[] mIAValue;
    public int mType;
    public long mLValue;

    public float mOriginFValue;
    public boolean mOriginBValue;
    public Object mOriginOValue;
    public String mOriginSValue;
    public float[] mOriginFAValue;
    public int[] mOriginIAValue;
    public long mOriginLValue;

    public ParameterObject(int type, Object o) {
        mType = type;
        mOValue = o;
        mOriginOValue = o;
    }

    public ParameterObject(float f) {
        mType = FLOAT_TYPE;
        mFValue = f;
        mOriginFValue = f;
    }

    public ParameterObject(boolean b) {
        mType = BOOLEAN_TYPE;
        mBValue = b;
        mOriginBValue = b;
    }

    /**
     * Integers are stored as floats in mFValue, as typeHandle also does for "int", so 7 becomes
     * 7.0f.
     */
    public ParameterObject(int i) {
        mType = INT_TYPE;
        mFValue = i;
        mOriginFValue = i;
    }


    public ParameterObject(String s) {
        mType = STRING_TYPE;
        mSValue = s;
        mOriginSValue = s;
    }


    /**
     * Here both fields reference the same array. typeHandle, by contrast, allocates separate
     * current and origin arrays.
     */
    public ParameterObject(float[] fa) {
        mType = FLOAT_ARRAY_TYPE;
        mFAValue = fa;
        mOriginFAValue = fa;
    }

    public ParameterObject(int[] fa) {
        mType = INT_ARRAY_TYPE;
        mIAValue = fa;
        mOriginIAValue = fa;
    }

    public ParameterObject(long l) {
        mType = LONG_TYPE;
        mLValue = l;
        mOriginLValue = l;
    }


    /**
     * Maps a code back to its name, for example 5 gives "float[]". Any code outside 0 to 8 throws
     * a RuntimeException.
     */
    public static String TypetoString(int type){
        String resultType = "";
        switch (type){
            case OBJECT_TYPE:
                resultType =  OBJECT;
                break;
            case STRING_TYPE:
                resultType =  STRING;
                break;
            case INT_TYPE:
                resultType =  INT;
                break;
            case BOOLEAN_TYPE:
                resultType =  BOOLEAN;
                break;
            case FLOAT_TYPE:
                resultType =  FLOAT;
                break;
            case INT_ARRAY_TYPE:
                resultType =  INT_ARRAY;
                break;
            case FLOAT_ARRAY_TYPE:
                resultType =  FLOAT_ARRAY;
                break;
            case REF_TYPE:
                resultType =  REF;
                break;
            case LONG_TYPE:
                resultType =  LONG;
                break;
            default:
                throw new RuntimeException("TypetoString fail!");
        }
        return resultType;
    }

    public ParameterObject(String type, String value) {
        typeHandle(type, value);
    }

    /**
     * Compares the name exactly against float, boolean, int, string, ref and long, in that order,
     * and then treats any name containing "[" as an array. A name matching none of these sets
     * nothing, so mType stays at 0, which is FLOAT_TYPE. Malformed numbers throw
     * NumberFormatException from the parse calls.
     */
    private void typeHandle(String type, String value) {
        if(type.equals(FLOAT)) {
            mType = FLOAT_TYPE;
            mFValue = Float.parseFloat(value);
            mOriginFValue = mFValue;
        }else if(type.equals(BOOLEAN)){
            mType = BOOLEAN_TYPE;
            mBValue = Boolean.parseBoolean(value);
            mOriginBValue = mBValue;
        }else if (type.equals(INT)){
            mType = INT_TYPE;
            // Parsed with parseFloat, so an int value such as "2.5" is accepted and kept as 2.5.
            mFValue = Float.parseFloat(value);
            mOriginFValue = mFValue;
        }else if(type.equals(STRING)){
            mType = STRING_TYPE;
            mSValue = value;
            mOriginSValue = mSValue;
        }else if(type.equals(REF)){
            mType = REF_TYPE;
            mSValue = value;
            mOriginSValue = mSValue;
        }else if(type.equals(LONG)){
            mType = LONG_TYPE;
            mLValue = Long.parseLong(value);
            mOriginLValue = mLValue;
        }else if(type.contains("[")){
            // An optional length sits between the brackets. "float[3]" gives start 5, end 7,
            // lengthStr "3", typeStr "float[]" and length 3, while "float[]" leaves length at 0.
            int start = type.indexOf("[");
            int end = type.indexOf("]");
            String lengthStr = "";
            if(start+1 != end){
                lengthStr = type.substring(start+1,end);
            }
            String typeStr = type.replace(lengthStr,"");
            int length = 0;
            if(lengthStr != null && !lengthStr.equals("")){
                length = Integer.parseInt(lengthStr);
            }
            if(typeStr.equals(FLOAT_ARRAY)){
               mType = FLOAT_ARRAY_TYPE;
               // A value that is empty or has no comma is not parsed, so "float[3]" with value "1"
               // yields three zeros.
               if(TextUtils.isEmpty(value) || value.indexOf(",") == -1){
                   mFAValue = new float[length];
                   mOriginFAValue = new float[length];
               }else {
                   String[] valueStr = value.split(",");
                   // Without a declared length, the element count sets the length. With one, extra
                   // elements are dropped and missing ones stay 0: "float[3]" with "1,2" gives
                   // {1,2,0}, and "float[2]" with "1,2,3" gives {1,2}.
                   if(length <= 0){
                       length = valueStr.length;
                   }
                   mFAValue = new float[length];
                   mOriginFAValue = new float[length];
                   for (int i = 0; i < Math.min(length, valueStr.length); i++) {
                       mFAValue[i] = Float.parseFloat(valueStr[i]);
                       mOriginFAValue[i] = mFAValue[i];
                   }
               }
            }else if(typeStr.equals(INT_ARRAY)){
                mType = INT_ARRAY_TYPE;
                if(TextUtils.isEmpty(value) || value.indexOf(",") == -1){
                    mIAValue = new int[length];
                    mOriginIAValue = new int[length];
                }else {
                    String[] valueStr = value.split(",");
                    if(length <= 0){
                        length = valueStr.length;
                    }
                    mIAValue = new int[length];
                    mOriginIAValue = new int[length];
                    for (int i = 0; i < Math.min(length, valueStr.length); i++) {
                        // Hex colour elements are rewritten for Color.parseColor, so "0xFF0000"
                        // becomes "#FF0000". Other elements go through Integer.parseInt.
                        if(valueStr[i].startsWith("0x")){
                            value = valueStr[i].replace("0x", "#");
                            mIAValue[i] = Color.parseColor(value);
                            mOriginIAValue[i] = mIAValue[i];
                        }else{
                            mIAValue[i] = Integer.parseInt(valueStr[i]);
                            mOriginIAValue[i] = mIAValue[i];
                        }
                    }
                }
            }
        }

    }

    /**
     * Object.clone copies fields shallowly, so the copy shares arrays and mOValue with the
     * original. If cloning throws, the trace is printed and null is returned.
     */
    @Override
    public Object clone() {
        ParameterObject obj = null;
        try {
            obj = (ParameterObject) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
