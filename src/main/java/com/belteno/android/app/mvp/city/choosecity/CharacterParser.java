/*
 * A lazily created shared instance maps each char of a string on its own. ASCII passes through.
 * Any other char is encoded as GB2312, and its two bytes become a row-and-cell number that is
 * looked up in ascending ranges. The output is always as long as the input.
 */
package com.belteno.android.app.mvp.city.choosecity;

import java.nio.charset.Charset;

/**
 * Spells Chinese text by the initial of each character's pinyin, read from the character's place
 * in GB2312, whose first level is ordered by pinyin. Other characters are kept as they are.
 */
public class CharacterParser {
    private static final int[] AREA_START = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] INITIALS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
    private static final Charset GB2312 = Charset.forName("GB2312");
    private static CharacterParser instance;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            buffer.append(initial(chs.charAt(i)));
        }
        return buffer.toString();
    }

    private char initial(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // A char that GB2312 cannot encode comes out as a single replacement byte and is returned
        // unchanged.
        if (bytes.length < 2) {
            return c;
        }
        // Each byte minus 0xa0 gives a row and a cell; for example, bytes 0xB0,0xA1 give 16*100+1
        // = 1601, the first range start, so the result is 'a'.
        int code = ((bytes[0] & 0xff) - 0xa0) * 100 + ((bytes[1] & 0xff) - 0xa0);
        // There are 23 initials against 24 bounds, so AREA_START[i + 1] stays in range; codes
        // below 1601 or from 5590 upward match no range and the char is returned as is.
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= AREA_START[i] && code < AREA_START[i + 1]) {
                return INITIALS[i];
            }
        }
        return c;
    }
}
