/*
 * Runs one of thirty small deferred jobs, selected by caseId, so that unrelated components can
 * post work to a handler, executor or async queue without a separate Runnable class for each. The
 * target is cast to the type its case needs, so the caseId and target supplied together must
 * agree. Some cases keep themselves going: 19 re-posts a new DispatchRunnable to drain a serial
 * executor one task per run, 21 reposts its release task, and the default case re-enqueues the
 * index backfill after each pass. Only case 14 reads the operation field.
 */
package app.task

import activity.DrawReporter
import activity.DrawnExecutor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiClient
import async.AsyncQueue
import async.TimerKind
import callbacks.OnResultListener
import channel.Codec
import channel.ReplyCallback
import checks.AssertUtil
import client.ClientImpl
import com.google.android.gms.tasks.Task
import com.unity3d.ads.InitializationListener
import com.unity3d.ads.core.domain.InternalLoadListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.unity3d.services.core.properties.SdkProperties
import core.TxnContext
import crash.KeyValueMap
import crash.UserDataStore
import effects.EffectOperation
import effects.EffectsController
import engine.EngineLoader
import errors.SelectorException
import exec.SerialExecutor
import helpers.CoroutineResultUtil
import index.Backfiller
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.platform.s_2
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import logging.LogUtil
import messaging.ChannelHandle
import model.KeysState
import model.LoaderHolder
import plugin.ListenerEntry
import plugin.Refresher
import plugin.SessionHolder
import sched.ClientScheduler
import selector.SelectorRequest
import store.ConfigStore
import store.OwnerTask
import store.RetryRunner
import stream.StreamStatus
import tasks.DelayedTask
import webview.BoundTask
import webview.InstanceApi
import webview.InstanceManager
import webview.RemoveResult
import webview.ReplyHandler
import webview.TrackedReference

class DispatchRunnable(val target: Any?, val caseId: Int) : Runnable {
    /**
     * Effect to apply in case 14; it stays null for every other case, since only the secondary
     * constructor assigns it.
     */
    private var operation: EffectOperation? = null

