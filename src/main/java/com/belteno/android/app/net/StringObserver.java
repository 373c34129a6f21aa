package com.belteno.android.app.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the reply body as text in onSuccess; transport errors and exceptions thrown by
 * onSuccess go to onFaild.
 */
public abstract class StringObserver implements Observer<String> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String result) {
        try {
            onSuccess(result);
        } catch (Exception e) {
            onFaild(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFaild(e);
    }

    protected abstract void onSuccess(String result) throws Exception;

    protected abstract void onFaild(Throwable e);
}
