/* Stand-in for Treasure's default converter factory: values are kept as JSON through fastjson. */
package com.baoyz.treasure;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

public class JsonConverterFactory implements Converter.Factory {

    @Override
    public <F> Converter<F, String> fromType(Type type) {
        return new Converter<F, String>() {
            @Override
            public String convert(F value) {
                return value == null ? null : JSON.toJSONString(value);
            }
        };
    }

    @Override
    public <T> Converter<String, T> toType(final Type type) {
        return new Converter<String, T>() {
            @Override
            public T convert(String value) {
                if (value == null) {
                    return null;
                }
                return JSON.parseObject(value, type);
            }
        };
    }
}
