/*
 * Runs one of six deferred callbacks, chosen by kind, so that a caller can post work carrying up
 * to three values (source, arg and payload) to an executor or handler as a single Runnable. Each
 * branch casts source and payload to the types its case expects and reads arg as a plain int, so
 * the kind given at construction must match the objects supplied or the cast fails when run is
 * called. Instances keep no state beyond these constructor values, and branches share nothing
 * between runs.
 */
package app.task

import activity.ActivityRegistry
import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.content.IntentSender
import android.util.Log
import com.google.firebase.firestore.FirebaseFirestore
import com.unity3d.ads.InitializationListener
import com.unity3d.services.core.properties.SdkProperties
import contracts.SyncResult
import core.ClientCore
import core.CoreTask
import events.EventSource
import logging.LogUtil
import pigeon.AppRequest
import pigeon.FirestoreLookup
import replies.VoidResult
import results.CallbackEntry
import results.ResultRegistry
import sched.ClientScheduler
import settings.CacheSettings
import settings.FirestoreClient
import settings.PersistentCache
import sink.Dispatcher
import types.TtsTypeUtil
import util.Slot

class CallbackRunnable(val source: Any?, val arg: Int, val kind: Int, val payload: Any?) :
    Runnable {
    /**
     * Delivers a message received on a watch stream, where arg selects the handler: 1 routes the
     * payload to onFirst and any other value routes it to onNext, so a caller posting the first
     * message of a stream must pass 1.
     */
    private fun runStreamReceived() {
        (source as WatchHolder).let { holder ->
            arg.let { argValue ->
                payload.let { message ->
                    val stream = holder.stream as WatchStream
                    // Formatting is skipped unless debug logging is on, so the stream hash and
                    // payload are only formatted when they will be written.
                    if (LogUtil.isDebugEnabled()) {
                        LogUtil.logFormatted(
                            stream.javaClass.simpleName,
                            "(%x) Stream received (%s): %s",
                            1,
                            System.identityHashCode(stream),
                            argValue,
                            message
                        )
                    }
                    if (argValue == 1) {
                        stream.onFirst(message)
                    } else {
                        stream.onNext(message)
                    }
                }
            }
        }
    }

    /**
     * Hands an activity result to its registered callback, keyed by the request code in arg; if no
     * key is registered for that code, the result is dropped.
     */
    private fun runDeliverResult() {
        val nVar: ResultRegistry = source as ActivityRegistry
        arg.let { argValue ->
            (payload as SyncResult).value.let { payload ->
                val fVar = nVar.requestKeys.get(argValue) as String?

                if (fVar != null) {
                    val fVar2 = nVar.keyCallbacks.get(fVar) as CallbackEntry?

                    if ((fVar2?.callback) == null) {
                        nVar.pendingResults.remove(fVar)
                        nVar.parsedResults.put(fVar, payload)
                    } else {
                        val bVar = fVar2.callback
                        // Delivery happens only if the key was in launchedKeys, and removing it
                        // here means a second result for the same launch is ignored.
                        if (nVar.launchedKeys.remove(fVar)) {
                            bVar.onActivityResult(payload)
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns a failure to send an IntentSender request into a RESULT_CANCELED result for request
     * code arg. The exception travels as an extra on an Intent with the intent-sender action, so
     * it reaches callers through the normal result path.
     */
    private fun runDeliverSendError() {
        val nVar: ResultRegistry = source as ActivityRegistry
        arg.let { argValue ->
            val e =
                (payload as IntentSender.SendIntentException)
            nVar.dispatchResult(
                argValue, RESULT_CANCELED,
                Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
            )
        }
    }

    private fun runInitializationFailed() {
        SdkProperties.d(source as InitializationListener?, arg, payload as String?)
    }

    /**
     * Handles a persistent cache index manager request, where arg is mapped by
     * TtsTypeUtil.ordinal. A value of 0 enables automatic index creation, 1 disables it, 2
     * enqueues a CoreTask on the client core's queue, and any other value does nothing. The reply
     * is completed with success(null) on every path.
     */
    private fun runUpdateIndexManager() {
        val pigeonResult: AppRequest = (source as AppRequest)
        arg.let { channel ->
            (payload as VoidResult).let { result ->
                val firestore: FirebaseFirestore = FirestoreLookup.getFirestore(pigeonResult)
                val asyncQueue: ClientScheduler = firestore.k
                asyncQueue.ensureConfigured()
                // The Slot in firestore.m is created on first use and reused afterwards, and it is
                // only created when caching is persistent.
                if (firestore.m == null) {
                    val firestoreClient: FirestoreClient = firestore.j
                    val setting: CacheSettings? = firestoreClient.cacheSettings

                    // When cacheSettings is set, it alone decides and must be a PersistentCache;
                    // when it is null, the persistenceEnabled flag decides. For example, null
                    // settings with persistenceEnabled true create the Slot, while a
                    // non-persistent CacheSettings leaves firestore.m null.
                    if ((if (setting != null) setting is PersistentCache else firestoreClient.persistenceEnabled) ||
                        (setting is PersistentCache)
                    ) {
                        val pigeonInternalInstanceManager = Slot(21, false)
                        pigeonInternalInstanceManager.value = asyncQueue
                        firestore.m = pigeonInternalInstanceManager
                    }
                }
                val pigeonInternalInstanceManager: Slot? = firestore.m
                if (pigeonInternalInstanceManager != null) {
                    val x: Int = TtsTypeUtil.ordinal(channel)
                    if (x != 0) {
                        if (x != 1) {
                            if (x == 2) {
                                val provider = pigeonInternalInstanceManager.value as ClientScheduler
                                // Work on the client core runs while holding the scheduler's lock
                                // and after ensureConfigured, and verifyNotTerminated is checked
                                // before the task is queued.
                                synchronized(provider) {
                                    provider.ensureConfigured()
                                    val persistentCacheIndexManager: ClientCore =
                                        provider.delegate as ClientCore
                                    persistentCacheIndexManager.verifyNotTerminated()
                                    persistentCacheIndexManager.queue.enqueue(
                                        CoreTask(
                                            persistentCacheIndexManager,
                                            3
                                        )
                                    )
                                }
                            }
                        } else {
                            val provider = pigeonInternalInstanceManager.value as ClientScheduler
                            synchronized(provider) {
                                provider.ensureConfigured()
                                (provider.delegate as ClientCore).setIndexAutoCreation(false)
                            }
                        }
                    } else {
                        val provider = pigeonInternalInstanceManager.value as ClientScheduler
                        synchronized(provider) {
                            provider.ensureConfigured()
                            (provider.delegate as ClientCore).setIndexAutoCreation(true)
                        }
                    }
                } else {
                    // Without a Slot the request is only logged, yet the reply below still reports
                    // success.
                    Log.d(
                        "FlutterFirestorePlugin",
                        "`PersistentCacheIndexManager` is not available."
                    )
                }
                result.success(null)
            }
        }
    }

    /**
     * Passes payload to the event source's dispatcher, with arg as the callback identifier.
     */
    private fun runForwardEvent() {
        (source as EventSource).let { eventSource ->
            arg.let { callback ->
                payload.let { value ->
                    (eventSource.dispatcher as Dispatcher).dispatch(callback, value)
                }
            }
        }
    }

    /**
     * Any kind outside 0 to 4 falls through to event forwarding rather than failing.
     */
    override fun run() {
        when (kind) {
            0 -> runStreamReceived()
            1 -> runDeliverResult()
            2 -> runDeliverSendError()
            3 -> runInitializationFailed()
            4 -> runUpdateIndexManager()
            else -> runForwardEvent()
        }
    }
}
