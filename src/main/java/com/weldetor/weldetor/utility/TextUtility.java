/*
 * Splits a string around a regex separator with optional whitespace on either side, and returns
 * null instead of throwing when the split fails.
 */
package com.weldetor.weldetor.utility;

import java.util.Arrays;
import java.util.List;

/**
 * Utility class used to manipulate strings
 */
public class TextUtility {


    public List<String> emranSpliter(String MainString, String Splitvalue) {
        List<String> StringList = null;
        try {
            StringList = Arrays.asList(MainString.split("\\s*" + Splitvalue
                    + "\\s*"));
        } catch (Exception e) {
        }
        return StringList;
    }
}
