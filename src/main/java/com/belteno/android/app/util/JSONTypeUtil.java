/*
 * Classifies a string as a JSON object, a JSON array or neither by its first character alone; the
 * rest of the text is not checked.
 */
package com.belteno.android.app.util;

import android.text.TextUtils;

public class JSONTypeUtil {

	public enum JSON_TYPE
	{
		JSON_TYPE_OBJECT,
		JSON_TYPE_ARRAY,
		JSON_TYPE_ERROR
	};

	public static JSON_TYPE getJSONType(String str)
	{
		JSON_TYPE json_type = null;
		// TextUtils.isEmpty is true for both null and "", so neither reaches substring and both
		// return JSON_TYPE_ERROR.
		if(TextUtils.isEmpty(str))
		{
			json_type = JSON_TYPE.JSON_TYPE_ERROR;
		}
		else
		{
			final char[] strChar = str.substring(0,1).toCharArray();
			final char firstChar = strChar[0];
			// Every non-empty input is logged at error level with its first character.
			LogUtil.e("getJSONType"," firstChar = "+firstChar);
			// No trimming is done, so "{}" gives OBJECT, " {}" gives ERROR, "[1,2]" gives ARRAY,
			// and even "{oops" gives OBJECT.
			if(firstChar == '{')
			{
				json_type = JSON_TYPE.JSON_TYPE_OBJECT;
			}
			else if(firstChar == '[')
			{
				json_type = JSON_TYPE.JSON_TYPE_ARRAY;
			}
			else
			{
				json_type = JSON_TYPE.JSON_TYPE_ERROR;
			}
		}
		return json_type;
	}
}
