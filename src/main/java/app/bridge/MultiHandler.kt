/*
 * Adapts one object to many callback, provider and channel-handler interfaces. Each instance holds
 * a target object and an integer kind. Every callback casts target to the type it needs, and then,
 * get, toString and onMethodCall also branch on kind. The constructors fix kind and fill target,
 * so a caller must build the instance with the constructor or tag that matches the interface it
 * will invoke. A mismatched call fails with a ClassCastException or falls into an else branch.
 * Results leave through the passed-in result objects, channels, executors or return values, except
 * where a handler writes into fields of its target.
 */
package app.bridge

import activityresult.ResultCallback
import activityresult.ResultData
import adcache.AdCache
import adformats.LoadedAd
import adloading.AdLoadListener
import adloading.AdLoadRequest
import adsclient.AdsConfig
import adsclient.AdsSettings
import adsclient.MobileAdsInitializer
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import appcore.AppInstance
import appcore.AppOptions
import authimpl.UserRecord
import billing.BillingCodec
import billing.BillingTranslator
import billing.PurchasesResultMessage
import callbacks.ResizeResultCallback
import channels.JsonMessageFormat
import channels.JsonMethodFormat
import channels.MessageSender
import channels.MethodCallChannel
import channels.MethodChannelHandler
import collectors.ForwardingCollector
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.common.api.internal.k0_2
import com.google.android.gms.common.internal.h0_2
import com.google.android.gms.internal.ads.zzasc
import com.google.android.gms.internal.ads.zzash
import com.google.android.gms.internal.ads.zzbhe
import com.google.android.gms.internal.ads.zzcei
import com.google.android.gms.internal.ads.zzcen
import com.google.android.gms.internal.ads.zzgps
import com.google.android.gms.internal.ads.zzgpt
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import components.OptionsHolder
import components.ValueProvider
import dispatch.DispatchTask
import engine.DartChannelExecutor
import factories.TaggedFactory
import fragments.FragmentRegistry
import fragments.PendingLaunch
import handlers.TaggedHandler
import inject.InstanceFactory
import instanceid.RegistrationRpc
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Objects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import listeners.TaggedListener
import localization.LocalizationDelegate
import measurement.EventRecorder
import measurement.EventSink
import measurement.MeasurementHost
import measurement.MeasurementService
import measurement.TaggedCallback
import messaging.MessageChannel
import nativeads.TemplateAd
import org.json.JSONException
import org.json.JSONObject
import platformviews.ChannelCall
import platformviews.ChannelResult
import platformviews.PlatformViewController
import platformviews.ViewCreationRequest
import platformviews.ViewResizeRequest
import platformviews.ViewTouchEvent
import plugin.LocalizationBinding
import providers.ContextBackedService
import registry.ComponentRegistry
import replies.ReplyAdapter
import suppliers.ObjectSupplier
import templatestyles.TemplateStyleValues
import wrappers.PackageManagers

