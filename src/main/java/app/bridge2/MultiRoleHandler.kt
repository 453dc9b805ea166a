/*
 * Bundles many unrelated jobs into one class: the integer role fixed by the chosen constructor
 * decides what the four untyped slots hold and which methods make sense. Roles include a persisted
 * preference bundle, encrypted string storage, a consent method channel, a fragment store, a
 * key-range child filter, a reCAPTCHA retry chain, a connectivity monitor and a bounded message
 * queue. Most methods get their inputs by casting the slots to the types their role stored, so
 * calling a method on an instance built for another role fails at the cast. Several methods cache
 * lazily built objects in tertiary, such as the persisted bundle and the consent information, so
 * later calls reuse them. The companion's getInstance keeps one process-wide role-0 instance.
 */
package app.bridge2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.LocaleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import androidx.lifecycle.m0_2
import androidx.lifecycle.q0_2
import androidx.lifecycle.t0_2
import androidx.lifecycle.v0_2
import androidx.lifecycle.x0_2
import androidx.work.impl.WorkDatabase_Impl
import app.adapters.ResultCallbackAdapter
import app.bridge.PasskeyParser
import app.bridge.PhoneFactorParser
import app.bridge.TotpFactorParser
import app.balancer.BalancerState
import app.balancer.PolicyRegistry
import app.bridge.CryptoHelper
import app.bridge.RecaptchaHelper
import app.bridge.RequestParamsBuilder
import app.bridge.StoredUser
import app.bridge.UserInfoFactory
import app.bridge.UserMetadata
import app.callbacks.ResultCallback
import app.changes.ChangeCollector
import app.channel.ArgCodec
import app.channel.ChannelNames
import app.channel.MethodResult
import app.channel.PlatformCall
import app.checks.Checks
import app.components.ComponentSource
import app.components.FixedComponent
import app.consent.ConsentCallback
import app.consent.ConsentFormCallback
import app.consent.ConsentParamsData
import app.consent.ConsentPluginState
import app.consentapi.CompletionListener
import app.consentapi.ConsentFormHandle
import app.consentapi.ConsentRequestParams
import app.core.AppInstance
import app.coroutines.AppCoroutineScope
import app.coroutines.CoroutineLauncher
import app.coroutines.JobHandle
import app.coroutines.JobKeyHolder
import app.coroutines.JobState
import app.dao.InsertAdapter
import app.dao.StatementAdapter
import app.engine.EngineHandle
import app.enums.Ordinals
import app.extras.ExtrasBase
import app.extras.MutableExtras
import app.filtering.ChildFilter
import app.filtering.ChildSource
import app.filters.IndexFilter
import app.fragments.FragmentLifecycleRegistry
import app.fragments.FragmentLogger
import app.fragments.FragmentRecord
import app.fragments.FragmentUnit
import app.functions.CallResult
import app.functions.CallStep
import app.functions.ContextStep
import app.functions.ProviderBundle
import app.functions.ProviderManager
import app.functions.ProviderOptions
import app.ids.IdSource
import app.inject.FixedInstance
import app.inject.InstanceSource
import app.interop.ComponentHandle
import app.json.JsonHeaders
import app.json.JsonPayload
import app.listen.UpdateSuccessListener
import app.lists.Lists
import app.locks.Locks
import app.locks.MutexLock
import app.logs.TaggedLogger
import app.measure.FeatureFlags
import app.measure.PreferenceHolder
import app.measure.PrefsOwner
import app.measure.TabIntentBuilder
import app.measure.TaggedHelper
import app.measure.TaggedHolder
import app.measure.TaggedLock
import app.nodes.BlankNode
import app.nodes.KeyedNode
import app.nodes.NodeKey
import app.nodes.NodeOrdering
import app.nodes.SortedNode
import app.nodes.TreeNode
import app.paths.NodePath
import app.plugin.CallHandler
import app.plugin.ChannelCodec
import app.plugin.Messenger
import app.plugin.PluginChannel
import app.queries.QueryBounds
import app.queues.QueueFactory
import app.results.ResultListener
import app.rpc.BalancerConfig
import app.rpc.BalancerHelper
import app.rpc.ChannelHost
import app.rpc.Registries
import app.rpc.StateDefaults
import app.sessions.ServiceLink
import app.settings.SessionComponents
import app.settings.SettingsStore
import app.status.StatusConsumer
import app.store.CompletionHook
import app.store.JobCompletionHandler
import app.store.MigrationBlock
import app.store.StoreCore
import app.store.StoreState
import app.store.SuspendBlock
import app.supply.ValueSupplier
import app.tabs.TransactionBuilder
import app.task.DebugSettingsBuilder
import app.task.ForegroundCallbacks
import app.task.NetworkReceiver
import app.task.NetworkStatus
import app.task.NetworkWatcher
import app.task.PendingLookup
import app.task.RecaptchaClient
import app.task.TrimCallbacks
import app.task.UnregisterAction
import app.text.StringHelpers
import app.tokens.TokenSource
import app.trees.PathNodePair
import app.trees.PathTree
import app.trees.PathVisitor
import app.util.Utils
import app.work.ResultHolder
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.zzbie
import com.google.android.gms.internal.ads.zzbif
import com.google.android.gms.internal.ads.zzikw
import com.google.android.gms.internal.consent_sdk.zzbo
import com.google.android.gms.internal.consent_sdk.zzcz
import com.google.android.gms.internal.consent_sdk.zzj
import com.google.android.gms.internal.firebase_auth_api.zzaag
import com.google.android.gms.internal.firebase_auth_api.zzaei
import com.google.android.gms.internal.firebase_auth_api.zzahn
import com.google.android.gms.internal.firebase_auth_api.zzbe
import com.google.android.gms.internal.firebase_auth_api.zzcn
import com.google.android.gms.internal.measurement.zzql
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import io.flutter.embedding.engine.FlutterJNI
import java.io.File
import java.io.IOException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.Queue
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared implementation whose behaviour depends on [role]; each constructor
 * fills the four slots with the objects its role works on.
 */