    /**
     * Pairs an EffectsController with its operation and fixes caseId at 14, the branch that
     * applies it.
     */
    constructor(target: EffectsController, operation: EffectOperation) : this(target, 14) {
        this.operation = operation
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (caseId) {
            // Marks the watch stream open and notifies its listener. A health-check timer is
            // started only if none is pending, so timers do not stack; it runs StreamTask(stream,
            // 1) after HEALTH_CHECK_DELAY.
            0 -> {
                val stream = (target as WatchHolder).stream as WatchStream
                val simpleName = stream.javaClass.simpleName
                LogUtil.logFormatted(simpleName, "(%x) Stream is open", 1, System.identityHashCode(stream))
                stream.state = StreamState.Open
                stream.listener.onOpen()
                if (stream.healthCheck == null) {
                    stream.healthCheck = stream.workerQueue.enqueueAfterDelay(
                        TimerKind.HEALTH_CHECK_TIMEOUT,
                        WatchStream.HEALTH_CHECK_DELAY,
                        StreamTask(stream, 1)
                    )
                }
            }
            // Online-state timeout: the timer reference is cleared first because it has now fired.
            // The tracker must still be in state 1 or the hard assert fails; after that a warning
            // is logged and state 3 is broadcast.
            1 -> {
                val tracker = target as OnlineStateTracker
                tracker.onlineStateTimer = null
                AssertUtil.hardAssert(
                    "Timer should be canceled if we transitioned to a different state.",
                    tracker.state == 1
                )
                val locale = Locale.ENGLISH
                tracker.logOfflineWarning("Backend didn't respond within 10 seconds\n")
                tracker.setAndBroadcastState(3)
            }
            // ON_PAUSE is sent only when no activity is resumed, and ON_STOP only when none is
            // started and a pause was already sent, so a stop never comes before a pause. For
            // example, resumedCounter 0 with startedCounter 1 yields only ON_PAUSE.
            2 -> {
                val owner = target as ProcessLifecycleOwner
                val registry = owner.registry
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            // Rethrows an internal failure, and this branch always throws. An OutOfMemoryError is
            // wrapped in a new OutOfMemoryError with a hint message and the original as its cause;
            // anything else is wrapped in a RuntimeException.
            3 -> {
                val cause = target as Throwable?
                if (cause is OutOfMemoryError) {
                    val error: Throwable = OutOfMemoryError(
                        "Firestore (25.1.4) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data."
                    )
                    error.initCause(cause)
                    throw error
                }
                throw RuntimeException("Internal error in Cloud Firestore (25.1.4).", cause)
            }
            // Must run on the queue's own thread. The task runs only if a scheduled future is
            // recorded, and markDone is called before the task runs.
            4 -> {
                val delayed = target as DelayedTask
                (delayed.queue as AsyncQueue).verifyIsCurrentThread()
                if ((delayed.scheduledFuture as ScheduledFuture<*>?) != null) {
                    delayed.markDone()
                    (delayed.task as Runnable).run()
                }
            }
            5 -> {
                // Runs the pending runnable once and then clears it, so a later post with no new
                // runnable does nothing.
                val executor = target as DrawnExecutor
                val runnable = executor.currentRunnable
                if (runnable != null) {
                    runnable.run()
                    executor.currentRunnable = null
                }
            }
            6 -> DrawReporter.report(target as DrawReporter)
            7 -> {
                target as PendingCall
            }
            8 -> UnityAdsImplementation.b(target as InternalLoadListener?)
            9 -> BiddingBaseManager.c(target as BiddingBaseManager?)
            10 -> ShowOperationState.a(target as ShowOperationState?)
            11 -> BannerView.a(target as BannerView?)
            12 -> ScarBannerContainer.a(target as ScarBannerContainer?)
            13 -> SdkProperties.e(target as InitializationListener?)
            14 -> {
                (target as EffectsController).applyChanges(operation)
            }
            15 -> {
                (target as ReplyCallback).reply(null)
            }
            16 -> {
                (target as s_2).g(false)
            }
            17 -> {
                (target as ConfigStore).run {
                    // Persists a changed user id. The value is read and its mark cleared while
                    // holding the reference's lock, and the write to the data store happens after
                    // the lock is released. An unmarked reference means nothing changed, so
                    // nothing is written.
                    val reference = configStore as AtomicMarkableReference<String?>
                    var persistCrashlyticsKeys = 0
                    var archivedCrashlyticsKeys: String? = null

                    synchronized(reference) {
                        val marked = reference.isMarked
                        if (marked) {
                            archivedCrashlyticsKeys = reference.reference
                            reference.set(archivedCrashlyticsKeys, false)
                            persistCrashlyticsKeys = 1
                        }
                    }
                    if (persistCrashlyticsKeys != 0) {
                        (dataStore as UserDataStore).writeUserId(sessionId as String, archivedCrashlyticsKeys)
                    }
                }
            }
            // Clears the queued write first. If the keys reference is marked, the map is copied
            // into an unmodifiable snapshot while holding both this object's lock and the map's
            // lock, and the mark is cleared. The snapshot is then written with isInternal after
            // the locks are released.
            18 -> {
                (target as KeysState).run {
                    (queuedWrite as AtomicReference<Any?>).set(null)

                    var persistCrashlyticsKeys: Map<String, String>? = null

                    synchronized(this) {
                        val keys = keysRef as AtomicMarkableReference<KeyValueMap?>
                        if (keys.isMarked) {
                            val keysReference = keys.reference as KeyValueMap
                            synchronized(keysReference) {
                                persistCrashlyticsKeys =
                                    Collections.unmodifiableMap(HashMap(keysReference.keys))
                            }
                            keys.set(keys.reference as KeyValueMap?, false)
                        }
                    }
                    if (persistCrashlyticsKeys != null) {
                        val store = owner as ConfigStore
                        (store.dataStore as UserDataStore).writeKeyData(
                            store.sessionId as String,
                            persistCrashlyticsKeys,
                            isInternal
                        )
                    }
                }
            }
            19 -> {
                (target as SerialExecutor).run {
                    // compareAndSet lets only one run proceed at a time. A run that loses the race
                    // does nothing, because the active run re-posts itself in finally while tasks
                    // remain. Each run executes at most one queued task, so three queued tasks
                    // take three posted runs.
                    if (running.compareAndSet(false, true)) {
                        try {
                            val runnable = tasks.poll() as Runnable?
                            runnable?.run()
                        } finally {
                            running.set(false)
                            if (!tasks.isEmpty()) {
                                executor.execute(DispatchRunnable(this, 19))
                            }
                        }
                    }
                }
            }
            20 -> {
                (((target as LoaderHolder).loader as EngineLoader).flutterJni as FlutterJNI).prefetchDefaultFontManager()
            }
            21 -> {
                // Releases collected instances on the Dart side, then schedules the next pass.
                (target as InstanceManager).run {
                    // Once stopped is set, the pass neither drains the queue nor reschedules,
                    // which ends the periodic release.
                    if (!stopped) {
                        while (true) {
                            // Drains every reference the garbage collector has enqueued, and skips
                            // references that have no recorded identifier.
                            val ref = referenceQueue.poll() as TrackedReference? ?: break

                            val id = identifiers.remove(ref) as Long?
                            if (id != null) {
                                // The id is dropped from both local maps before the
                                // removeStrongReference channel message is sent, and the channel
                                // reply goes to a ReplyHandler holding a RemoveResult for that id.
                                weakInstances.remove(id)
                                strongInstances.remove(id)
                                val longValue: Long = id
                                val api = finalizationListener.value as InstanceApi
                                val result = RemoveResult(longValue)
                                ChannelHandle(
                                    api.messenger,
                                    "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                                    InstanceApi.codec.value as Codec,
                                    null,
                                    1
                                ).send(CoroutineResultUtil.listOf(id), ReplyHandler(result, 0))
                            }
                        }
                        // Schedules the next pass after releaseDelay, and only while not stopped.
                        handler.postDelayed(releaseTask, releaseDelay)
                    }
                }
            }
            22 -> {
                (target as OnResultListener).onResult(null)
            }
            // Runs one transaction attempt: a fresh TxnContext over the remote datastore is passed
            // to the update function. Its completion is handled on the async queue's executor by
            // CompletionHandler case 24, which receives the same runner and context.
            23 -> {
                val runner = target as RetryRunner
                val remote = runner.remote as RemoteHandle
                val args = TxnContext(remote.datastore)
                ((runner.update as UpdateFunction).apply(args) as Task<Any?>).addOnCompleteListener(
                    (runner.queue as AsyncQueue).executor,
                    CompletionHandler(24, runner, args)
                )
            }
            24 -> {
                (target as SessionHolder).run {
                    // Closes the session only if its stream has neither finished nor failed, then
                    // clears pending in every case.
                    val current = session
                    if (current != null) {
                        val status = current.status as StreamStatus
                        if (!status.finished && !status.failed) {
                            current.close()
                        }
                    }
                    pending = null
                }
            }
            25 -> {
                (target as Refresher).refresh()
            }
            26 -> {
                // Posts OwnerTask case 16 for the entry's owner on that owner's dispatcher instead
                // of running it here.
                val owner = (target as ListenerEntry).owner
                owner.dispatcher.post(OwnerTask(owner, 16))
            }
            // Reports a selector launch failure to the request's callback as a SelectorException.
            27 -> {
                (target as SelectorRequest).callback().onError(
                    SelectorException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.")
                )
            }
            // Wraps the handle in BoundTask case 23 and submits it to the handle's client.
            28 -> {
                val handle = target as ChannelHandle
                val client = handle.delegate as ApiClient
                val task = BoundTask(handle, 23)
                (client as ClientImpl).submit(task)
            }
            else -> {
                // Default case: runs one backfill pass in a transaction named "Backfill Indexes"
                // and logs how many documents it wrote. It then stores the handle of the next
                // pass, enqueued after BACKFILL_DELAY with caseId 29, so the backfill repeats on
                // that interval.
                val scheduler = target as ClientScheduler
                val backfiller = scheduler.backfiller as Backfiller
                val written = backfiller.persistence.runInTransaction("Backfill Indexes", BoundTask(backfiller, 24)) as Int
                LogUtil.logFormatted("IndexBackfiller", "Documents written: %s", 1, written)
                val delay = Backfiller.BACKFILL_DELAY
                scheduler.scheduledTask = (scheduler.delegate as AsyncQueue).enqueueAfterDelay(
                    TimerKind.INDEX_BACKFILL,
                    delay,
                    DispatchRunnable(scheduler, 29)
                )
            }
        }
    }
}