class MultiHandler : Continuation<Any?, Any?>, ValueProvider, com.google.android.gms.common.internal.e_2, EventSink,
    Flow<Any?>, ResultCallback, InitializationStatus, NativeAd.OnNativeAdLoadedListener, zzgpt, InstanceFactory,
    zzasc, PurchasesUpdatedListener, ObjectSupplier, AdLoadListener, MethodChannelHandler  {

    /**
     * Object that every callback casts to its own expected type, so its real type depends on which
     * constructor or tag built this instance. It is var because the messenger constructor replaces
     * the initial null with a channel for tag 28.
     */
    @JvmField
    var target : Any?
    @JvmField
    val kind : Int

    /**
     * No target, with kind 20. get falls into its else branch for this kind and returns the null
     * target.
     */
    constructor() {
        target = null
        kind = 20
    }

    /**
     * Stores the service's host rather than the service itself, under kind 4, so any method that
     * casts target sees the host object.
     */
    constructor(service : MeasurementService) {
        kind = 4
        target = service.host
    }

    /**
     * General form in which the caller supplies both target and tag and must keep them consistent,
     * e.g. tag 25 with a LocalizationBinding for onMethodCall, or tag 0 for the token branch of
     * then.
     */
    constructor(value : Any?, tag : Int)
    {
        target = value
        kind = tag;
    }

    /**
     * Keeps the application context instead of the given context, under kind 6. h0_2.h is applied
     * to both the argument and its application context before the assignment.
     */
    constructor(context : Context) {
        kind = 6
        h0_2.h(context)
        val applicationContext = context.applicationContext
        h0_2.h(applicationContext)
        target = applicationContext
    }

    /**
     * Holds the ad through a WeakReference so this listener does not keep it reachable.
     * onNativeAdLoaded reads it back and does nothing once it has been cleared.
     */
    constructor(ad : TemplateAd) {
        kind = 13
        target = WeakReference(ad)
    }

    /**
     * Tag 28 stores a message channel on the system channel name as target. Any other tag leaves
     * target null and registers a TaggedHandler with tag 27 as call handler on the scribe method
     * channel, so the channel, not this object, keeps that handler.
     */
    constructor(messenger: DartChannelExecutor, tag : Int)
    {
        target = null
        kind = tag

        when (tag) {
            28 ->  run {
               target = MessageChannel(messenger, "flutter/system", JsonMessageFormat.INSTANCE, null, 1)
            }
            else -> run {
                val r = TaggedHandler(this, 27)
                MethodCallChannel(messenger, "flutter/scribe", JsonMethodFormat.INSTANCE).setCallHandler(r);
            }
        }
    }

    /**
     * Logs an error event through the EventRecorder target. A non-empty origin throws
     * IllegalStateException before anything is logged, so only a null or empty origin gets
     * through. The incoming name is not read: the event goes out under origin "auto" and name
     * "_err", with the current wall-clock time in milliseconds.
     */
    override fun onEvent(origin: String?, name: String?, params: Bundle?) {
        val recorder = target as EventRecorder
        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        recorder.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
    }

   /**
    * Kind 25 serves localization string lookups. Every other kind dispatches platform-view
    * commands by method name. In both branches, a null delegate or controller means no method of r
    * is called at all.
    */
   override fun onMethodCall(call: ChannelCall?, r: ChannelResult?)
   {
       when (kind)
       {
            25 -> run {
                // When the delegate is null nothing is replied. When it is present, any method
                // other than getStringResource replies notImplemented.
                val service = target as LocalizationBinding?
                if (service!!.delegate != null) {
                    when (call!!.method as String) {
                        "Localization.getStringResource" -> try {
                            val args: JSONObject = call.payload as JSONObject
                            val key = args.getString("key")
                            // The locale key is optional. When it is absent, null is passed to the
                            // delegate.
                            val locale: String? = if (args.has("locale")) {
                                args.getString("locale")
                            } else {
                                null
                            }
                            val value = (service.delegate as LocalizationDelegate).getStringResource(key, locale)
                            r!!.success(value)
                        } catch (e: JSONException) {
                            // Only JSONException becomes an error reply, e.g. a payload without
                            // "key". Other exceptions from the delegate propagate to the channel.
                            r!!.error(null, "error", e.message)
                        }
                        else -> r!!.notImplemented()
                    }
                }
            }
           else -> {
               // The controller comes from the payload of the ChannelCall stored in target, not
               // from the incoming call.
               val host = target as ChannelCall?;
               val handler = host!!.payload as PlatformViewController?
               if (handler != null) {
                   // Each command casts call.payload to its own shape. Cast failures are not
                   // IllegalStateException, so the handlers below do not turn them into error
                   // replies.
                   when (call!!.method as String) {
                       "create" -> {
                           val createArgs = call.payload as Map<String?, Any?>
                           // true only when the key is present and its value is true. An absent
                           // key gives false.
                           val hybrid = createArgs.containsKey("hybrid") && createArgs["hybrid"] as Boolean
                           var params: ByteBuffer? = null
                           if (createArgs.containsKey("params")) {
                               // params is optional. When given, the byte array is wrapped without
                               // copying and handed to the creation request.
                               params = ByteBuffer.wrap(createArgs["params"] as ByteArray)
                           }
                           try {
                               if (hybrid) {
                                   // Hybrid requests get zero top, left, width and height and
                                   // composition mode 3. Sizes sent by the caller are not read in
                                   // this path.
                                   val platformView_hybrid: ViewCreationRequest = ViewCreationRequest(
                                       createArgs["id"] as Int,
                                       createArgs["viewType"] as String?,
                                       0.0,
                                       0.0,
                                       0.0,
                                       0.0,
                                       createArgs["direction"] as Int,
                                       3,
                                       params
                                   )
                                   // Hybrid creation replies with null rather than a texture id.
                                   handler.createHybridView(platformView_hybrid)
                                   r!!.success(null)
                               } else {

                                   // Mode 2 when hybridFallback is present and true, otherwise 1.
                                   // The mode decides below whether a -2 result is accepted.
                                   val compositionMode =  if(createArgs.containsKey("hybridFallback") && createArgs["hybridFallback"] as Boolean) 2 else 1
                                   // top and left default to 0.0 when absent. width, height and
                                   // direction have no default, so a missing one fails its cast.
                                   val platformView: ViewCreationRequest = ViewCreationRequest(createArgs["id"] as Int,createArgs["viewType"] as String?,
                                        if(createArgs.containsKey("top")) createArgs["top"] as Double else 0.0,
                                           if(createArgs.containsKey("left")) createArgs["left"] as Double else  0.0,
                                           createArgs["width"] as Double,
                                           createArgs["height"] as Double,
                                           createArgs["direction"] as Int,
                                           compositionMode,
                                           params)
                                   val textureId:Long = handler.createTextureView(platformView)
                                   // -2 means the view fell back to hybrid composition
                                   if (textureId == -2L) {
                                       // Example: with hybridFallback true the mode is 2, and a -2
                                       // result replies success(null). With it false the mode is
                                       // 1, and -2 raises AssertionError, which the
                                       // IllegalStateException handler does not catch.
                                       if (compositionMode == 2) {
                                           r!!.success(null)
                                       } else {
                                           throw AssertionError(
                                               "Platform view attempted to fall back to hybrid mode when not requested."
                                           )
                                       }
                                   } else {
                                       // Any other value is returned to the caller as the texture
                                       // id.
                                       r!!.success(textureId)
                                   }
                               }

                           } catch (ex: IllegalStateException) {
                               // An IllegalStateException from the controller becomes an error
                               // reply carrying the full stack trace text. The commands below
                               // follow the same pattern.
                               r!!.error(null, "error", Log.getStackTraceString(ex))
                           }
                       }

                       "offset" -> {
                           // offset needs id, top and left. Unlike create, top and left have no
                           // default here.
                           val offsetArgs = call.payload as Map<String?, Any?>
                           try {
                               handler.offset(
                                   offsetArgs["id"] as Int, offsetArgs["top"] as Double, offsetArgs["left"] as Double
                               )
                               r!!.success(null)
                           } catch (ex: IllegalStateException) {
                               r!!.error(null, "error", Log.getStackTraceString(ex))
                           }
                       }

                       "resize" -> {
                           val resizeArgs = call.payload as Map<String?, Any?>
                           val request = ViewResizeRequest(
                               resizeArgs["id"] as Int,
                               resizeArgs["width"] as Double,
                               resizeArgs["height"] as Double
                           )
                           try {
                               // The reply is left to the ResizeResultCallback wrapping r. This
                               // branch itself only replies when an IllegalStateException is
                               // thrown synchronously.
                               handler.resize(request, ResizeResultCallback(r!!))
                           } catch (ex: IllegalStateException) {
                               r!!.error(null, "error", Log.getStackTraceString(ex))
                           }
                       }
                       "clearFocus" -> {
                           // The payload is the bare view id, not a map.
                           val id = call.payload as Int
                           try {
                               handler.clearFocus(id)
                               r!!.success(null)
                           } catch (ex: IllegalStateException) {
                               r!!.error(null, "error", Log.getStackTraceString(ex))
                           }
                       }
                       "synchronizeToNativeViewHierarchy" -> {
                           // The payload is a bare Boolean passed straight to the controller.
                           val yes = call.payload as Boolean
                           try {
                               handler.synchronizeToNativeViewHierarchy(yes)
                               r!!.success(null)
                           } catch (ex: IllegalStateException) {
                               r!!.error(null, "error", Log.getStackTraceString(ex))
                           }
                       }
                       "touch" -> {
                           // The payload is a positional list of at least 16 entries. Entries 5
                           // and 6 pass uncast, 9 and 10 convert from Double to Float, and 15
                           // converts from any Number to Long. A shorter list throws
                           // IndexOutOfBoundsException before the try block.
                           val data = call.payload as List<Any?>
                           val touch = ViewTouchEvent(
                               data[0] as Int, data[1] as Number,
                               data[2] as Number,
                               data[3] as Int, data[4] as Int, data[5], data[6],
                               data[7] as Int, data[8] as Int,
                               (data[9] as Double).toFloat(),
                               (data[10] as Double).toFloat(),
                               data[11] as Int, data[12] as Int,
                               data[13] as Int, data[14] as Int,
                               (data[15] as Number).toLong()
                           )
                           try {
                               handler.onTouch(touch)
                               r!!.success(null)
                           } catch (ex: IllegalStateException) {
                               r!!.error(null, "error", Log.getStackTraceString(ex))
                           }
                       }
                       "setDirection" -> {
                           // setDirection and dispose read the view id from a map payload, unlike
                           // clearFocus, which receives the id directly.
                           val setDirectionArgs = call.payload as Map<String, Any>
                           val viewId = setDirectionArgs["id"] as Int
                           val direction = setDirectionArgs["direction"] as Int
                           try {
                               handler.setDirection(viewId, direction)
                               r!!.success(null)
                           } catch (ex: IllegalStateException) {
                               r!!.error(null, "error", Log.getStackTraceString(ex))
                           }
                       }
                       "dispose" -> {
                           val disposeArgs = call.payload as Map<String, Any>
                           val viewId = disposeArgs["id"] as Int
                           try {
                               handler.dispose(viewId)
                               r!!.success(null)
                           } catch (ex: IllegalStateException) {
                               r!!.error(null, "error", Log.getStackTraceString(ex))
                           }
                       }
                       else -> r!!.notImplemented()
                   }
               }
           }
       }
   }

    /**
     * Forwards the payload unchanged to zzd on the zzcen held in target, with no kind check.
     */
    override fun zza(payload: zzash?) {
        (target as zzcen).zzd(payload)
    }

    /**
     * Relays overlay events to the k0_2 target. First, a non-empty zzb() value is stored in its c
     * field unless the zzbhe.zzmV flag of the current AdsConfig is true. Then the code from zza()
     * selects an event name, which is posted on zzcei.zzf as a DispatchTask with tag 14 and a
     * fresh map. Codes not listed do nothing.
     */
    override fun zza(overlayEvent: zzgps) {

        val instance = target as k0_2
        if (!android.text.TextUtils.isEmpty(overlayEvent.zzb())) {
            if (!(AdsConfig.current.flags.zzd(zzbhe.zzmV) as Boolean)) {
                instance.c = overlayEvent.zzb()
            }
        }
        when (overlayEvent.zza()) {
            8152 -> {
                val map = HashMap<String,String>()
                zzcei.zzf.execute(DispatchTask(14, instance, "onLMDOverlayOpened", map, false))
            }
            8153 -> {
                val map = HashMap<String,String>()
                zzcei.zzf.execute(DispatchTask(14, instance, "onLMDOverlayClicked", map, false))
            }
            8155 -> {
                val map = HashMap<String,String>()
                zzcei.zzf.execute(DispatchTask(14, instance, "onLMDOverlayClose", map, false))
            }
            // These three codes share one event name and carry the code itself under "error", e.g.
            // 8161 sends {"error": "8161"}.
            8160, 8161, 8162 ->{
                val map = HashMap<String,String>()
                map["error"] = overlayEvent.zza().toString()
                zzcei.zzf.execute(DispatchTask(14, instance, "onLMDOverlayFailedToOpen", map, false))
            }


            // Resets c and d to null and b to false without posting any event.
            8157 -> {
                instance.c = null
                instance.d = null
                instance.b = false
            }
        }
    }

    companion object {
        @JvmStatic
        fun isValidKeyChar(i: Int): Boolean {
            return if (48 <= i && i <= 57) {
                true
            } else if (i == 35 || i == 42) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Collects the Flow held in target and passes each element to the given collector through a
     * ForwardingCollector with tag 1. It suspends until that upstream flow finishes.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val flow = target as Flow<Any?>
        flow.collect(ForwardingCollector(collector, 1))
    }

    /**
     * Returns true only when the Play Store package info can be read and its versionCode reaches
     * the threshold below. For example, 80837300 passes and 80837299 fails. A missing
     * PackageManager, or any exception during the lookup, logs a warning through the host's logger
     * and returns false.
     */
    fun supportsInstallReferrer(): Boolean {
        val host = target as MeasurementHost
        val versionCode: Int
        try {
            val packageManager = PackageManagers.forContext(host.context)
            if (packageManager == null) {
                val logger = host.logger
                MeasurementHost.checkInitialized(logger)
                logger.warning.log("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }
            // Any exception from this lookup or the versionCode read lands in the catch below.
            versionCode = packageManager.getPackageInfo(128, "com.android.vending").versionCode
        } catch (e: Exception) {
            val logger = host.logger
            MeasurementHost.checkInitialized(logger)
            logger.warning.logWithArgument("Failed to retrieve Play Store version for Install Referrer", e)
            return false
        }
        // lowest Play Store version accepted for Install Referrer
        return versionCode >= 80837300
    }

    /**
     * Kind 0 continues a token task into a FirebaseAuth call. Every other kind reads the task
     * result as a registration reply Bundle.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            0 -> {
                // The FirebaseAuth instance belongs to the app named by the UserRecord target, so
                // the call reaches that app rather than any other.
                val client = target as AccountUser
                val r = task.result as TokenResult
                val instance =
                    FirebaseAuth.getInstance(AppInstance.getInstance((client as UserRecord).appName))
                val token = r.token
                com.google.android.gms.common.internal.h0_2.h(token)
                com.google.android.gms.common.internal.h0_2.e(token)
                // When the instance's i field is non-null, it is copied into a fresh
                // ActionSettings as languageCode. Otherwise null settings are passed.
                val languageCode = instance.i
                val settings: ActionSettings? =
                    if (languageCode != null) {
                        val phoneAuthOptions = ActionSettings(ActionSettingsBuilder())
                        phoneAuthOptions.languageCode = languageCode
                        phoneAuthOptions
                    } else {
                        null
                    }
                // The value of this call is the continuation's result.
                instance.e.zza(instance.a, settings, token)
            }

            else -> {
                // getResult rethrows an IOException failure of the task as it is. A successful
                // Bundle is then checked in the order registration_id, unregistered, error.
                val client = target as RegistrationRpc
                val result: Bundle? = task.getResult(IOException::class.java) as Bundle?
                if (result != null) {
                    // Example: {registration_id=abc} returns "abc", and {unregistered=x} returns
                    // "x". {error=RST} throws INSTANCE_ID_RESET, and {error=E} throws
                    // IOException("E"). A bundle with none of the three keys logs a warning with a
                    // stack trace and throws SERVICE_NOT_AVAILABLE.
                    var registrationId: String? = result.getString("registration_id")
                    if (registrationId == null) {
                        registrationId = result.getString("unregistered")
                        if (registrationId == null) {
                            val error: String? = result.getString("error")
                            if ("RST" == error) {
                                throw IOException("INSTANCE_ID_RESET")
                            } else if (error != null) {
                                throw IOException(error)
                            } else {
                                val valueOf: String = result.toString()
                                // The builder capacity is the reply text length plus 21, the
                                // length of the fixed "Unexpected response: " prefix.
                                Log.w(
                                    "FirebaseInstanceId",
                                    java.lang.StringBuilder(valueOf.length + 21)
                                        .append("Unexpected response: ")
                                        .append(valueOf).toString(),
                                    Throwable()
                                )
                                throw IOException("SERVICE_NOT_AVAILABLE")
                            }
                        }
                    }
                    registrationId
                } else {
                    // A null bundle is treated the same as an unavailable service.
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
        }
    }
    /**
     * Does nothing once the weakly held TemplateAd is gone. Otherwise it inflates the layout
     * chosen by the ad's template style, applies the style values, gives the view to the holder,
     * binds the native ad to it and reports the load through the ad manager.
     */
    override fun  onNativeAdLoaded(ad: NativeAd) {
        val weak = target as WeakReference<TemplateAd>
        val nativeAdHolder = if (weak != null) weak.get() else null;
        if(nativeAdHolder != null){
            val activity = nativeAdHolder.context
            val messenger = nativeAdHolder.adManager

            val factory = nativeAdHolder.templateStyle
            // Inflated with a null parent, so the view is not attached to any hierarchy here. The
            // holder keeps it through templateView.
            val nativeAdView: TemplateView =
                       (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(factory.templateType.layoutId, null) as TemplateView;
            val tertiaryStyle = factory.tertiaryTextStyle
            val secondaryStyle = factory.secondaryTextStyle
            val primaryStyle = factory.primaryTextStyle
            val callToActionStyle = factory.callToActionStyle
            // Every style section, and every property within it, is optional. A null value leaves
            // the TemplateStyleValues default in place instead of overwriting it. The four text
            // sections repeat the same steps: background color, text color, typeface and size.
            val styles : TemplateStyleValues = TemplateStyleValues().apply {
                            val background = factory.mainBackground
                            if (background != null)
                            {
                                  mainBackground = background
                            }
                            if(callToActionStyle != null) {
                                val backgroundColor = callToActionStyle.backgroundColor
                                if (backgroundColor != null)
                                {
                                      ctaBackground = backgroundColor
                                }
                                val textColor = callToActionStyle.textColor
                                if(textColor != null)
                                {
                                       // Only the color value of a text color is copied, whereas
                                       // background colors are assigned as whole objects.
                                       ctaTextColor = textColor.color
                                }
                                val fontStyle = callToActionStyle.fontStyle
                                if(fontStyle != null)
                                {
                                      ctaTypeface = fontStyle.toTypeface()
                                }
                                if(callToActionStyle.textSize() != null)
                                {
                                    ctaTextSize = callToActionStyle.textSize()
                                }
                            }
                             if(primaryStyle != null) {
                              val backgroundColor = primaryStyle.backgroundColor
                             if (backgroundColor != null)
                             {
                                    primaryBackground = backgroundColor
                             }
                             val textColor = primaryStyle.textColor
                             if(textColor != null)
                             {
                                   primaryTextColor = textColor.color
                             }
                             val fontStyle = primaryStyle.fontStyle
                             if(fontStyle != null)
                             {
                                 primaryTypeface = fontStyle.toTypeface()
                             }
                             if(primaryStyle.textSize() != null)
                             {
                                   primaryTextSize = primaryStyle.textSize()
                             }
                           }

                             if(secondaryStyle != null) {
                             val backgroundColor = secondaryStyle.backgroundColor
                             if (backgroundColor != null)
                             {
                                   secondaryBackground = backgroundColor
                             }
                             val textColor = secondaryStyle.textColor
                             if(textColor != null)
                             {
                                   secondaryTextColor = textColor.color
                             }
                             val fontStyle = secondaryStyle.fontStyle
                             if(fontStyle != null)
                             {
                                   secondaryTypeface = fontStyle.toTypeface()
                             }
                             if(secondaryStyle.textSize() != null)
                             {
                                   secondaryTextSize = secondaryStyle.textSize()
                             }
                            }

                             if(tertiaryStyle != null) {
                             val backgroundColor = tertiaryStyle.backgroundColor
                             if (backgroundColor != null)
                             {
                                   tertiaryBackground = backgroundColor
                             }
                             val textColor = tertiaryStyle.textColor
                             if(textColor != null)
                             {
                                   tertiaryTextColor = textColor.color
                             }
                             val fontStyle = tertiaryStyle.fontStyle
                             if(fontStyle != null)
                             {
                                   tertiaryTypeface = fontStyle.toTypeface()
                             }
                             if(tertiaryStyle.textSize() != null)
                             {
                                   tertiaryTextSize = tertiaryStyle.textSize()
                             }
                            }
            }

            nativeAdView.apply {
                // Styles are set before the ad is bound. templateView is assigned before
                // reportAdLoaded, so the holder already has its view when the load is reported.
                setStyles(styles);
                nativeAdHolder.templateView = this;
                this.setNativeAd(ad);
                // Paid events go to a TaggedListener with tag 23 that carries the ad manager and
                // the holder.
                ad.setOnPaidEventListener(TaggedListener(23, messenger, nativeAdHolder))
                messenger.reportAdLoaded(nativeAdHolder.adId, ad.responseInfo)
            }
        }
    }

    /**
     * Builds a fresh map on every call with a single entry, keyed by the MobileAds class name,
     * holding a new MobileAdsInitializer. requireNonNull throws if target is null; nothing else is
     * read from the settings.
     */
    override fun  getAdapterStatusMap() : MutableMap<String, AdapterStatus>
    {
        val settings = target as AdsSettings
        val statusMap = HashMap<String, AdapterStatus>()

                Objects.requireNonNull(settings)
                statusMap["com.google.android.gms.ads.MobileAds"] =
                    MobileAdsInitializer();

          return statusMap;
    }

    /**
     * Kind 22 builds a new ContextBackedService on each call from the Context inside the nested
     * MultiHandler held in target, with a TaggedFactory tagged 21, a new ComponentRegistry and 4.
     * Kind 2 returns the configValue of the holder's AppOptions. Any other kind returns target
     * itself.
     */
    override fun get() : Any?
    {
        return when(kind) {
            22 -> {
                val wrapper = target as MultiHandler;
                val context = wrapper.target as Context;
                ContextBackedService(context, TaggedFactory(21),
                                        ComponentRegistry(),
                                                    4)
            }
            2-> {
                val sink = target as OptionsHolder;
                (sink.options as AppOptions).configValue
            }
            else -> {
                target
            }
        }
    }

    /**
     * Pairs each result with the oldest pending launch by polling the first entry of
     * launchedIntentSenders, so results must arrive in the order the launches were queued. An
     * empty queue logs a warning and drops the result. An unknown fragment id logs a warning after
     * its entry has already been removed.
     */
    override   fun onActivityResult(result: Any?) {
        val activityResult =  result as ResultData?;
        val fragmentManager = target as FragmentRegistry;
                    val pendingFragmentActivityResult =
                                                    fragmentManager.launchedIntentSenders.pollFirst() as PendingLaunch?;
                    if (pendingFragmentActivityResult == null) {
                        Log.w("FragmentManager", "No IntentSenders were started for $this")
                        return
                    }
                    val who = pendingFragmentActivityResult.who
                    val requestCode = pendingFragmentActivityResult.requestCode
                    val fragment = fragmentManager.store.findByWho(who)
                    if (fragment == null) {
                        Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
                    } else {
                        // A null result reaching this point throws through !! after the queue
                        // entry has been consumed.
                        fragment.onActivityResult(requestCode, activityResult!!.resultCode, activityResult.data)
                    }
    }

    /**
     * Called on load success. The task's container, request and payload must be an AdCache, an
     * AdLoadRequest and a LoadedAd, and the ad is stored in loadedAds under the request key.
     */
    override  fun onAdLoaded() {
        val adLoader = target as DispatchTask
        val adContainer = adLoader.container as AdCache
                adContainer.loadedAds.put((adLoader.request as AdLoadRequest).key, adLoader.payload as LoadedAd);
    }

    /**
     * Converts the billing result and purchase list with BillingTranslator and wraps both in one
     * PurchasesResultMessage. It sends that as a one-element list on the purchases-updated channel
     * through the source of the TaggedHandler target. Replies go to a ReplyAdapter with tag 18
     * wrapping a TaggedCallback with tag 29.
     */
    override fun onPurchasesUpdated(responseCode: BillingResult, purchases: MutableList<Purchase>?) {
        val resultBuilderX = BillingTranslator.fromBillingResult(responseCode)
        val purchaseWrapperList = BillingTranslator.fromPurchases(purchases)

        val host = target as TaggedHandler;
        val purchasesResultWrapperBuilder = PurchasesResultMessage().apply {
        billingResult = resultBuilderX
        // A null translated purchase list throws IllegalStateException here, before anything is
        // sent. The billingResult already set on the message is then discarded.
        if(purchaseWrapperList == null) throw IllegalStateException("Nonnull field \"purchases\" is null.")
            this.purchases = purchaseWrapperList
        }
        val callback = TaggedCallback(29)

                   // A new channel object is built for every update, using the shared BillingCodec
                   // for encoding.
                   MessageChannel(host.source as MessageSender, "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated", BillingCodec.shared, null, 1).send(
                        ArrayList(Collections.singletonList(purchasesResultWrapperBuilder)),
                        ReplyAdapter(callback, 18)
                    );
    }

    /**
     * Kind 10 renders the String target inside angle brackets, e.g. target "abc" gives "<abc>".
     * Other kinds use the default Object text, which is what onActivityResult embeds in its
     * warning.
     */
    override fun toString() : String
    {
        return when(kind) {
            10 -> {
                StringBuilder()
                    .append('<')
                    .append(target as String)
                    .append('>')
                    .toString()
            }
            else -> {
                super.toString()
            }
        }
    }

}
