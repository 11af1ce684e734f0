/*
 * Holds the language codes both translator screens index by spinner position; position 0 is the
 * default source and position 1 the default target.
 */
package com.telvatro.compass_mapnavigation.translator;

import java.util.Arrays;
import java.util.List;

public class GlobalVars {
    /** Same order and length as R.array.language_names, the spinners' entries. */
    public static List<String> LANGUAGE_CODES = Arrays.asList(
            "en", "fr", "de", "es", "it", "pt", "ru", "ar", "hi", "zh", "ja", "ko", "tr");
}
