/*
 * Runs one of many small deferred jobs, chosen by an integer opcode, with two untyped arguments
 * that each branch casts to the types it expects. Most branches connect asynchronous work to a
 * caller: they block on a Tasks result on the running thread, then complete a Completer or
 * TaskCompletionSource, or pass a result or failure to a callback. Several branches change shared
 * Firestore client state, such as the instance cache, the sync engine's pending-write map and the
 * listener set, so callers must run them where that state is owned. Every opcode not matched from
 * 0 to 28 falls through to the last branch.
 */
package app.task.work

import android.app.job.JobParameters
import android.view.ViewGroup
import auth.User
import bundle.BundleMetadata
import callback.CallbackHolder
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.protobuf.ByteString
import core.ClientCall
import core.ClientCore
import core.ListenerEntry
import crash.ClientSession
import crash.FlagWriter
import crash.ResponseHandler
import credentials.CallResult
import credentials.ResultCallback
import errors.ErrorReporter
import event.Payload
import failures.CallFailure
import failures.RequestFailure
import firestore.QueryListener
import firestore.QueryRequest
import firestore.SnapshotsListener
import firestore.StatusCode
import firestore.StatusException
import flows.RequestFlow
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference
import keys.KeyText
import kotlin.jvm.internal.Ref
import local.IndexStep
import local.LocalStore
import local.SqlDatabase
import local.StartupStep
import logging.LogUtil
import messaging.EventSink
import messaging.Messenger
import model.KeyRange
import mutation.MutationBatch
import priority.DeliveryLevel
import providers.ProviderFlow
import remote.DeferredAction
import reply.Completer
import reports.ReportQueue
import runtime.SendContext
import runtime.SendRuntime
import shared.MessageChannel
import sink.ResultSink
import support.Completion
import webview.InstanceManager
import webview.JsChannel
import worker.CrashWorker

/**
 * first and second are cast only inside the chosen branch, so arguments of the wrong type for an
 * opcode fail with ClassCastException when run() reaches that branch, not at construction.
 */
class DispatchTask(val opcode: Int, val first: Any?, val second: Any?) : Runnable {

    private fun updateMarkedValue() {
        val session = first as ClientSession
        val value = second as String?
        val store = session.controller.metadata
        // KeyText.sanitize is called with a limit of 1024, and its result, which may be null, is
        // what gets compared and stored.
        val sanitized = KeyText.sanitize(1024, value)
        val reference = store.markedValue as AtomicMarkableReference<String?>
        // The comparison and the write both happen under the reference's own monitor, so two
        // concurrent updates cannot both see the old value and both store theirs.
        synchronized(reference) {
            val current = reference.reference
            // This is null-safe equality: both values null, or equal strings, means nothing
            // changed, so the method returns before setting the mark or submitting the
            // DeferredAction.
            if (if (sanitized == null) current == null else sanitized == current) {
                return
            }
            // Stores the new value with the mark set to true; the DeferredAction with code 17 is
            // submitted on the worker's executor only after the monitor is released.
            reference.set(sanitized, true)
        }
        (store.worker as CrashWorker).executor.submit(DeferredAction(store, 17))
    }

