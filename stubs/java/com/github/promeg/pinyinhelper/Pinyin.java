/* Stand-in for TinyPinyin Pinyin: gives each Chinese character the initial letter (upper case) of its
   pinyin, which is all the callers use (city index letters). GB2312 level-1 characters are placed by
   their GB2312 code between the first characters of the pinyin-initial blocks; words and
   characters a configured PinyinDict lists take the dictionary's letters. */
package com.github.promeg.pinyinhelper;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Pinyin {

    private static final String BLOCK_FIRSTS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final int LEVEL1_END = 0xD7F9;
    private static final Charset GB2312 = Charset.forName("GB2312");
    private static final int[] BOUNDS = new int[BLOCK_FIRSTS.length()];

    static {
        for (int i = 0; i < BOUNDS.length; i++) {
            BOUNDS[i] = gbCode(BLOCK_FIRSTS.charAt(i));
        }
    }

    private static volatile Map<String, String> sWords = new HashMap<>();
    private static volatile int sLongestWord;

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        Map<String, String> words = new HashMap<>();
        int longest = 0;
        if (config != null) {
            for (PinyinDict dict : config.dicts) {
                Map<String, String> m = dict.mapping();
                if (m == null) {
                    continue;
                }
                for (Map.Entry<String, String> e : m.entrySet()) {
                    words.put(e.getKey(), e.getValue());
                    longest = Math.max(longest, e.getKey().length());
                }
            }
        }
        sWords = words;
        sLongestWord = longest;
    }

    public static boolean isChinese(char c) {
        return (c >= 0x4E00 && c <= 0x9FA5) || c == '\u3007';
    }

    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        String mapped = sWords.get(String.valueOf(c));
        if (mapped != null) {
            return mapped;
        }
        int code = gbCode(c);
        if (code < BOUNDS[0] || code > LEVEL1_END) {
            return String.valueOf(c);
        }
        int i = BOUNDS.length - 1;
        while (code < BOUNDS[i]) {
            i--;
        }
        return String.valueOf(INITIALS.charAt(i));
    }

    public static String toPinyin(String str, String separator) {
        if (str == null || str.length() == 0) {
            return str;
        }
        List<String> parts = new ArrayList<>();
        Map<String, String> words = sWords;
        int i = 0;
        while (i < str.length()) {
            String word = null;
            for (int len = Math.min(sLongestWord, str.length() - i); len > 1; len--) {
                String candidate = str.substring(i, i + len);
                if (words.containsKey(candidate)) {
                    word = candidate;
                    break;
                }
            }
            if (word != null) {
                for (char letter : words.get(word).toCharArray()) {
                    parts.add(String.valueOf(letter));
                }
                i += word.length();
            } else {
                parts.add(toPinyin(str.charAt(i)));
                i++;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < parts.size(); k++) {
            if (k > 0 && separator != null) {
                sb.append(separator);
            }
            sb.append(parts.get(k));
        }
        return sb.toString();
    }

    private static int gbCode(char c) {
        byte[] b = String.valueOf(c).getBytes(GB2312);
        if (b.length < 2) {
            return 0;
        }
        return ((b[0] & 0xff) << 8) | (b[1] & 0xff);
    }

    public static final class Config {

        private final List<PinyinDict> dicts = new ArrayList<>();

        Config() {
        }

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
