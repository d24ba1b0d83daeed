/*
 * Stand-in for com.drake:autodispose (not served by any registry here): the one extension that
 * utils/Poller.kt calls. The Observable stops (is disposed) when the owner's lifecycle reaches
 * the given event.
 */
package com.drake.autodispose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

fun <T> Observable<T>.auto(
    owner: LifecycleOwner,
    event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
): Observable<T> {
    val stop = PublishSubject.create<Boolean>()
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, current: Lifecycle.Event) {
            if (current == event) {
                source.lifecycle.removeObserver(this)
                stop.onNext(true)
            }
        }
    })
    return takeUntil(stop)
}
