/* Stand-in for TinyPinyin's Chinese city lexicon: the city names whose first character reads
   otherwise than the character rule gives, and the first characters of city names that lie outside
   GB2312 level 1, each with the initial letters of their pinyin. */
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CnCityDict implements PinyinDict {

    private static final String[] WORDS = {
            "重庆", "CQ", "单县", "SX", "蚌埠", "BB", "六安", "LA", "乐亭", "LT", "长治", "CZ",
            "亳", "B", "衢", "Q", "漯", "L", "儋", "D", "泸", "L", "濮", "P", "邳", "P", "婺", "W",
            "莆", "P", "郴", "C", "忻", "X", "滦", "L", "睢", "S", "涿", "Z", "鄱", "P", "邛", "Q",
            "阆", "L", "崂", "L", "嵊", "S", "鄞", "Y", "邕", "Y", "涪", "F", "汨", "M", "醴", "L",
            "郾", "Y", "蓟", "J", "岷", "M", "岫", "X", "溧", "L", "沭", "S", "邗", "H", "湄", "M",
            "麒", "Q", "磐", "P", "泗", "S", "嵩", "S", "讷", "N", "珲", "H", "桦", "H", "洮", "T",
            "沅", "Y", "濉", "S", "浠", "X", "鄯", "S", "璧", "B", "邡", "F", "珙", "G", "岢", "K",
    };

    private static volatile CnCityDict sInstance;

    private final Map<String, String> mapping;

    private CnCityDict() {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < WORDS.length; i += 2) {
            m.put(WORDS[i], WORDS[i + 1]);
        }
        mapping = Collections.unmodifiableMap(m);
    }

    public static CnCityDict getInstance(Context context) {
        if (sInstance == null) {
            synchronized (CnCityDict.class) {
                if (sInstance == null) {
                    sInstance = new CnCityDict();
                }
            }
        }
        return sInstance;
    }

    @Override
    public Map<String, String> mapping() {
        return mapping;
    }
}