class MultiRoleHandler : Continuation<Any?, Task<Any?>>, InstanceSource, ChildFilter, zzbie, CallHandler,
    JsonPayload, ComponentSource, PathVisitor {

    /**
     * Holds the process-wide role-0 instance and a static helper for picking queued messages.
     */
    companion object {
        /**
         * Only getInstance assigns this in the shown code, so it stays null until the first
         * getInstance call.
         */
        @JvmField
        var instance: MultiRoleHandler? = null

        /**
         * Its length is 10, which is why readEncryptedString strips the payload with
         * substring(10); the constant and that offset must change together.
         */
        private const val ENCRYPTED_PREFIX = "ENCRYPTED:"

        /**
         * Synchronized on the companion, so concurrent first calls cannot build two instances.
         * After the first call the context and executor arguments are ignored and the same handler
         * is returned.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(
            context: Context,
            executor: ResultHolder
        ): MultiRoleHandler {
            // The null check runs inside the lock, so a thread that waited sees the instance the
            // first thread stored and skips construction.
            if (instance == null) {
                val handler = MultiRoleHandler(0, false)
                // Keeping only the application context means the long-lived singleton never pins
                // the Activity or Service that happened to call first.
                val appContext = context.applicationContext

                // The role-0 slots are filled after construction because the (role, flag)
                // constructor leaves all four slots null.
                handler.primary = ConnectivityState(appContext, executor)
                handler.secondary = ServiceHolder(appContext, executor)
                handler.tertiary = ViewModelStoreHolder(appContext, executor)
                handler.quaternary = ResultEntry(appContext, executor)

                instance = handler
            }
            return instance!!
        }

        /** Returns the most recently scheduled message with the given code, or null. */
        @JvmStatic
        fun findLatestMessage(handler: MultiRoleHandler?, list: ArrayList<Message>, what: Int): Message? {
            // Copies matching messages into a new list, so the caller's list is neither reordered
            // nor modified.
            val filtered = ArrayList<Message>()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val message = iterator.next()
                if (message.what == what) {
                    filtered.add(message)
                }
            }

            // An empty match list gives null. On equal timestamps maxByOrNull keeps the earlier
            // one in list order: for when values 100, 250 and 250 with the same what, the first
            // 250 message is returned.
            return filtered.maxByOrNull { it.getWhen() }
        }
    }

    /**
     * Fixed at construction. get, then and the plain role constructor branch on it; the other
     * methods assume the caller built the instance with the matching constructor.
     */
    @JvmField
    val role: Int

    /**
     * Untyped slot whose meaning depends on role; for example it is the preference key for role
     * 10, the inner IndexFilter for role 11 and the lock object for role 29.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Untyped slot; holds the default Bundle for role 10, the NodeOrdering for role 11 and the
     * active-fragment map for the plain role constructor's default branch.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Untyped slot that several roles use as a lazily filled cache, such as the loaded Bundle for
     * role 10 or the consent information for role 18.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Untyped slot; often the owning or external object, such as the PrefsOwner, the Messenger or
     * the Activity the consent methods require.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Sets only the role; every slot stays null, so callers such as getInstance must fill the
     * slots themselves before use.
     */
    constructor(role: Int, flag: Boolean) {
        this.role = role
    }

    /**
     * Stores the four values in order; then() uses it to build the role-6 step with tenant,
     * client, action and helper.
     */
    constructor(
        first: Any?, second: Any?, third: Any?, fourth: Any?, role: Int
    ) {
        this.role = role

        this.primary = first
        this.secondary = second
        this.tertiary = third
        this.quaternary = fourth
    }

    /**
     * Role 10 holds one SharedPreferences-backed Bundle: primary is the key, secondary an empty
     * default Bundle, and tertiary stays null until loadPersistedBundle or saveBundleToPrefs fills
     * it.
     */
    constructor(owner: PrefsOwner, key: String) {
        this.role = 10
        this.quaternary = owner

        // Throws before any slot but role and owner is set, so an empty key never reaches the
        // preference reads and writes.
        Preconditions.checkNotEmpty(key)
        this.primary = key
        this.secondary = Bundle()
    }

    /**
     * Role 17 keeps what zza needs to open a custom tab: the host, optional extras, the context
     * (which zza casts to Activity) and the target Uri. The builder argument is not stored.
     */
    constructor(builder: TransactionBuilder, host: zzbif, extras: Bundle?, context: Context, uri: Uri?) {
        this.role = 17
        this.primary = host
        this.secondary = extras
        this.tertiary = context
        this.quaternary = uri
    }

    /**
     * Role 20 keeps a per-placement channel cache in primary, which sendAdEvent fills, and the
     * Messenger used to create new channels.
     */
    constructor(messenger: Messenger) {
        this.role = 20
        this.primary = HashMap<Any?, Any?>()
        this.secondary = HashMap<Any?, Any?>()
        this.tertiary = HashMap<Any?, Any?>()
        this.quaternary = messenger
    }

    /**
     * Role 2 stores the scope, the consuming block, a queue created with capacity Int.MAX_VALUE,
     * and a ResultListener.
     */
    constructor(scope: AppCoroutineScope, onComplete: CompletionHook, consume: SuspendBlock) {
        this.role = 2
        this.primary = scope
        this.secondary = consume
        this.tertiary = QueueFactory.create(Int.MAX_VALUE, 6, null)
        this.quaternary = ResultListener(1)
        // A scope without a Job element yields null here, and then no completion handler is
        // registered.
        val job = scope.coroutineContext.get(JobKeyHolder.KEY) as JobHandle?
        if (job != null) {
            // Registers the hook on the scope's job so the handler learns when the scope's job
            // completes.
            job.invokeOnCompletion(JobCompletionHandler(0, onComplete, this))
        }
    }

    /**
     * Role 12 wraps one WorkDatabase_Impl with an insert adapter and two statement adapters, all
     * bound to that same database.
     */
    constructor(database: WorkDatabase_Impl) {
        this.role = 12
        this.primary = database
        this.secondary = InsertAdapter(database, 4)
        this.tertiary = StatementAdapter(database, 1)
        this.quaternary = StatementAdapter(database, 2)
    }

    /**
     * Role 15 ties a view-model store, its factory and default creation extras together. The
     * TaggedLock in quaternary serializes getOrCreateViewModel.
     */
    constructor(store: x0_2, factory: v0_2, defaultExtras: ExtrasBase) {
        this.role = 15
        this.primary = store
        this.secondary = factory
        this.tertiary = defaultExtras
        this.quaternary = TaggedLock(25)
    }

    /**
     * Role 11 is a range filter: primary is the inner IndexFilter, secondary the ordering, and
     * tertiary and quaternary are the inclusive start and end entries used by isWithinRange.
     */
    constructor(bounds: QueryBounds) {
        this.role = 11
        val ordering = bounds.index
        this.primary = IndexFilter(ordering, 8)
        this.secondary = ordering
        val start: KeyedNode
        if (bounds.hasStart()) {
            if (!bounds.hasStart()) {
                throw IllegalArgumentException("Cannot get index start name if start has not been set")
            }
            // A start value without a start key falls back to NodeKey.FIRST, so the bound begins
            // before every key that has that value.
            var startKey = bounds.startKey
            if (startKey == null) {
                startKey = NodeKey.FIRST
            }
            val startIndex = bounds.index
            if (!bounds.hasStart()) {
                throw IllegalArgumentException("Cannot get index start value if start has not been set")
            }
            // The start entry combines the key with the start value through the index, so
            // comparisons in isWithinRange follow the index's ordering rather than plain keys.
            start = startIndex.makeEntry(startKey, bounds.startValue)
        } else {
            // Without a start bound the lower edge is KeyedNode.FIRST, which keeps every entry on
            // the lower side.
            start = KeyedNode.FIRST
        }
        this.tertiary = start
        val end: KeyedNode
        if (bounds.hasEnd()) {
            if (!bounds.hasEnd()) {
                throw IllegalArgumentException("Cannot get index end name if start has not been set")
            }
            var endKey = bounds.endKey
            if (endKey == null) {
                // A missing end key falls back to NodeKey.LAST, so the bound includes every key
                // that shares the end value.
                endKey = NodeKey.LAST
            }
            val endIndex = bounds.index
            if (!bounds.hasEnd()) {
                throw IllegalArgumentException("Cannot get index end value if start has not been set")
            }
            end = endIndex.makeEntry(endKey, bounds.endValue)
        } else {
            // Without an end bound the index's own maximum entry becomes the upper edge, so
            // nothing is cut off on the upper side.
            end = bounds.index.maxEntry()
        }
        this.quaternary = end
    }

    /**
     * Builds one of three layouts from the role alone; any role other than 16 and 28 gets the
     * fragment-store layout used by addFragment, the active-fragment methods and putBundleValue.
     */
    constructor(role: Int) {
        this.role = role
        when (role) {
            16 -> {
                val helper = TaggedHelper(26)
                val holder = TaggedHolder(25)
                // Role 16 starts with an empty set plus tagged helper and holder objects;
                // quaternary stays null.
                this.primary = HashSet<Any?>()
                this.secondary = helper
                this.tertiary = holder
            }

            // Role 28 creates three separate registries and starts primary at
            // StateDefaults.INITIAL.
            28 -> {
                this.secondary = Registries.newRegistry()
                this.tertiary = Registries.newRegistry()
                this.quaternary = Registries.newRegistry()
                this.primary = StateDefaults.INITIAL
            }

            else -> {
                // Default layout: primary is the ordered list of added fragments, secondary maps
                // fragment keys to records, and tertiary maps keys to saved Bundles.
                this.primary = ArrayList<Any?>()
                this.secondary = HashMap<Any?, Any?>()
                this.tertiary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Role 9 by name: secondary holds the name and tertiary is null, so fetchResource and callTask
     * take their name branch.
     */
    constructor(manager: ProviderManager, name: String?, options: ProviderOptions?) {
        this.role = 9
        this.primary = manager
        this.secondary = name
        this.tertiary = null
        this.quaternary = options
    }

    /**
     * Role 23 keeps the background dispatcher, a deque capped at 20 messages for enqueueMessage
     * and flushQueuedMessages, and a ServiceLink that refers back to this handler. Secondary is
     * left null.
     */
    constructor(backgroundDispatcher: CoroutineContext) {
        this.role = 23
        this.primary = backgroundDispatcher
        this.tertiary = LinkedBlockingDeque<Message>(20)
        this.quaternary = ServiceLink(this, 2)
    }

    /**
     * Role 4 holds a lookup, a results list, an optional item list and an optional
     * TaskCompletionSource.
     */
    constructor(lookup: PendingLookup, results: ArrayList<*>, items: List<*>?, source: TaskCompletionSource<*>?) {
        this.role = 4
        this.quaternary = lookup
        this.primary = results
        this.secondary = items
        this.tertiary = source
    }

    /**
     * Role 9 by URL: secondary is null, so fetchResource and callTask fall through to the URL in
     * tertiary.
     */
    constructor(manager: ProviderManager, url: URL?, options: ProviderOptions?) {
        this.role = 9
        this.primary = manager
        this.secondary = null
        this.tertiary = url
        this.quaternary = options
    }

    /**
     * Role 18 serves the consent channel. quaternary (the Activity) is not set here, so the
     * methods that need it answer with an error until something assigns it.
     */
    constructor(messenger: Messenger, context: Context) {
        this.role = 18
        val state = ConsentPluginState()
        this.primary = state
        // Registering this handler routes every call on the channel to onMethodCall, which decodes
        // arguments with the codec built around the shared plugin state.
        PluginChannel(messenger, "plugins.flutter.io/google_mobile_ads/ump", ChannelCodec(state)).setHandler(this)
        this.secondary = context
    }

    /**
     * Role 3 is a connectivity monitor: primary is the context, secondary the optional
     * ConnectivityManager, tertiary an action that undoes the registration, and quaternary the
     * listener list that notifyReachability walks.
     */
    constructor(context: Context) {
        this.role = 3
        this.quaternary = ArrayList<Any?>()
        // Checks the context before anything is registered with it, although in Kotlin a non-null
        // parameter is already guaranteed here.
        Checks.check("Context must be non-null", context != null)
        this.primary = context

        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
        this.secondary = connectivityManager

        // The cast assumes the application context is an Application; without it the lifecycle
        // callbacks could not be registered.
        val application = context.applicationContext as Application
        // The flag is shared by both callback objects, so the lifecycle and trim callbacks work on
        // one foreground state.
        val foreground = AtomicBoolean()
        application.registerActivityLifecycleCallbacks(ForegroundCallbacks(this, foreground))
        application.registerComponentCallbacks(TrimCallbacks(foreground))

        // When the service is present, a default-network callback is registered. Otherwise the
        // legacy connectivity broadcast is used, and tertiary keeps an UnregisterAction for
        // whichever path was taken.
        if (connectivityManager != null) {
            val callback = NetworkWatcher(this, 0)
            connectivityManager.registerDefaultNetworkCallback(callback)
            this.tertiary = UnregisterAction(2, this, callback)
        } else {
            val receiver = NetworkReceiver(this, 0)
            context.registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
            this.tertiary = UnregisterAction(3, this, receiver)
        }
    }

    /**
     * Role 27 resolves a load-balancing policy by name and builds the balancer from it
     * immediately, so an unknown name fails at construction rather than at first use.
     */
    constructor(config: BalancerConfig, helper: BalancerHelper) {
        this.role = 27
        this.quaternary = config
        this.primary = helper
        val registry = config.registry as PolicyRegistry
        val policyName = config.policyName as String
        val provider = registry.find(policyName)
        this.tertiary = provider
        // tertiary is assigned before this check, but the exception stops construction, so no
        // caller gets an instance with a null provider.
        if (provider == null) {
            throw IllegalStateException(
                StringHelpers.join(
                    "Could not find policy '", policyName,
                    "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files."
                )
            )
        }
        // The created balancer is built with the same helper stored in primary.
        this.secondary = provider.create(helper)
    }

    /**
     * Role 1 guards one-time store setup: primary is the mutex and secondary the completion signal
     * that runIfNeeded checks, and tertiary is a snapshot of the migrations that initialize reads.
     */
    constructor(store: StoreCore, migrations: List<*>) {
        this.role = 1
        this.quaternary = store
        this.primary = Locks.newMutex()
        this.secondary = CoroutineLauncher.newSignal()
        this.tertiary = Lists.snapshot(migrations)
    }

    /**
     * Role 26 stores its inputs; note that codec goes to tertiary and extra to quaternary, the
     * reverse of the parameter order.
     */
    constructor(name: String?, values: Array<String>?, extra: String?, codec: ArgCodec?) {
        this.role = 26
        this.primary = name
        this.secondary = values
        this.quaternary = extra
        this.tertiary = codec
    }

    /**
     * Role 29 uses a fresh plain object as its lock and an empty set in secondary;
     * setPendingCallback stores the first state in tertiary.
     */
    constructor(host: ChannelHost) {
        this.role = 29
        this.quaternary = host
        this.primary = Any()
        this.secondary = HashSet<Any?>()
    }

    /**
     * Writes {"params": {"firstline": {"uri", "verb"}, headers, "body"}} into an object the caller
     * already opened, since it starts with name(). The headers come from JsonHeaders.write.
     */
    @Throws(IOException::class)
    override fun writeJson(jsonWriter: JsonWriter) {
        val uri = primary as String?

        val verb = secondary as String?

        val headers = tertiary as Map<*, *>?

        val body = quaternary as ByteArray?

        jsonWriter.name("params").beginObject()

        jsonWriter.name("firstline").beginObject()
        jsonWriter.name("uri").value(uri)
        jsonWriter.name("verb").value(verb)
        jsonWriter.endObject()

        JsonHeaders.write(jsonWriter, headers)

        // With no body the "body" field is omitted. Otherwise the bytes are Base64 encoded with
        // DEFAULT flags, which adds line breaks to long output.
        if (body != null) {
            jsonWriter.name("body").value(
                Base64.encodeToString(body, Base64.DEFAULT)
            )
        }

        jsonWriter.endObject()
    }

    /**
     * Leaves priorities alone, so only child membership is range-filtered.
     */
    override fun filterPriority(node: SortedNode, priority: TreeNode?): SortedNode {
        return node
    }

    override fun filterChild(
        node: SortedNode,
        key: NodeKey,
        child: TreeNode,
        path: NodePath,
        source: ChildSource?,
        collector: ChangeCollector?
    ): SortedNode {
        // An out-of-range child is swapped for the empty node before delegating, so the inner
        // filter treats it as a removal or absence rather than as new data.
        val filteredChild: TreeNode = if (!isWithinRange(KeyedNode(key, child))) BlankNode.EMPTY else child
        return (primary as IndexFilter).filterChild(node, key, filteredChild, path, source, collector)
    }

    /**
     * Each call builds a new bundle. Role 8 reads four fixed instances; any other role calls three
     * suppliers, so those supplied values may differ between calls.
     */
    override fun get(): Any? {
        when (role) {
            8 -> {
                val first = (primary as FixedInstance).value as ComponentHandle
                val second = (secondary as FixedInstance).value as ComponentHandle
                val third = (tertiary as FixedInstance).value as TokenSource
                val executor = (quaternary as FixedInstance).value as Executor
                return ProviderBundle(first, second, third, executor)
            }

            else -> {
                val app = (primary as FixedComponent).value as AppInstance
                val ids = (secondary as ValueSupplier).get() as IdSource
                val context = (tertiary as ValueSupplier).get() as CoroutineContext
                val settings = (quaternary as ValueSupplier).get() as SettingsStore
                return SessionComponents(app, ids, context, settings)
            }
        }
    }

    /**
     * The ordering is the one taken from the query bounds in the role-11 constructor.
     */
    override fun getIndex(): NodeOrdering {
        return secondary as NodeOrdering
    }

    /**
     * Role 5 is the first step of a reCAPTCHA retry chain and any other role is the second step. A
     * successful task passes through, and each step only retries for the exception kinds its zzaei
     * check accepts.
     */
    override fun then(task: Task<Any?>): Task<Any?> {
        when (role) {
            5 -> {
                val action = primary as RecaptchaAction?
                val auth = secondary as FirebaseAuth
                val tenant = tertiary as String?
                val helper = quaternary as RecaptchaHelper
                val result: Task<Any?>
                if (task.isSuccessful) {
                    // Rewraps the result as a new completed task, so later steps see success even
                    // though the value comes from the earlier task.
                    result = Tasks.forResult(task.result)
                } else {
                    val exception = task.exception
                    Preconditions.checkNotNull(exception)
                    // If zzaei.zzd accepts the exception, the call is retried through the
                    // enterprise token path; any other failure is logged and returned as a failed
                    // task.
                    if (zzaei.zzd(exception)) {
                        // Level 4 is Log.INFO, so the fallback message appears only when INFO
                        // logging is enabled for that tag.
                        if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                            Log.i(
                                "RecaptchaCallWrapper",
                                "Falling back to recaptcha enterprise flow for action ".plus(
                                    action.toString()
                                )
                            )
                        }
                        // Creates the client lazily. The assignment is synchronized on the auth
                        // object, but the check above runs outside that lock.
                        if (auth.n() == null) {
                            val created = RecaptchaClient(auth.a, auth)
                            synchronized(auth) {
                                auth.l = created
                            }
                        }
                        val client = auth.n()
                        // FALSE asks for a token without a forced refresh; the role-6 step below
                        // uses TRUE when it retries.
                        val tokenTask = client.requestToken(tenant, java.lang.Boolean.FALSE, action)
                        // The next step gets the same tenant, client, action and helper, so a
                        // retry in it can repeat this request with refresh on.
                        val next = MultiRoleHandler(tenant, client, action, helper, 6)
                        // Order matters: the token is turned into the retried call by helper, and
                        // only that call's failure reaches the role-6 refresh check.
                        result = tokenTask.continueWithTask(helper).continueWithTask(next)
                    } else {
                        Log.e(
                            "RecaptchaCallWrapper",
                            "Initial task failed for action " + action + "with exception - " + exception!!.message
                        )
                        result = Tasks.forException(exception)
                    }
                }
                return result
            }

            else -> {
                // Role 6 slots: tenant in primary, client in secondary, action in tertiary, helper
                // in quaternary, as the role-5 branch arranged them.
                val tenant = primary as String?
                var result = task
                // Successful tasks and failures that zzaei.zzc does not accept are returned
                // unchanged, so at most one refresh retry happens here.
                if (!task.isSuccessful) {
                    val exception = task.exception
                    Preconditions.checkNotNull(exception)
                    if (zzaei.zzc(exception)) {
                        if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                            Log.i(
                                "RecaptchaCallWrapper",
                                "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " + tenant
                            )
                        }
                        // Forces a config refresh with TRUE, then feeds the new token through the
                        // same helper to repeat the original call.
                        result = (secondary as RecaptchaClient).requestToken(
                            tenant,
                            java.lang.Boolean.TRUE,
                            tertiary as RecaptchaAction?
                        )
                            .continueWithTask(quaternary as RecaptchaHelper)
                    }
                }
                return result
            }
        }
    }

    /**
     * Dispatches consent channel calls by method name. Every branch either answers result once or
     * hands result to a callback that answers later; unknown names get notImplemented.
     */
    override fun onMethodCall(call: PlatformCall, result: MethodResult) {
        when (call.method as String) {
            "ConsentInformation#reset" -> {
                // Also resets through the cached information from getConsentInformation, so that
                // cached object is not rebuilt here.
                getConsentInformation().reset()
                result.success(null)
            }

            "UserMessagingPlatform#loadAndShowConsentFormIfRequired" -> {
                // This and the other Activity-based methods need an Activity; without one they
                // answer with an error and do not touch the consent SDK.
                val activity = quaternary as Activity?
                if (activity == null) {
                    result.error(
                        null,
                        "0",
                        "UserMessagingPlatform#loadAndShowConsentFormIfRequired called before plugin has been registered to an activity."
                    )
                    return
                }
                val callback = ConsentCallback(result, 0)
                val listener: CompletionListener = callback
                val consent = com.google.android.gms.internal.consent_sdk.zza.zza(activity)
                // When ads may already be requested, the callback completes at once with no error
                // and no form is loaded.
                if (consent.zzb().canRequestAds()) {
                    callback.onComplete(null)
                    return
                }
                consent.zzd().zzc()
                val loader = consent.zzc()
                zzcz.zza()
                // Loads the form and shows it if required. Both the success path and the failure
                // path finish through the same callback's onComplete.
                loader.zzb(zzbo(activity, callback), listener::onComplete, true)
            }

            "ConsentInformation#requestConsentInfoUpdate" -> {
                if (quaternary as Activity? == null) {
                    result.error(
                        null, "0",
                        "ConsentInformation#requestConsentInfoUpdate called before plugin has been registered to an activity."
                    )
                    return
                }
                // Missing params fall back to default request parameters built from
                // RequestParamsBuilder(5).
                val params = call.argument("params") as ConsentParamsData?

                val requestParams: ConsentRequestParams

                if (params == null) {
                    val builder = RequestParamsBuilder(5)
                    requestParams = ConsentRequestParams(builder)
                } else {
                    requestParams = buildConsentParams(
                        quaternary as Activity?,
                        params
                    )
                }

                // Success and failure go to separate listeners, both wrapping the same result so
                // exactly one replies.
                getConsentInformation().requestConsentInfoUpdate(
                    quaternary as Activity?, requestParams, UpdateSuccessListener(
                        result
                    ), ResultListener(result, 17)
                )
            }

            "ConsentForm#show" -> {
                // The form handle comes already decoded by the codec; a missing one is answered
                // with an error and nothing is shown.
                val consentForm = call.argument("consentForm") as ConsentFormHandle?

                if (consentForm == null) {
                    result.error(
                        null, "0",
                        "ConsentForm#show"
                    )
                    return
                }
                consentForm.show(quaternary as Activity?, ConsentFormCallback(result))
            }

            "ConsentForm#dispose" -> {
                // Removal is keyed by the form's hashCode in the shared plugin state. A missing
                // form only logs a warning, and the call still succeeds, so repeated dispose calls
                // are harmless.
                val consentForm = call.argument("consentForm") as ConsentFormHandle?
                if (consentForm == null) {
                    Log.w("0", "Called dispose on ad that has been freed")
                } else {
                    (primary as ConsentPluginState).forms.remove(consentForm.hashCode())
                }
                result.success(null)
            }

            "UserMessagingPlatform#showPrivacyOptionsForm" -> {
                val activity = quaternary as Activity?
                if (activity == null) {
                    result.error(
                        null,
                        "0",
                        "UserMessagingPlatform#showPrivacyOptionsForm called before plugin has been registered to an activity."
                    )
                    return
                }
                val callback = ConsentCallback(result, 1)
                com.google.android.gms.internal.consent_sdk.zza.zza(activity).zzc().zze(activity, callback)
            }

            "ConsentInformation#isConsentFormAvailable" -> {
                result.success(getConsentInformation().isConsentFormAvailable())
            }

            "UserMessagingPlatform#loadConsentForm" -> {
                val context = secondary as Context?
                val onLoaded = ResultCallback(5, this, result, false)
                val onFailed = ResultCallbackAdapter(result, 18)
                val consent = com.google.android.gms.internal.consent_sdk.zza.zza(context)
                (consent.zzd().zzb.get() as Queue<Any?>).add(System.currentTimeMillis())
                consent.zzc().zzb(onLoaded, onFailed, false)
            }

            "ConsentInformation#getPrivacyOptionsRequirementStatus" -> {
                // Maps enum ordinals to channel codes: ordinal 1 sends 0, ordinal 2 sends 1, and
                // any other ordinal, including 0, sends 2.
                when (getConsentInformation().getPrivacyOptionsRequirementStatus().ordinal) {
                    1 -> result.success(0)
                    2 -> result.success(1)
                    else -> result.success(2)
                }
            }

            "ConsentInformation#canRequestAds" -> {
                result.success(getConsentInformation().canRequestAds())
            }

            "ConsentInformation#getConsentStatus" -> {
                result.success(getConsentInformation().getConsentStatus())
            }

            else -> {
                result.notImplemented()
            }
        }
    }

    /**
     * Entry point for full-snapshot filtering; it only forwards to updateAndNotify.
     */
    fun filterFull(oldNode: SortedNode, newNode: SortedNode, collector: ChangeCollector?): SortedNode {
        return updateAndNotify(oldNode, newNode, collector)
    }

    /** Blanks out every child of [newNode] that falls outside the range, then forwards to the inner filter. */
    private fun updateAndNotify(oldNode: SortedNode, newNode: SortedNode, collector: ChangeCollector?): SortedNode {
        var filtered: SortedNode
        // A blank snapshot becomes an empty node under this filter's ordering, so nothing needs
        // range checks.
        if (newNode.node.isBlank()) {
            filtered = SortedNode(
                BlankNode.EMPTY,
                secondary as NodeOrdering
            )
        } else {
            // Strips the priority and keeps the original ordering and entries, so the range pass
            // below starts from the full child set.
            filtered = SortedNode(
                newNode.node.withPriority(BlankNode.EMPTY),
                newNode.ordering, newNode.entries
            )
            for (entry in newNode) {
                // Each out-of-range child is replaced by the empty node, which removes it from the
                // copy.
                if (!isWithinRange(entry)) {
                    filtered = filtered.withChild(entry.key, BlankNode.EMPTY)
                }
            }
        }

        (primary as IndexFilter).filterFull(oldNode, filtered, collector)

        // Returns the range-filtered node it built; the inner filter's return value is not used.
        return filtered
    }

    /**
     * Both bounds are inclusive: an entry that compares equal to the start or end entry is kept.
     * Returns false as soon as it falls below start or above end under the index ordering.
     */
    fun isWithinRange(entry: KeyedNode): Boolean {
        val ordering = secondary as NodeOrdering
        return ordering.compare(
            tertiary as KeyedNode,
            entry
        ) <= 0 && ordering.compare(
            entry,
            quaternary as KeyedNode
        ) <= 0
    }

    /**
     * Only the first state is stored; later calls return without change while tertiary is set. The
     * check and the store happen under the primary lock so two callers cannot both claim the slot.
     */
    fun setPendingCallback(state: BalancerState) {
        var empty = false
        synchronized(primary!!) {
            if (tertiary as BalancerState? != null) return
            tertiary = state
            empty = (secondary as HashSet<*>).isEmpty()
        }
        // The post happens outside the lock and only when the set in secondary was empty at the
        // time of the store.
        if (empty) {
            (quaternary as ChannelHost).events.post(state)
        }
    }

    /**
     * offer never blocks: once the 20-slot deque from the role-23 constructor is full, the message
     * is logged and dropped.
     */
    fun enqueueMessage(message: Message) {
        val queue = tertiary as LinkedBlockingDeque<Message>

        if (queue.offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message " + message.what + ". Queue size " + queue.size)
            return
        }
        Log.d("SessionLifecycleClient", "Failed to enqueue message " + message.what + ". Dropping.")
    }

    /**
     * Holds the list's lock for the whole pass, so code that adds or removes listeners under the
     * same lock waits until every listener has heard this status.
     */
    fun notifyReachability(reachable: Boolean) {
        synchronized(quaternary as ArrayList<*>) {
            val listeners = quaternary as ArrayList<StatusConsumer>
            var i = 0
            val size = listeners.size
            // The size is read once before the loop, so the loop expects the list not to change
            // during the pass.
            while (i < size) {
                val listener = listeners.get(i)
                i++
                listener.accept(if (reachable) NetworkStatus.REACHABLE else NetworkStatus.UNREACHABLE)
            }
        }
    }

    /**
     * Only reports REACHABLE, and only when a connected network is active; entering the foreground
     * never reports UNREACHABLE.
     */
    fun onAppForeground() {
        Utils.logDebug("AndroidConnectivityMonitor", "App has entered the foreground.", 1)
        if (isNetworkConnected()) {
            notifyReachability(true)
        }
    }

    /** Runs [initialize] once; later callers return after the first run has completed. */
    suspend fun runIfNeeded() {
        // Fast path without the lock once the signal has completed.
        if ((secondary as JobState).isCompleted()) {
            return
        }
        val lock = primary as MutexLock
        lock.lock()
        try {
            // Rechecks after taking the lock, so callers that waited while the first run finished
            // do not run initialize again.
            if (!(secondary as JobState).isCompleted()) {
                // If initialize throws, the signal stays incomplete and the finally block releases
                // the lock, so the next caller tries again.
                initialize()
                (secondary as JobState).complete(Unit)
            }
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * Drains every queued message in FIFO order and appends a new one carrying code, then hands
     * the whole batch to one coroutine on the dispatcher in primary.
     */
    fun flushQueuedMessages(code: Int) {
        val messages = ArrayList<Message>()
        (tertiary as LinkedBlockingDeque<Message>).drainTo(messages)
        // The new message has no target handler and zero args, so only its what value carries
        // information.
        val message = Message.obtain(null, code, 0, 0)
        messages.add(message)
        CoroutineLauncher.launch(
            CoroutineLauncher.scopeOf(primary as CoroutineContext),
            null,
            SuspendBlock(this, messages, null, 10),
            3
        )
    }

    /**
     * A null bundle removes the key. Either way the previous bundle for that key is returned, or
     * null if there was none.
     */
    fun putBundleValue(bundle: Bundle?, key: String?): Bundle? {
        val map = tertiary as HashMap<String?, Bundle?>
        if (bundle != null) {
            return map.put(key, bundle)
        }
        return map.remove(key)
    }

    /**
     * A name takes precedence and is resolved to a URL by the manager; with neither name nor URL
     * it throws IllegalArgumentException.
     */
    fun fetchResource(data: Any?): CallResult {
        val options = quaternary as ProviderOptions?
        val manager = primary as ProviderManager
        val name = secondary as String?
        if (name != null) {
            return manager.call(manager.urlFor(name), data, options)
        }
        val providerUrl = tertiary as URL?
            ?: throw IllegalArgumentException("Required value was null.")
        return manager.call(providerUrl, data, options)
    }

    /**
     * Waits for the provider-installed task, then builds the call context, then makes the call,
     * all on the manager's executor, so the call never starts before installation.
     */
    fun callTask(data: Any?): Task<*> {
        val options = quaternary as ProviderOptions?
        val manager = primary as ProviderManager
        val executor = manager.executor
        val name = secondary as String?
        if (name != null) {
            return ProviderManager.providerInstalled.task
                .continueWithTask(executor, ContextStep(manager, options, 1))
                .continueWithTask(executor, CallStep(manager, name, data, options, 0))
        }
        // The URL branch expects tertiary to hold a URL whenever the name is null, as the URL
        // constructor guarantees.
        val providerUrl = tertiary as URL?
        return ProviderManager.providerInstalled.task
            .continueWithTask(executor, ContextStep(manager, options, 2))
            .continueWithTask(executor, CallStep(manager, providerUrl!!, data, options, 1))
    }

    /**
     * Loads once and caches in tertiary; later calls skip SharedPreferences. It always returns a
     * copy, so callers cannot change the cached Bundle.
     */
    fun loadPersistedBundle(): Bundle {
        val owner = quaternary as PrefsOwner
        if (tertiary as Bundle? == null) {
            val key = primary as String?
            val prefs = owner.prefs()
            val holder = owner.holder as PreferenceHolder
            // The stored value is a JSON array of {"n": name, "t": type, "v": value} objects, the
            // format saveBundleToPrefs writes.
            val stored = prefs.getString(key, null)

            if (stored != null) {
                try {
                    val bundle = Bundle()
                    val jsonArray = JSONArray(stored)
                    var i = 0
                    while (i < jsonArray.length()) {
                        // Errors are caught per item, so one bad entry drops only itself; for
                        // [{"n":"x","t":"l","v":"5"}] the bundle gets x = 5L.
                        try {
                            val item: JSONObject = jsonArray.getJSONObject(i)
                            val name: String = item.getString("n")
                            val type: String = item.getString("t")
                            when (type) {
                                "d" -> {
                                    bundle.putDouble(name, item.getString("v").toDouble())
                                }

                                "l" -> {
                                    bundle.putLong(name, item.getString("v").toLong())
                                }

                                "s" -> {
                                    bundle.putString(name, item.getString("v"))
                                }

                                "ia" -> {
                                    // Array values are restored only while the array flag is on;
                                    // when it is off, ia and la entries are skipped silently.
                                    zzql.zza()
                                    if (holder.config.isEnabled(null, FeatureFlags.ARRAY_VALUES)) {
                                        // The value is the text that Arrays.toString wrote, such
                                        // as "[1, 2]", which JSONArray parses back into two ints.
                                        val values = JSONArray(item.getString("v"))
                                        val length = values.length()
                                        val array = IntArray(length)
                                        var j = 0
                                        while (j < length) {
                                            // optInt gives 0 for an element that cannot be read as
                                            // a number, so bad elements become zeros instead of
                                            // dropping the entry.
                                            array[j] = values.optInt(j)
                                            j++
                                        }
                                        bundle.putIntArray(name, array)
                                    }
                                }

                                "la" -> {
                                    zzql.zza()
                                    if (holder.config.isEnabled(null, FeatureFlags.ARRAY_VALUES)) {
                                        val values = JSONArray(item.getString("v"))
                                        val length = values.length()
                                        val array = LongArray(length)
                                        var j = 0
                                        while (j < length) {
                                            array[j] = values.optLong(j)
                                            j++
                                        }
                                        bundle.putLongArray(name, array)
                                    }
                                }

                                else -> {
                                    val log = holder.log
                                    PreferenceHolder.ensureReady(log)
                                    log.error.write("Unrecognized persisted bundle type. Type", type)
                                }
                            }
                        } catch (e: JSONException) {
                            val log = holder.log
                            PreferenceHolder.ensureReady(log)
                            log.error.write("Error reading value from SharedPreferences. Value dropped")
                        } catch (e: NumberFormatException) {
                            val log = holder.log
                            PreferenceHolder.ensureReady(log)
                            log.error.write("Error reading value from SharedPreferences. Value dropped")
                        }
                        i++
                    }

                    tertiary = bundle
                } catch (e: JSONException) {
                    val log = holder.log
                    PreferenceHolder.ensureReady(log)
                    log.error.write("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            if (tertiary as Bundle? == null) {
                // Falls back to the empty default Bundle from the constructor, both when nothing
                // was stored and when parsing failed.
                tertiary = secondary as Bundle?
            }
        }
        val persistedBundle = tertiary as Bundle?
        Preconditions.checkNotNull(persistedBundle)
        return Bundle(persistedBundle)
    }

    /**
     * Rebuilds a stored user from its JSON form. Any caught parsing failure is logged with Log.wtf
     * and turns into null rather than an exception for the caller.
     */
    fun parseUserFromJson(json: JSONObject): StoredUser? {
        val error: Exception = try {
            val cachedTokenState = json.getString("cachedTokenState")
            val applicationName = json.getString("applicationName")
            val anonymous = json.getBoolean("anonymous")
            // "2" is used only if the version read below is null.
            var version = "2"
            val storedVersion = json.getString("version")
            if (storedVersion != null) {
                version = storedVersion
            }
            val userInfos = json.getJSONArray("userInfos")
            val length = userInfos.length()
            // A user without any user infos is rejected with null before an app lookup happens.
            if (length == 0) {
                return null
            }
            val infos = ArrayList<Any?>(length)
            var i = 0
            while (i < length) {
                infos.add(UserInfoFactory.fromJson(userInfos.getString(i)))
                i++
            }
            val app = AppInstance.forName(applicationName)
            val user = StoredUser(app, infos)
            // An empty token state string leaves the user's token state unset instead of parsing
            // it.
            if (!TextUtils.isEmpty(cachedTokenState)) {
                val tokenState = zzahn.zzb(cachedTokenState)
                Preconditions.checkNotNull(tokenState)
                user.tokenState = tokenState
            }
            // Only the false case is written, so a true anonymous flag leaves whatever StoredUser
            // starts with.
            if (!anonymous) {
                user.anonymous = false
            }
            user.version = version
            if (json.has("userMetadata")) {
                val metadata = UserMetadata.fromJson(
                    json.getJSONObject("userMetadata")
                )
                if (metadata != null) {
                    user.metadata = metadata
                }
            }
            if (json.has("userMultiFactorInfo")) {
                val factors = json.getJSONArray("userMultiFactorInfo")
                if (factors != null) {
                    val factorList = ArrayList<Any?>()
                    var j = 0
                    while (j < factors.length()) {
                        val factor = JSONObject(factors.getString(j))
                        val factorId = factor.optString("factorIdKey")
                        // Factor IDs other than phone and totp add null, so the list keeps one
                        // slot per stored factor in the same order.
                        factorList.add(
                            when {
                                "phone" == factorId -> PhoneFactorParser.fromJson(factor)

                                factorId == "totp" -> TotpFactorParser.fromJson(factor)

                                else -> null
                            }
                        )
                        j++
                    }
                    user.setMultiFactorInfo(factorList)
                }
            }
            if (json.has("passkeyInfo")) {
                val passkeys = json.getJSONArray("passkeyInfo")
                if (passkeys != null) {
                    val passkeyList = ArrayList<Any?>()
                    var j = 0
                    while (j < passkeys.length()) {
                        passkeyList.add(PasskeyParser.fromJson(JSONObject(passkeys.getString(j))))
                        j++
                    }
                    user.passkeys = passkeyList
                    return user
                }
            }
            return user
        } catch (e: JSONException) {
            e
        } catch (e: ArrayIndexOutOfBoundsException) {
            e
        } catch (e: IllegalArgumentException) {
            e
        } catch (e: zzaag) {
            e
        }
        // The tag comes from the logger in quaternary, so role instances using this method need a
        // TaggedLogger there.
        Log.wtf((quaternary as TaggedLogger).tag, error)
        return null
    }

    /**
     * Plain values are returned as stored. Values with the prefix are decrypted, and any failure,
     * including a missing keyset manager, gives null instead of throwing.
     */
    fun readEncryptedString(key: String?): String? {
        val stored = (tertiary as SharedPreferences).getString(key, null)
        if (stored != null) {
            if (stored.startsWith(ENCRYPTED_PREFIX)) {
                val helper = CryptoHelper.getInstance(
                    primary as Context,
                    secondary as String?
                )
                // Drops the 10-character prefix; the rest is Base64 text.
                val payload = stored.substring(10)
                Preconditions.checkNotNull(payload)
                val keysetManager = helper.keysetManager
                if (keysetManager == null) {
                    Log.e(
                        "FirebearStorageCryptoHelper",
                        "KeysetManager failed to initialize - unable to decrypt data"
                    )
                    return null
                }
                val error: Exception = try {
                    // Decryption runs while holding the keyset manager's lock, so concurrent reads
                    // and writes on the same helper do not overlap.
                    synchronized(keysetManager) {
                        val aead = helper.keysetManager.zza().zza(zzcn.zza(), zzbe::class.java)
                        // Flag 2 is Base64.NO_WRAP, matching how writeEncryptedString encodes; the
                        // decrypted bytes are read as UTF-8.
                        return String(aead.zza(Base64.decode(payload, 2), null), StandardCharsets.UTF_8)
                    }
                } catch (e: GeneralSecurityException) {
                    e
                } catch (e: IllegalArgumentException) {
                    e
                }
                StringHelpers.logJoined(
                    "Exception encountered while decrypting bytes:\n", error.message,
                    "FirebearStorageCryptoHelper"
                )
                return null
            }
            return stored
        }
        return null
    }

    /**
     * Encrypts and stores with the prefix. On any failure nothing is written, so the old stored
     * value for the key stays.
     */
    fun writeEncryptedString(key: String?, value: String) {
        val helper = CryptoHelper.getInstance(
            primary as Context,
            secondary as String?
        )

        Preconditions.checkNotNull(value)
        val keysetManager = helper.keysetManager
        var encrypted: String? = null
        if (keysetManager == null) {
            Log.e(
                "FirebearStorageCryptoHelper",
                "KeysetManager failed to initialize - unable to encrypt data"
            )
        } else {
            try {
                synchronized(keysetManager) {
                    // The encrypted bytes are encoded with NO_WRAP so the stored string has no
                    // line breaks and decodes in readEncryptedString.
                    encrypted = Base64.encodeToString(
                        helper.keysetManager.zza().zza(zzcn.zza(), zzbe::class.java)
                            .zzb(value.toByteArray(StandardCharsets.UTF_8), null), 2
                    )
                }
            } catch (e: GeneralSecurityException) {
                StringHelpers.logJoined(
                    "Exception encountered while encrypting bytes:\n", e.message,
                    "FirebearStorageCryptoHelper"
                )
            }
        }
        if (encrypted != null) {
            val stored = ENCRYPTED_PREFIX + encrypted
            (tertiary as SharedPreferences).edit().putString(key, stored).apply()
        }
    }

    /**
     * Copies the bundle first, so later changes to the caller's bundle affect neither the stored
     * JSON nor the cache set at the end.
     */
    fun saveBundleToPrefs(bundle: Bundle?) {
        val key = primary as String?
        val owner = quaternary as PrefsOwner
        val copy = if (bundle == null) Bundle() else Bundle(
            bundle
        )
        val edit = owner.prefs().edit()
        // An empty or null bundle removes the key instead of storing "[]".
        if (copy.size() == 0) {
            edit.remove(key)
        } else {
            val jsonArray = JSONArray()
            // Each non-null value becomes one {"n","v","t"} object; for count = 3L and name = "a"
            // the array holds {"n":"count","v":"3","t":"l"} and {"n":"name","v":"a","t":"s"}, in
            // keySet order.
            for (name: String in copy.keySet()) {
                val value = copy.get(name)
                if (value != null) {
                    try {
                        val entry = JSONObject()
                        entry.put("n", name)
                        zzql.zza()
                        val holder = owner.holder as PreferenceHolder
                        // With the flag on, int and long arrays are also accepted and written
                        // through Arrays.toString; with it off, arrays are rejected like any other
                        // unsupported type.
                        if (holder.config.isEnabled(null, FeatureFlags.ARRAY_VALUES)) {
                            if (value is String) {
                                entry.put("v", value.toString())
                                entry.put("t", "s")
                            } else if (value is Long) {
                                entry.put("v", value.toString())
                                entry.put("t", "l")
                            } else if (value is IntArray) {
                                entry.put("v", Arrays.toString(value))
                                entry.put("t", "ia")
                            } else if (value is LongArray) {
                                entry.put("v", Arrays.toString(value))
                                entry.put("t", "la")
                            } else {
                                // Anything not matched above and not a Double, such as an Int or
                                // Boolean, is logged and skipped without stopping the other
                                // entries.
                                if (value !is Double) {
                                    val log = holder.log
                                    PreferenceHolder.ensureReady(log)
                                    log.error.write(
                                        "Cannot serialize bundle value to SharedPreferences. Type",
                                        value.javaClass
                                    )
                                    continue
                                }
                                entry.put("v", value.toString())
                                entry.put("t", "d")
                            }
                        } else {
                            entry.put("v", value.toString())
                            if (value is String) {
                                entry.put("t", "s")
                            } else if (value is Long) {
                                entry.put("t", "l")
                            } else {
                                if (value !is Double) {
                                    val log = holder.log
                                    PreferenceHolder.ensureReady(log)
                                    log.error.write(
                                        "Cannot serialize bundle value to SharedPreferences. Type",
                                        value.javaClass
                                    )
                                    continue
                                }
                                entry.put("t", "d")
                            }
                        }

                        jsonArray.put(entry)
                    } catch (e: JSONException) {
                        val log = (owner.holder as PreferenceHolder).log
                        PreferenceHolder.ensureReady(log)
                        log.error.write(
                            "Cannot serialize bundle value to SharedPreferences",
                            e
                        )
                    }
                }
            }
            edit.putString(key, jsonArray.toString())
        }
        edit.apply()
        // Updating the cache means loadPersistedBundle returns this copy without rereading
        // preferences.
        tertiary = copy
    }

    /**
     * Rejects a fragment that is already in the list, then appends it under the list's lock and
     * marks it added.
     */
    fun addFragment(fragment: FragmentUnit) {
        // The duplicate check runs before the lock is taken.
        if ((primary as ArrayList<FragmentUnit>).contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }

        synchronized(primary as ArrayList<FragmentUnit>) {
            (primary as ArrayList<FragmentUnit>).add(fragment)
        }
        fragment.added = true
    }

    /**
     * Collects, for each visited path that has no value in the tree in primary, the path joined
     * under tertiary together with quaternary's child at that path. Returns null since nothing is
     * accumulated.
     */
    override fun visit(path: NodePath, value: Any?, accumulated: Any?): Any? {
        if ((primary as PathTree).findValue(path) == null) {
            (secondary as ArrayList<PathNodePair>).add(
                PathNodePair(
                    (tertiary as NodePath).append(path),
                    (quaternary as TreeNode).childAt(path)
                )
            )
        }
        return null
    }

    override fun innerFilter(): IndexFilter {
        return primary as IndexFilter
    }

    /**
     * Always reports true, because this filter always applies its range bounds.
     */
    override fun isFiltering(): Boolean {
        return true
    }

    /**
     * An existing record for the key is kept; a second record for the same key is ignored.
     */
    fun addActiveFragment(record: FragmentRecord) {
        val fragment = record.fragment
        val key = fragment.key
        val map = (secondary as HashMap<String?, FragmentRecord?>)
        if (map[key] != null) {
            return
        }
        map[fragment.key] = record
        if (FragmentLogger.isLoggable(2)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    fun removeActiveFragment(record: FragmentRecord) {
        val map = (secondary as HashMap<String?, FragmentRecord?>)
        val fragment = record.fragment
        // Retained fragments are removed from the lifecycle registry even when the record below is
        // not the current one.
        if (fragment.retained) {
            (quaternary as FragmentLifecycleRegistry).removeRetained(fragment)
        }
        // Only clears the entry when the stored record is this exact instance. The key is kept
        // with a null value, which getFragmentsWithNulls reports as null.
        if (map[fragment.key] === record && map.put(fragment.key, null) != null && FragmentLogger.isLoggable(2)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    fun findActiveFragment(key: String?): FragmentUnit? {
        val record = (secondary as HashMap<String?, FragmentRecord?>)[key]
        if (record != null) {
            return record.fragment
        }
        return null
    }

    /**
     * Depth-first: a record whose key differs is searched through its child manager's store before
     * the next record in map order.
     */
    fun findFragmentRecursively(key: String): FragmentUnit? {
        val map = secondary as HashMap<String?, FragmentRecord?>
        for (record in map.values) {
            if (record != null) {
                var found: FragmentUnit? = record.fragment

                if (key != record.fragment.key) {
                    found = record.fragment.childManager.store.findFragmentRecursively(key)
                }

                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    /**
     * Skips the null values left by removeActiveFragment, so the list holds only live records.
     */
    fun getActiveFragmentList(): ArrayList<FragmentRecord> {
        val arrayList = ArrayList<FragmentRecord>()
        val map = secondary as HashMap<String?, FragmentRecord?>
        for (record in map.values) {
            if (record != null) {
                arrayList.add(record)
            }
        }
        return arrayList
    }

    /**
     * Keeps one entry per map slot, with null for cleared keys, so the list size equals the number
     * of keys ever made active and not removed.
     */
    fun getFragmentsWithNulls(): ArrayList<FragmentUnit?> {
        val arrayList = ArrayList<FragmentUnit?>()
        val map = secondary as HashMap<String?, FragmentRecord?>
        for (record in map.values) {
            if (record != null) {
                arrayList.add(record.fragment)
                continue
            }
            arrayList.add(null)
        }
        return arrayList
    }

    /**
     * Fetched once from the SDK using the context in secondary and cached in tertiary for every
     * later channel call.
     */
    fun getConsentInformation(): zzj {
        val cached = tertiary as zzj?
        if (cached != null) {
            return cached
        }
        val information = com.google.android.gms.internal.consent_sdk.zza.zza(secondary as Context?).zzb()
        tertiary = information
        return information
    }

    /**
     * The empty check runs without the lock; otherwise it returns a copy taken under the lock, so
     * callers can iterate while fragments are added.
     */
    fun getAddedFragments(): List<*> {
        if ((primary as ArrayList<*>).isEmpty()) {
            return Collections.EMPTY_LIST
        }
        synchronized(primary as ArrayList<*>) {
            return ArrayList(primary as ArrayList<*>)
        }
    }

    /**
     * Returns null without text. Otherwise it adds per-range spans from the attribute list, then
     * whole-text URL and locale spans.
     */
    fun buildSpannable(): SpannableString? {
        if (primary as String? == null) {
            return null
        }
        val text = SpannableString(primary as String)
        val attributes = secondary as List<io.flutter.view.o_2>?
        if (attributes != null) {
            for (attribute in attributes) {
                val kind = Ordinals.of(attribute.c)
                // Kind 0 gets a verbatim TtsSpan and kind 1 a LocaleSpan from the attribute's
                // language tag; other kinds are skipped. setSpan takes a as start and b as end.
                if (kind != 0) {
                    if (kind != 1) {
                        continue
                    }
                    val locale = Locale.forLanguageTag((attribute as io.flutter.view.m_2).d)
                    text.setSpan(LocaleSpan(locale), attribute.a, attribute.b, 0)
                    continue
                }
                text.setSpan(TtsSpan.Builder<Nothing>("android.type.verbatim").build(), attribute.a, attribute.b, 0)
            }
        }
        val url = quaternary as String?
        if (url != null && !url.isEmpty()) {
            text.setSpan(URLSpan(quaternary as String?), 0, (primary as String).length, 0)
        }
        val language = tertiary as String?
        if (language != null && !language.isEmpty()) {
            val locale = Locale.forLanguageTag(tertiary as String)
            text.setSpan(LocaleSpan(locale), 0, (primary as String).length, 0)
        }
        return text
    }

    /** Performs the one-time initialization, running the migrations first when there are any. */
    suspend fun initialize() {
        val store = quaternary as StoreCore
        val state: StoreState
        val migrations = tertiary as List<*>?
        if (migrations != null && !migrations.isEmpty()) {
            state = store.gate().run(MigrationBlock(store, this, null)) as StoreState
        } else {
            state = StoreCore.readState(store, false) as StoreState
        }
        (quaternary as StoreCore).stateHolder.set(state)
    }

    /**
     * Works under the TaggedLock so two callers cannot both create a model for the same key.
     */
    fun getOrCreateViewModel(modelClass: kotlin.jvm.internal.e_2, key: String): t0_2 {
        var viewModel: t0_2?
        synchronized(quaternary as TaggedLock) {
            val store = primary as x0_2
            viewModel = store.a.get(key) as t0_2?
            if (modelClass.d(viewModel)) {
                val factory = secondary as v0_2
                if (factory is q0_2) {
                    val lifecycle = factory.d
                    if (lifecycle != null) {
                        val registry = factory.e
                        m0_2.a(viewModel!!, registry!!, lifecycle)
                    }
                }
            } else {
                val extras = MutableExtras(tertiary as ExtrasBase)
                val keyEntry = m0_2.d
                // The creation extras carry the key under m0_2.d, so the factory can see which
                // entry it is creating.
                extras.map.put(keyEntry, key)
                val factory = secondary as v0_2
                // Tries factory.c first, then b, then a, moving on only when the previous one
                // throws AbstractMethodError.
                viewModel = try {
                    factory.c(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.b(Utils.javaClassOf(modelClass), extras)
                    } catch (e2: AbstractMethodError) {
                        factory.a(Utils.javaClassOf(modelClass))
                    }
                }
                // Replacing an entry calls a() on the model that was stored under the same key
                // before.
                val previous = (primary as x0_2).a.put(key, viewModel) as t0_2?
                if (previous != null) {
                    previous.a()
                }
            }
        }
        return viewModel as t0_2
    }

    /**
     * Copies only the fields present in params onto a fresh builder; missing fields keep the
     * builder's defaults.
     */
    private fun buildConsentParams(activity: Activity?, params: ConsentParamsData): ConsentRequestParams {
        val builder = RequestParamsBuilder(5)
        val flag = params.flag
        if (flag != null) {
            builder.flag = flag
        }
        val debug = params.debug
        if (debug != null) {
            val debugBuilder = DebugSettingsBuilder(activity)
            val code = debug.code
            if (code != null) {
                debugBuilder.code = code
            }
            val ids = debug.ids
            if (ids != null) {
                // Debug IDs are appended to the builder's existing list, not replacing it.
                for (id in ids as List<String>) {
                    (debugBuilder.ids as ArrayList<String>).add(id)
                }
            }
            builder.debugSettings = debugBuilder.build()
        }

        return ConsentRequestParams(builder)
    }

    /**
     * Opens the stored Uri in a custom tab built from the host's session with the stored extras,
     * then passes the context to host.zzb.
     */
    override fun zza() {
        val host = primary as zzbif
        val session = host.zzc()

        val builder = TabIntentBuilder(session)

        TransactionBuilder.applyExtras(builder, secondary as Bundle?)
        val customTabsIntent = builder.build()
        val intent = customTabsIntent.payload as Intent
        val context = tertiary as Context
        // The package chosen by zzikw.zza is pinned on the intent before launch.
        intent.setPackage(zzikw.zza(context))
        customTabsIntent.launch(context, quaternary as Uri?)
        // The context must be an Activity, or this cast throws after the tab has already been
        // launched.
        host.zzb(context as Activity)
    }

    fun logFormatted(format: String, vararg args: Any?) {
        // Formats with Locale.US so number output does not depend on the device locale. The string
        // is built even when no engine handle is present.
        val formatted = String.format(Locale.US, format, *args)

        if (quaternary as EngineHandle? != null) {
            FlutterJNI.a(formatted)
        }
    }

    /**
     * mapLibraryName gives the platform file name for the library, and getDir with mode 0
     * (MODE_PRIVATE) creates the app-private directory if needed; only the path is returned, not a
     * check that the file exists.
     */
    fun getNativeLibraryFile(context: Context): File {
        val libraryName = System.mapLibraryName("flutter")
        return File(context.getDir("lib", 0), libraryName)
    }

    /**
     * Sends the error code and message as an event map through sendAdEvent for the placement.
     */
    fun sendErrorEvent(
        event: String?,
        placementId: String?,
        errorCode: String?,
        errorMessage: String?
    ) {
        val map = HashMap<String?, Any?>()
        map.put("errorCode", errorCode)
        map.put("errorMessage", errorMessage)
        sendAdEvent(event, placementId, map)
    }

    fun sendAdEvent(event: String?, placementId: String?, map: HashMap<String?, Any?>) {
        // Writes placementId into the caller's map, so the map passed in is changed.
        map.put("placementId", placementId)

        val channels = primary as HashMap<String?, PluginChannel?>
        var channel = channels[placementId]

        // Creates one channel per placement id on first use and reuses it after that; a null id is
        // cached like any other key.
        if (channel == null) {
            channel = PluginChannel(
                quaternary as Messenger,
                ChannelNames.join("com.rebeloid.unity_ads/videoAd_", placementId)
            )
            channels[placementId] = channel
        }

        channel.send(event, map, null)
    }

    fun isNetworkConnected(): Boolean {
        val activeNetworkInfo = ((primary as Context).getSystemService("connectivity") as ConnectivityManager)
            .activeNetworkInfo
        // No active network counts as not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
