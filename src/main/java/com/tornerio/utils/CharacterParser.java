/*
 * One shared, stateless instance converts text to pinyin character by character.
 */
package com.tornerio.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Turns Chinese text into pinyin for sorting by initial letter (pinyin4j).
 */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();

    private CharacterParser() {
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * Each Chinese character becomes the first of its pinyin readings without the tone digit;
     * other characters are kept. "张三a" gives "zhangsana".
     */
    public String toPinyin(String text) {
        // Null gives an empty string, so callers can sort without a null check.
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            // pinyin4j gives null for characters that are not Chinese, and those are kept as they
            // are.
            if (readings != null && readings.length > 0) {
                // Readings carry a tone digit, such as zhang1; removing digits leaves zhang.
                sb.append(readings[0].replaceAll("[0-9]", ""));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
