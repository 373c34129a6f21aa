/* Stand-in for TinyPinyin PinyinDict: words whose reading differs from the character rule, each
   mapped to the initial letters of its syllables. */
package com.github.promeg.pinyinhelper;

import java.util.Map;

public interface PinyinDict {

    Map<String, String> mapping();
}