    override fun run() {
        when (opcode) {
            0 -> {
                // When enabled is true the shared LogUtil level becomes 1, otherwise 2, and the
                // Completer then finishes with null.
                val enabled = first as Boolean
                val task = second as Completer
                try {
                    if (enabled) {
                        LogUtil.level = 1
                    } else {
                        LogUtil.level = 2
                    }
                    task.complete(null)
                } catch (e: Exception) {
                    Completion.fail(task, e)
                }
            }
            1 -> {
                val wrapper = first as FirestorePlatform
                val result = second as TaskCompletionSource<Void>
                try {
                    val instances = FirestorePlatform.instances
                    synchronized(instances) {
                        // Iterate over a copy, since entries are removed from the cache inside the loop
                        for (instance in ArrayList<FirebaseFirestore>(instances.keys)) {
                            // Blocks until this instance's task finishes. If any instance fails,
                            // the loop stops, later instances stay cached, resetState is skipped
                            // and the exception goes to result.
                            Tasks.await(instance.j())
                            // Taking the same monitor again is allowed because JVM monitors are
                            // reentrant, so this nested block cannot deadlock against the outer
                            // one.
                            synchronized(instances) {
                                if (instances[instance] != null) {
                                    instances.remove(instance)
                                }
                            }
                        }
                    }
                    // resetState runs only after every cached instance has been awaited and
                    // removed.
                    wrapper.resetState()
                    result.setResult(null)
                } catch (e: Exception) {
                    result.setException(e)
                }
            }
            2 -> {
                val request = first as InstanceRequest
                val task = second as Completer
                try {
                    val client = FirestorePlatform.firestoreOf(request).k
                    // Starting the client, checking that the core is not terminated and enqueueing
                    // the call all happen under the client's lock. The blocking wait happens after
                    // the lock is released, so other threads can use the client in the meantime.
                    val pending = synchronized(client) {
                        client.ensureStarted()
                        val core = client.core as ClientCore
                        core.verifyNotTerminated()
                        core.queue.enqueue(ClientCall(core, 1))
                    }
                    Tasks.await(pending)
                    task.complete(null)
                } catch (e: Exception) {
                    Completion.fail(task, e)
                }
            }
            3 -> {
                val request = first as InstanceRequest
                val task = second as Completer
                try {
                    // The Completer finishes with null only after the awaited task succeeds; both
                    // a failed await and an exception thrown by firestoreOf go to Completion.fail.
                    Tasks.await(FirestorePlatform.firestoreOf(request).l())
                    task.complete(null)
                } catch (e: Exception) {
                    Completion.fail(task, e)
                }
            }
            4 -> {
                val request = first as InstanceRequest
                val task = second as Completer
                try {
                    val instance = FirestorePlatform.firestoreOf(request)
                    // This is the single-instance form of opcode 1: wait for the instance's task,
                    // then drop it from the shared cache.
                    Tasks.await(instance.j())
                    val instances = FirestorePlatform.instances
                    synchronized(instances) {
                        // The null check turns removal into a no-op for an instance that is not
                        // cached.
                        if (instances[instance] != null) {
                            instances.remove(instance)
                        }
                    }
                    task.complete(null)
                } catch (e: Exception) {
                    Completion.fail(task, e)
                }
            }
            5 -> {
                val container = first as ViewGroup
                container.endViewTransition(null)
                throw NullPointerException()
            }
            6 -> (first as FlagWriter).write(second as String, false)
            7 -> updateMarkedValue()
            8 -> {
                val queue = first as ReportQueue
                val latch = second as CountDownLatch
                try {
                    // Forces an immediate upload at the highest delivery level
                    val transport = queue.transport
                    val level = DeliveryLevel.HIGHEST
                    val context = (transport.primary as SendContext).withLevel(level)
                    SendRuntime.get().uploader.upload(context, 1)
                } catch (e: Exception) {
                }
                // countDown sits outside the try, so the waiting thread is released whether or not
                // the upload threw.
                latch.countDown()
            }
            9 -> {
                val channel = first as JsChannel
                val message = second as String
                val api = channel.api
                val callback = CallbackHolder(1)
                val registrar = api.registrar
                // If the channel is not registered, the error is only reported and the message is
                // never sent.
                if (!(registrar.secondary as InstanceManager).contains(channel)) {
                    ErrorReporter.report(
                        "missing-instance-error",
                        "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = registrar.primary as Messenger
                    val codec = registrar.codec()
                    // Sends the two-element list [channel, message] on the named channel using the
                    // registrar's codec; the reply is handled by a ResponseHandler that wraps the
                    // CallbackHolder.
                    MessageChannel(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage",
                        codec,
                        null,
                        1
                    ).send(listOf(channel, message), ResponseHandler(callback, 26))
                }
            }
            10 -> {
                val firestore = first as FirebaseFirestore
                val result = second as TaskCompletionSource<Void>
                try {
                    // Only StatusException is passed to result. Any other exception escapes run(),
                    // and result stays incomplete.
                    SqlDatabase.clear(firestore.b, firestore.c, firestore.d)
                    result.setResult(null)
                } catch (e: StatusException) {
                    result.setException(e)
                }
            }
            11 -> {
                val query = first as QueryListener
                val response = second as QueryRequest
                (query.source.sink as EventSink).send(response)
            }
            // The failure value is the current element of the Ref.ObjectRef when this runs, not
            // when the task was created.
            12 -> (first as ResultCallback).fail((second as Ref.ObjectRef<*>).element)
            13 -> {
                val callback = first as ResultCallback
                val err: Throwable = second as Exception
                // Only the exception's message, which may be null, reaches the callback, wrapped
                // in a CallFailure; the original exception is not passed on.
                callback.fail(CallFailure(err.message))
            }
            14 -> (first as ResultCallback).fail(second)
            15 -> (first as ResultSink).accept((second as Payload).value)
            16 -> {
                val core = first as ClientCore
                val result = second as TaskCompletionSource<Void>
                val engine = core.syncEngine
                val pending = engine.pendingWriteTasks
                // A disabled network only triggers the warning; the task is still registered below
                // and resolves later.
                if (!engine.remote.networkEnabled) {
                    LogUtil.log(
                        "z",
                        "The network is disabled. The task returned by 'awaitPendingWrites()' will not complete until the network is enabled.",
                        1
                    )
                }
                // A value of -1 means no batch is unacknowledged, so the task resolves at once.
                // For example, if batch 7 is the highest unacknowledged batch, result joins
                // pending[7]. That list is created on first use and is shared by every caller
                // waiting on batch 7.
                val batchId = engine.localStore.mutations.highestUnacknowledgedBatchId()
                if (batchId == -1) {
                    result.setResult(null)
                } else {
                    if (!pending.containsKey(batchId)) {
                        pending[batchId] = ArrayList()
                    }
                    pending[batchId]!!.add(result)
                }
            }
            17 -> {
                val core = first as ClientCore
                val user = second as User
                Completion.check("SyncEngine not yet initialized", core.syncEngine != null)
                LogUtil.log("FirestoreClient", "Credential changed. Current user: %s", 1, user.uid)
                val engine = core.syncEngine
                // Equality is computed before currentUser is overwritten, so the user-change
                // cleanup runs only for a different user.
                val same = engine.currentUser.equals(user)
                engine.currentUser = user
                if (!same) {
                    val pending = engine.pendingWriteTasks
                    // Every waiting pending-writes task fails with CANCELLED, and the map is then
                    // cleared so none of them is completed later for the wrong user.
                    for (entry in pending.entries) {
                        for (source in entry.value) {
                            source.setException(
                                StatusException(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    StatusCode.CANCELLED
                                )
                            )
                        }
                    }
                    pending.clear()
                    val local = engine.localStore
                    val persistence = local.persistence
                    // before is read before switchUser, and after is read once the startup steps
                    // have run. The keys from both users' batches are merged, so if the old user
                    // had a write to doc A and the new user one to doc B, both A and B are emitted
                    // again.
                    val before = local.mutations.allBatches()
                    local.switchUser(user)
                    // The index manager is started before the mutation queue, each in its own
                    // persistence run.
                    persistence.run("Start IndexManager", StartupStep(local, 0))
                    persistence.run("Start MutationQueue", StartupStep(local, 1))
                    val after = local.mutations.allBatches()
                    var keys = KeyRange.EMPTY_SET
                    for (batches in Arrays.asList(before, after)) {
                        for (batch in batches) {
                            for (mutation in (batch as MutationBatch).mutations) {
                                keys = keys.insert(mutation.key)
                            }
                        }
                    }
                    engine.emitChanges(local.localDocuments.documentsFor(keys), null)
                }
                // The streams restart on any credential change while the network is enabled, even
                // when the user is unchanged.
                val remote = engine.remote
                if (remote.networkEnabled) {
                    LogUtil.log("RemoteStore", "Restarting streams for new credential.", 1)
                    // networkEnabled is set to false before the streams are stopped, the state
                    // tracker is updated and both streams are halted; startStreams runs last.
                    remote.networkEnabled = false
                    remote.stopStreams()
                    remote.stateTracker.update(1)
                    remote.primaryStream.halt()
                    remote.secondaryStream.halt()
                    remote.startStreams()
                }
            }
            18 -> {
                val core = first as ClientCore
                val indexes = second as ArrayList<*>
                val local = core.localStore
                // The indexes are applied inside a persistence run labelled "Configure indexes".
                local.persistence.run("Configure indexes", IndexStep(local, indexes, 1))
            }
            19 -> {
                val core = first as ClientCore
                val listener = second as SnapshotsListener
                (core.listenerRegistry.listeners as HashSet<Any?>).remove(listener)
            }
            20 -> {
                val core = first as ClientCore
                val entry = second as ListenerEntry
                (core.listenerRegistry.listeners as HashSet<Any?>).add(entry)
                // The new entry is called with (null, null) right after it is added to the
                // listener set.
                entry.onEvent(null, null)
            }
            21 -> {
                val flow = first as RequestFlow
                val response = second as CallResult
                // Opcodes 21 to 23 pass a result, an unwrapped ObjectRef element or a
                // RequestFailure to the RequestFlow's callback.
                flow.callback().onResult(response)
            }
            22 -> {
                val flow = first as RequestFlow
                val ref = second as Ref.ObjectRef<*>
                flow.callback().fail(ref.element)
            }
            23 -> {
                val flow = first as RequestFlow
                val err = second as RequestFailure
                flow.callback().fail(err)
            }
            24 -> {
                val service = first as JobInfoSchedulerService
                val params = second as JobParameters
                // Passing false as wantsReschedule tells JobScheduler the job is finished and
                // should not be rescheduled.
                service.jobFinished(params, false)
            }
            25 -> {
                val local = first as LocalStore
                val metadata = second as BundleMetadata
                val cache = local.bundles
                when (cache.mode) {
                    // In-memory bundle cache
                    13 -> {
                        (cache.backing as HashMap<Any?, Any?>).put(metadata.bundleId, metadata)
                    }
                    else -> {
                        val db = cache.backing as SqlDatabase
                        val time = metadata.createTime.value
                        // INSERT OR REPLACE replaces a conflicting row instead of failing, and the
                        // map put likewise overwrites an entry with the same bundleId. The create
                        // time is split into its seconds and nanos columns.
                        db.execute(
                            "INSERT OR REPLACE INTO bundles (bundle_id, schema_version, create_time_seconds, create_time_nanos, total_documents, total_bytes) VALUES (?, ?, ?, ?, ?, ?)",
                            arrayOf<Any?>(
                                metadata.bundleId,
                                metadata.schemaVersion,
                                time.seconds,
                                time.nanos,
                                metadata.totalDocuments,
                                metadata.totalBytes
                            )
                        )
                    }
                }
            }
            26 -> {
                val local = first as LocalStore
                val token = second as ByteString
                // The token is handed to the mutation queue as given; this branch does no
                // checking.
                local.mutations.setStreamToken(token)
            }
            27 -> {
                val flow = first as ProviderFlow
                val response = second as CallResult
                // Opcodes 27, 28 and the default branch do the same for a ProviderFlow as opcodes
                // 21 to 23 do for a RequestFlow.
                flow.callback().onResult(response)
            }
            28 -> {
                val flow = first as ProviderFlow
                val ref = second as Ref.ObjectRef<*>
                flow.callback().fail(ref.element)
            }
            else -> {
                // Every opcode outside 0 to 28, including negative ones, reaches this branch and
                // must carry a ProviderFlow and a RequestFailure.
                val flow = first as ProviderFlow
                val err = second as RequestFailure
                flow.callback().fail(err)
            }
        }
    }
}
