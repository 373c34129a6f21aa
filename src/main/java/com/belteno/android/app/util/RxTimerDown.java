/*
 * Counts down whole seconds on a TextView for a payment deadline. RxDown builds an interval
 * stream, turns each tick into the seconds remaining and writes that on the main thread, then
 * shows a timeout message when the stream ends. Each call to RxDown starts a new, separate
 * countdown on the same view.
 */
package com.belteno.android.app.util;

import android.util.Log;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RxTimerDown {
    private long time;
    private TextView textView;

    public RxTimerDown(long time, TextView textView) {
        this.time = time;
        this.textView = textView;
    }

    public void RxDown() {
        // The first tick comes at once because the delay is 0, so the starting value shows without
        // waiting a second. take(time + 1) lets ticks 0 through time pass, so with time = 3 the
        // map below yields 3, 2, 1, 0 and then completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)//设置循环的总次数
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return time - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long value) {
                        textView.setText("请在" + value + "内完成支付");
                        Log.e("time",""+value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs right after the final 0 has been shown, because take completes as
                        // soon as its last item has passed.
                        textView.setText("订单超时！");
                    }
                });
    }
}
