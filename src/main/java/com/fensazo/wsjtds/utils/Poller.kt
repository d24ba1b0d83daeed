/*
 * Builds RxJava tick streams that fire every delay seconds, stop with the host's lifecycle through
 * auto, and deliver on Android's main thread. The fragment and activity versions choose endless or
 * counted ticking the same way. They differ only in the lifecycle binding: the fragment passes
 * ON_PAUSE, while the activity uses auto's default.
 */
package com.fensazo.wsjtds.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.drake.autodispose.auto
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * 启动一个轮询器, 在主线程接收结果, 并自动在页面暂停时取消
 * @param delay 轮询时间间隔,单位秒
 * @param count 轮询次数，0为无限轮询
 */
fun Fragment.poll(delay: Long, count: Long = 0): Observable<Long> {
    val result: Observable<Long>
    // A zero count means endless ticks 0, 1, 2…. Otherwise intervalRange emits exactly count
    // values and then completes. For example, delay 2 and count 3 emit 0, 1 and 2 at 2, 4 and 6
    // seconds.
    if (count == 0L) {
        result =
            Observable.interval(delay, delay, TimeUnit.SECONDS)
                .auto(this, Lifecycle.Event.ON_PAUSE).observeOn(AndroidSchedulers.mainThread())
    } else {
        result =
            Observable.intervalRange(0L, count, delay, delay, TimeUnit.SECONDS)
                .auto(this, Lifecycle.Event.ON_PAUSE).observeOn(AndroidSchedulers.mainThread())
    }
    return result;
}

/**
 * This is the same as the fragment version, except auto(this) gets no explicit lifecycle event.
 */
fun AppCompatActivity.poll(delay: Long, count: Long = 0): Observable<Long> {
    val result: Observable<Long>
    if (count == 0L) {
        result =
            Observable.interval(delay, delay, TimeUnit.SECONDS).auto(this)
                .observeOn(AndroidSchedulers.mainThread())
    } else {
        result =
            Observable.intervalRange(0L, count, delay, delay, TimeUnit.SECONDS)
                .auto(this).observeOn(AndroidSchedulers.mainThread())
    }
    return result;
}
