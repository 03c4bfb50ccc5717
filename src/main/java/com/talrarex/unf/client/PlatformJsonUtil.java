/*
 * Builds the JSON request strings that are passed to the function interface (API.checkApi uses it
 * this way) and parses JSON back into UNF_JSON. The put methods append values to one list per
 * type, keeping the call order within each type. getJsonString wraps all seven lists in a
 * UNF_JSON, serializes it with Gson and then empties them, so one instance can build several
 * requests in turn. Every single-value put returns true. The array forms return false and add
 * nothing when given null.
 */
package com.talrarex.unf.client;

import com.google.gson.Gson;

import java.util.ArrayList;

public class PlatformJsonUtil {
    private static volatile PlatformJsonUtil instance = null;
    /**
     * Holds a value only while getJsonString is running; it is null again before that method
     * returns.
     */
    UNF_JSON unf_json = null;
    private ArrayList<Integer> intList =new ArrayList<Integer>();
    private ArrayList<Long> longList =new ArrayList<Long>();
    private ArrayList<Double> doubleList =new ArrayList<Double>();
    private ArrayList<Float> floatList =new ArrayList<Float>();
    private ArrayList<Boolean> booleanList =new ArrayList<Boolean>();
    private ArrayList<String> stringList =new ArrayList<String>();
    private ArrayList<Byte> byteList =new ArrayList<Byte>();

    public String getJsonString() {
        unf_json = new UNF_JSON(intList, longList, doubleList, floatList, booleanList, stringList, byteList);
        Gson gson = new Gson();
        // Serialization runs before the lists are cleared, so the string holds exactly the values
        // put since the last build or clean.
        String jsonString = gson.toJson(unf_json);
        unf_json = null;
        intList.clear();
        longList.clear();
        doubleList.clear();
        floatList.clear();
        booleanList.clear();
        stringList.clear();
        byteList.clear();
        return jsonString;
    }

    /**
     * Drops pending values without producing a string, for example to abandon a partly built
     * request.
     */
    public void cleanJsonData() {
        intList.clear();
        longList.clear();
        doubleList.clear();
        floatList.clear();
        booleanList.clear();
        stringList.clear();
        byteList.clear();
    }

    /**
     * Does not read or change the pending lists; malformed input makes Gson throw
     * JsonSyntaxException.
     */
    public UNF_JSON getJsonObj(String jsonStr) {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, UNF_JSON.class);
    }

    public boolean putInt(int param) {
        intList.add(param);
        return true;
    }

    /**
     * Appends in array order after any earlier ints: putInt(new int[]{1,2}) then putInt(3) leaves
     * intList as [1,2,3]. An empty array returns true and adds nothing.
     */
    public boolean putInt(int[] param) {
        if(param == null)
            return false;
        for(int i = 0; i < param.length; i++) {
            intList.add(param[i]);
        }
        return true;
    }

    public boolean putLong(long param) {
        longList.add(param);
        return true;
    }

    public boolean putLong(long[] param) {
        if(param == null)
            return false;
        for(int i = 0; i < param.length; i++) {
            longList.add(param[i]);
        }
        return true;
    }

    public boolean putDouble(double param) {
        doubleList.add(param);
        return true;
    }

    public boolean putDouble(double[] param) {
        if(param == null)
            return false;
        for(int i = 0; i < param.length; i++) {
            doubleList.add(param[i]);
        }
        return true;
    }

    public boolean putFloat(float param) {
        floatList.add(param);
        return true;
    }

    public boolean putFloat(float[] param) {
        if(param == null)
            return false;
        for(int i = 0; i < param.length; i++) {
            floatList.add(param[i]);
        }
        return true;
    }

    public boolean putBool(boolean param) {
        booleanList.add(param);
        return true;
    }

    public boolean putBool(boolean[] param) {
        if(param == null)
            return false;
        for(int i = 0; i < param.length; i++) {
            booleanList.add(param[i]);
        }
        return true;
    }

    /**
     * Unlike the array form, this adds a null argument to the list instead of rejecting it.
     */
    public boolean putString(String param) {
        stringList.add(param);
        return true;
    }

    public boolean putString(String[] param) {
        if(param == null)
            return false;
        for(int i = 0; i < param.length; i++) {
            stringList.add(param[i]);
        }
        return true;
    }
    public boolean putByte(byte param) {
        byteList.add(param);
        return true;
    }

    /**
     * Each byte is boxed separately, so Gson writes the bytes as a JSON array of numbers.
     */
    public boolean putByte(byte[] param) {
        if(param == null)
            return false;
        for(int i = 0; i < param.length; i++) {
            byteList.add(param[i]);
        }
        return true;
    }
}
