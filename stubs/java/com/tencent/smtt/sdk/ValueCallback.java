/* Stand-in for the Tencent X5 ValueCallback: receives a value later, as the platform's does. */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
