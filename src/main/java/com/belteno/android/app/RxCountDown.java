/*
 * Counts down from an interval that ticks on the computation scheduler and is observed on the main
 * thread; each tick is subtracted from the clamped start to give the seconds remaining.
 */
package com.belteno.android.app;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Emits time, time - 1, ... 0 once a second on the main thread.
 */
public class RxCountDown {

    public static Observable<Integer> countdown(int time) {
        // Negative input clamps to 0. take(countTime + 1) stops after 0, so time 3 emits 3, 2, 1,
        // 0 and completes, while 0 emits a single 0.
        final int countTime = time < 0 ? 0 : time;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        return countTime - increaseTime.intValue();
                    }
                })
                .take(countTime + 1);
    }
}
