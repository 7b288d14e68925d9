/*
 * Bundles unrelated adapters behind one class: the integer kind picks the role, and delegate holds
 * the object that each interface method casts and works on. A method whose cast does not match the
 * stored delegate throws ClassCastException, so each instance must only be used through the
 * methods of its role. The secondary constructors set the kind and build the matching delegate,
 * such as a 4-byte buffer, a deque used as a buffer pool, a listener set or a content provider
 * client. The companion object holds standalone helpers that write downloaded bytes into shared
 * Pictures or Movies folders, register them with MediaStore, share them or set a GIF as live
 * wallpaper, plus formatting, file and network utilities. The menu callbacks branch on kind 18,
 * and register swaps the delegate at run time, so onEvent forwards events only after a receiver is
 * registered.
 */
package app.media

import adcallback.LoadCallback
import adconfig.ConfigRegistry
import adrequest.AdRequestData
import adruntime.AdRuntime
import adutil.AdExecutors
import adutil.AdLog
import analytics.ReceiverRegistry
import assets.SourceKind
import assets.StreamSource
import blocks.FlowBody
import breadcrumbs.AnalyticsEventListener
import buffers.ParseBuffer
import compat.CompatDelegate
import compat.PanelState
import contentinfo.ContentInfoHelper
import coordinator.ChildParams
import crash.CrashController
import crash.EventReceiver
import crash.LogTask
import events.CompletionEvent
import events.CompletionListener
import extras.EmptyExtras
import flow.DataCollector
import flow.DataFlow
import flowimpl.SafeDataCollector
import fonts.ProviderQuery
import fragments.FragmentHost
import holders.ValueBox
import inject.ValueProvider
import keys.CacheKeyUpdater
import kreflect.ClassRef
import kreflect.ReflectionFactory
import listeners.RegisteredListener
import measurement.ClockSource
import measurement.ConsentCodes
import measurement.ConsentState
import measurement.ControllerHolder
import measurement.ElapsedClockSource
import measurement.MeasurementCore
import measurement.NetworkCallback
import measurement.UploadService
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuItemModel
import menu.MenuModel
import menu.ShownMenu
import menu.SubMenuModel
import peers.PeerFactory
import ports.MessagePortWrapper
import reporting.EventReporter
import runnables.DelayedAction
import scheduling.SchedulerInput
import scheduling.UploadScheduler
import setup.InstanceSource
import signals.LoadTask
import signals.SignalGenerator
import streams.StreamOpener
import suppliers.ContextSupplier
import sync.Completion
import taskutil.TaskResults
import tasks.SuccessListener
import tasks.SuccessStep
import tasks.TaskCompletion
import tasks.TaskHandle
import timing.TimeProvider
import transport.ContextFactory
import viewcompat.ContentInfoBuilder
import viewcompat.ContentInfoData
import viewcompat.InsetsData
import viewcompat.InsetsListener
import wallpaper.GifWallpaperState
import widget.ItemHoverListener
import widget.OverflowPresenter
import widget.ProviderSet
import wrappers.ContextRef
import wrappers.TaskRef

import android.app.WallpaperManager
import android.content.ClipData
import android.content.ComponentName
import android.content.ContentProviderClient
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.RemoteException
import android.os.StrictMode
import android.os.SystemClock
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.ContentInfo
import android.view.View
import android.view.Window
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.webkit.WebMessageCompat

import com.mitabex.wallpaper.utils.SetGIFAsWallpaperService
import com.google.android.gms.internal.ads.Ds
import com.google.android.gms.internal.ads.M7
import com.google.android.gms.internal.ads.Wt
import com.google.android.gms.internal.ads.Ww
import com.google.android.gms.internal.ads.at
import com.google.android.gms.internal.ads.gc
import com.google.android.gms.internal.ads.l8
import com.google.android.gms.internal.ads.xd
import com.google.android.gms.internal.ads.xu

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.net.HttpURLConnection
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.coroutineContext
import kotlin.math.ln
import kotlin.math.pow

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import org.json.JSONException
import org.json.JSONObject

// Multi-purpose adapter: [kind] selects the role an instance plays, [delegate] holds the wrapped object.
class MediaHolder(@JvmField val kind: Int, @JvmField var delegate: Any?) : WebMessageListenerBoundaryInterface,
    InsetsListener, ValueProvider, Ww, CacheKeyUpdater, ProviderQuery, ContentInfoBuilder, ContextSupplier,
    DataFlow, CompletionListener, MenuCallback, InstanceSource, NetworkCallback, StreamSource,
    SuccessListener, ItemHoverListener, AnalyticsEventListener, ReceiverRegistry, SuccessStep {
    /**
     * The flag is ignored and the delegate stays null until something such as register assigns it.
     */
    constructor(kind: Int, flag: Boolean): this(kind, null)
    /**
     * Kind 14 keeps the store, the factory and the empty extras together in one delegate, which
     * createViewModel later casts and uses to build keyed view models.
     */
    constructor(lifecycleStore: ViewModelStore, factory: ViewModelProvider.Factory): this(14, null) {
        this.delegate = xu(lifecycleStore, factory, EmptyExtras.instance)
    }
    /**
     * The delegate depends on the kind: 9 gives the 4-byte buffer that update reuses, 17 gives the
     * listener set that unregister edits, and every other kind gives the deque that acquireBuffer
     * and releaseBuffer use as a pool.
     */
    constructor(kind: Int): this(kind, null) {
        this.delegate = when (kind) {
            9 -> ByteBuffer.allocate(4)
            17 -> LinkedHashSet<Any>()
            else -> ArrayDeque<Any>()
        }
    }
    /**
     * Kind 10 holds an unstable client for the provider behind the uri. The client may be null
     * when no provider matches, which is why close and query both allow a null delegate.
     */
    constructor(context: Context, uri: Uri): this(10, null) {
        this.delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri)
    }
    /**
     * Kind 11 wraps a content info builder for the clip item at index. build, setExtras,
     * setLinkUri and setFlags all work on this delegate.
     */
    constructor(data: ClipData, index: Int): this(11, null) {
        this.delegate = ContentInfoHelper.newBuilder(data, index)
    }
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun readFileBytes(file: File): ByteArray {
            // Reads the whole file into one array, so files larger than Int.MAX_VALUE bytes are
            // rejected before anything is allocated.
            val length = file.length()
            if (length <= 2147483647L) {
                val i = length.toInt()
                val bytes = ByteArray(i)
                val fileInputStream = FileInputStream(file)
                // i2 counts the bytes read so far. Each read asks only for the remaining space, so
                // a 10-byte file returned in chunks of 6 and then 4 ends with i2 = 10.
                var i2 = 0
                while (true) {
                    if (i2 < i) {
                        val read: Int
                        try {
                            read = fileInputStream.read(
                                bytes,
                                i2,
                                i - i2
                            )
                        } catch (th: Throwable) {
                            // The stream is closed before the failure is rethrown, so no handle is
                            // left open on the error path.
                            fileInputStream.close()
                            throw th
                        }
                        // A negative result means end of stream. The loop then falls through with
                        // i2 still below i.
                        if (read >= 0) {
                            i2 += read
                            continue
                        }
                    }
                    fileInputStream.close()
                    // If the file shrank after its length was taken, the early end of stream lands
                    // here and is reported as an IOException instead of returning a partly filled
                    // array.
                    if (i2 < i) {
                        throw IOException("Could not completely read file ${file.name}")
                    }
                    return bytes
                }
            } else {
                throw IOException("File is too large!")
            }
        }

        @JvmStatic
        fun fetchUrlText(urlString: String): String? {
            // Returns the body only for a 200 response. Any other status, or any exception, which
            // is printed and swallowed, yields null, and the connection is disconnected in every
            // case.
            var httpURLConnection: HttpURLConnection? = null
            var str: String? = null
            try {
                httpURLConnection =
                    URL(urlString).openConnection() as HttpURLConnection
                if (httpURLConnection.getResponseCode() == 200) {
                    val inputStream = httpURLConnection.getInputStream()
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    while (true) {
                        // Copies the body one byte at a time until -1. toString then decodes the
                        // bytes with the platform default charset.
                        val read = inputStream.read()
                        if (read == -1) {
                            break
                        }
                        byteArrayOutputStream.write(read)
                    }
                    str = byteArrayOutputStream.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                httpURLConnection?.disconnect()
            }
            return str
        }

        @JvmStatic
        fun saveImageToPictures(
            context: Context,
            data: ByteArray,
            fileName: String,
            mimeType: String
        ) {
            try {
                // The target folder is Pictures plus a subfolder named by a string resource.
                // mkdirs runs only when it is missing, and the second exists check skips all work
                // if it could not be created.
                val file = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    context.getString(2131951647)
                )

                if (!file.exists()) {
                    file.mkdirs()
                }

                if (file.exists()) {
                    val destination = File(file, fileName)
                    // use closes the stream even if write throws, and the outer catch then prints
                    // the error, so callers get no failure signal.
                    FileOutputStream(destination).use { outputStream ->
                        outputStream.write(data)
                        outputStream.flush()
                    }

                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.TITLE, destination.name)
                        put(MediaStore.Images.Media.DISPLAY_NAME, destination.name)
                        put(MediaStore.Images.Media.DESCRIPTION, "")
                        put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                        put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
                        put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                    }

                    // Adds a MediaStore image row carrying the name, the given mime type and the
                    // current time for both the added and the taken timestamps.
                    context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )

                    // Installs a VM policy built with no checks enabled, replacing whatever VM
                    // policy was set before.
                    StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        @JvmStatic
        fun saveVideoToMovies(context: Context, data: ByteArray, fileName: String) {
            try {
                // Same folder and write steps as saveImageToPictures, but under Movies, and the
                // MediaStore row is always typed video/mp4 whatever the bytes are.
                val file = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                    context.getString(2131951647)
                )

                if (!file.exists()) {
                    file.mkdirs()
                }

                if (file.exists()) {
                    val destination = File(file, fileName)
                    FileOutputStream(destination).use { outputStream ->
                        outputStream.write(data)
                        outputStream.flush()
                    }

                    val values = ContentValues(3).apply {
                        put(MediaStore.Video.Media.DISPLAY_NAME, destination.name)
                        put(
                            MediaStore.Video.Media.MIME_TYPE, "video/mp4"
                        )
                    }

                    context.getContentResolver()
                        .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                    StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

                    // Records the folder and the file name in the shared GifWallpaperState, which
                    // saveGifAsWallpaper also overwrites, so the most recent save of either kind
                    // wins.
                    GifWallpaperState.folderPath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + "/" + context.getString(2131951647)
                    GifWallpaperState.fileName = destination.name
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun eventToJson(eventName: String, bundle: Bundle): String {
            // Serialises an event as {"name": eventName, "parameters": {...}} with one parameter
            // entry per bundle key. For example, "open" with {count=2} gives
            // {"name":"open","parameters":{"count":2}}.
            val eventJson = JSONObject()
            val parametersJson = JSONObject()

            for (key in bundle.keySet()) {
                parametersJson.put(key,bundle.get(key))
            }

            eventJson.put("name", eventName)
            eventJson.put("parameters", parametersJson)

            return eventJson.toString()
        }

        @JvmStatic
        fun saveGifAsWallpaper(context: Context, data: ByteArray, fileName: String) {
            // The preferences file "status_app" gets the saved folder and file name under "path"
            // and "gif_name" at the end of a successful run.
            val preferences = context.getSharedPreferences("status_app", 0)
            val editor: SharedPreferences.Editor = preferences.edit()
            try {
                val file = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    context.getString(2131951647)
                )

                if (!file.exists()) {
                    file.mkdirs()
                }

                if (file.exists()) {
                    val destination = File(file, fileName)
                    FileOutputStream(destination).use { outputStream ->
                        outputStream.write(data)
                        outputStream.flush()
                    }

                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, destination.name)
                        put(MediaStore.Images.Media.DESCRIPTION, "")
                        put(MediaStore.Images.Media.MIME_TYPE, "image/gif")
                        put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
                        put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                    }

                    context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )

                    // The shared state is filled in before the wallpaper intent starts, and its
                    // values are then copied into the preferences below.
                    GifWallpaperState.folderPath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + context.getString(2131951647)
                    GifWallpaperState.fileName = destination.name

                    // Clearing the current wallpaper is best effort: an IOException is printed and
                    // the live wallpaper request goes ahead anyway.
                    try {
                        WallpaperManager.getInstance(context).clear()
                    } catch (exception: IOException) {
                        exception.printStackTrace()
                    }

                    // Asks the system to show the live wallpaper change screen, preselecting
                    // SetGIFAsWallpaperService as the component.
                    val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
                    intent.putExtra(
                        "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                        ComponentName(context, SetGIFAsWallpaperService::class.java)
                    )
                    context.startActivity(intent)

                    // These writes run only after startActivity returns. If it throws, the outer
                    // catch skips them and the preferences keep their earlier values.
                    editor.putString("path", GifWallpaperState.folderPath)
                    editor.putString("gif_name", GifWallpaperState.fileName)
                    editor.apply()
                    Log.d("GIF_PATH", GifWallpaperState.folderPath)
                    Log.d("GIF_NAME", GifWallpaperState.fileName)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        @JvmStatic
        fun shareGifImage(context: Context, data: ByteArray, fileName: String) {
            try {
                // Saves the GIF the same way as saveGifAsWallpaper, then offers it to other apps
                // instead of setting it as wallpaper.
                val file = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    context.getString(2131951647)
                )

                if (!file.exists()) {
                    file.mkdirs()
                }

                if (file.exists()) {
                    val destination = File(file, fileName)
                    FileOutputStream(destination).use { outputStream ->
                        outputStream.write(data)
                        outputStream.flush()
                    }

                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.TITLE, destination.name)
                        put(MediaStore.Images.Media.DISPLAY_NAME, destination.name)
                        put(MediaStore.Images.Media.DESCRIPTION, "")
                        put(MediaStore.Images.Media.MIME_TYPE, "image/gif")
                        put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
                        put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                    }

                    context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )

                    StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

                    val shareIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/*"
                        putExtra(
                            Intent.EXTRA_STREAM,
                            Uri.parse("file://" + destination.absolutePath)
                        )
                    }

                    context.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            "Share Image"
                        )
                    )
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        @JvmStatic
        fun formatByteCount(byteCount: Long): String {
            // Values below 1000, including negative ones, are returned unformatted, for example
            // 999 gives "999".
            if (byteCount < 1000L) return "" + byteCount
            // exp is the power of 1000 the value reaches. 1500 gives ln(1500)/ln(1000) ≈ 1.06, so
            // exp = 1 and the result is "1.5K", while 2,500,000 gives exp = 2 and "2.5M". The
            // largest Long reaches exp = 6, which still indexes 'E'.
            val exp =
                (ln(byteCount.toDouble()) / ln(1000.0)).toInt()
            return String.format(
                Locale.US, "%.1f%c",
                byteCount / 1000.0.pow(exp.toDouble()),
                "KMGTPE"[exp - 1]
            )
        }

        @JvmStatic
        fun fromFirstChar(name: String): MediaHolder {
            // Only a name of exactly one character is mapped through ConsentCodes. Empty or longer
            // names fall back to UNINITIALIZED, and the result is wrapped with kind 21.
            val state = if (!TextUtils.isEmpty(name) && name.length <= 1) ConsentCodes.fromChar(
                name.get(
                    0
                )
            ) else ConsentState.UNINITIALIZED
            return MediaHolder(21, state)
        }

        @JvmStatic
        fun getFileName(filePath: String): String {
            // Returns the text after the last slash, for example "/a/b/c.gif" gives "c.gif". A
            // path with no slash is returned whole, because lastIndexOf gives -1 and the substring
            // then starts at 0.
            return filePath.substring(filePath.lastIndexOf('/') + 1)
        }

        @JvmStatic
        fun loadAd(context: Context, request: AdRequestData, callback: LoadCallback) {
            M7.a(context)
            // Both flag reads must be true for loading to move to the background executor through
            // LoadTask. Otherwise the request payload and callback are handed off right away on
            // the caller's thread.
            if ((l8.j.s() as Boolean) && ((ConfigRegistry.instance.flags.read(M7.Aa) as Boolean))) {
                AdExecutors.background.execute(LoadTask(context, request, callback, 3))
            } else {
                gc(context, 0, request.payload).j(callback)
            }
        }
    }
    /**
     * Requires a kind 14 instance. It derives a stable name for the class and asks the delegate
     * for the model stored under "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus that
     * name, so the same class always maps to the same key.
     */
    fun createViewModel(modelClass: Class<*>): ViewModel {
        val classRef = ReflectionFactory.classRef(modelClass)
        val kotlinClass = classRef.jClass

        // Local and anonymous classes get a null name, which is rejected below. Arrays of
        // non-primitive types share the single name "kotlin.Array".
        val qualifiedName: String? = if (kotlinClass.isAnonymousClass() || kotlinClass.isLocalClass()) {
            null
        } else if (kotlinClass.isArray()) {
            val componentType = kotlinClass.getComponentType()
            if (componentType.isPrimitive()) {
                // For primitive arrays the component's Java name is looked up in fqNames, and when
                // an entry exists its value plus "Array" becomes the name.
                val str = ClassRef.fqNames.get(componentType.getName()) as String?
                if (str != null) "${str}Array" else null ?: "kotlin.Array"
            } else {
                null ?: "kotlin.Array"
            }
        } else {
            (ClassRef.fqNames.get(kotlinClass.getName()) as String?) ?: kotlinClass.getCanonicalName()
        }
        if (qualifiedName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        return (delegate as xu).h(classRef, ("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName))
    }
    /**
     * The delegate must be an activity. A missing active network reports false just like one that
     * exists but is not connected.
     */
    fun isNetworkConnected(): Boolean {
        val activeNetworkInfo: NetworkInfo? =
            ((delegate as AppCompatActivity).getSystemService("connectivity") as ConnectivityManager).getActiveNetworkInfo()
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected)
    }
    fun flushQueue() {
        (delegate as FragmentHost).manager.runPending()
    }
    /**
     * Takes a pooled buffer under the deque's lock, or creates a new one when the pool is empty,
     * so callers always get a buffer.
     */
    fun acquireBuffer(): ParseBuffer {
        val buffer: ParseBuffer? = synchronized((delegate as ArrayDeque<*>)) {
            (delegate as ArrayDeque<ParseBuffer>).poll()
        }
        return buffer ?: ParseBuffer()
    }
    /**
     * Returns a buffer to the pool under the same lock. When 10 are already pooled the buffer is
     * dropped, which caps the pool's size.
     */
    fun releaseBuffer(buffer: ParseBuffer) {
        synchronized((delegate as ArrayDeque<*>)) {
            if ((delegate as ArrayDeque<ParseBuffer>).size < 10) {
                (delegate as ArrayDeque<ParseBuffer>).offer(buffer)
            }
        }
    }
    /**
     * Returns true only when the core has no identifier yet and its logger accepts level 3. In
     * every other case it returns false.
     */
    fun checkPending(): Boolean {
        val core = (delegate as MeasurementCore)
        if (TextUtils.isEmpty(core.identifier)) {
            val logger = core.logger
            MeasurementCore.checkInitialized(logger)
            if (logger.isLoggable(3)) return true
        }
        return false
    }

    override fun supply(): Any {
        return (delegate as ContextRef).value as Context
    }

    /**
     * For kind 18 the panel is found by comparing its menu with the root menu, so a closing
     * submenu resolves to the panel of its root.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        when (kind) {
            18 -> {
                val rootMenu = menu.rootMenu()
                val isSubMenu = rootMenu !== menu
                val closedMenu = if (isSubMenu) rootMenu else menu
                val compatDelegate = (delegate as CompatDelegate)
                val panels = compatDelegate.panels
                var panel: PanelState? = null
                if (panels != null) {
                    for (candidate in panels) {
                        if (candidate != null && candidate.menu === closedMenu) {
                            panel = candidate
                            break
                        }
                    }
                }
                if (panel != null) {
                    // A submenu close first reports the panel closed with the root menu and then
                    // closes the panel fully with true. A root close passes allMenusAreClosing
                    // through unchanged.
                    if (isSubMenu) {
                        compatDelegate.callOnPanelClosed(panel.featureId, panel, rootMenu)
                        compatDelegate.closePanel(panel, true)
                    } else {
                        compatDelegate.closePanel(panel, allMenusAreClosing)
                    }
                }
            }
            else -> {
                // Other kinds close the whole chain above a submenu (with false) before forwarding
                // the close to the presenter's callback, if it has one.
                if (menu is SubMenuModel) menu.parentMenu.rootMenu().close(false)
                val callback = (delegate as OverflowPresenter).callback
                callback?.onCloseMenu(menu, allMenusAreClosing)
            }
        }
    }

    /**
     * Wraps the built content info in a ValueBox inside ContentInfoData.
     */
    override fun build(): ContentInfoData {
        return ContentInfoData(ValueBox((delegate as ContentInfo.Builder).build()))
    }

    /**
     * Releases the provider client held since construction. A null client means nothing was
     * acquired and nothing happens.
     */
    override fun close() {
        val contentProviderClient = (delegate as ContentProviderClient?)
        contentProviderClient?.release()
    }

    override fun onComplete(event: CompletionEvent) {
        (delegate as Completion).signal()
    }

    /**
     * Runs the selection "query = ?" with strArr2 as its arguments. A null client, or a
     * RemoteException, which is logged, yields a null cursor.
     */
    override fun query(uri: Uri, strArr: Array<String>?, strArr2: Array<String>?): Cursor? {
        val client = delegate as ContentProviderClient? ?: return null
        return try {
            client.query(uri, strArr, "query = ?", strArr2, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    /**
     * Feeds the bytes and then the 4 big-endian bytes of the integer into the digest, for example
     * 258 adds 00 00 01 02. A null integer leaves the digest unchanged, bytes included.
     */
    override fun update(bytes: ByteArray, obj: Any?, messageDigest: MessageDigest) {
        val number = obj as Int?
        if (number != null) {
            messageDigest.update(bytes)
            // The 4-byte buffer is shared by every call on this instance, so the lock keeps the
            // reset, putInt and array steps together. Resetting the position to 0 is needed
            // because putInt on a full buffer would overflow.
            synchronized((delegate as ByteBuffer)) {
                ((delegate as ByteBuffer) as Buffer).position(0)
                messageDigest.update((delegate as ByteBuffer).putInt(number).array())
            }
        }
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoHelper.setExtras((delegate as ContentInfo.Builder), bundle)
    }

    /**
     * Builds a new factory on each call from the boxed context, one ClockSource and one
     * ElapsedClockSource.
     */
    override fun get(): Any {
        val context = (delegate as ValueBox).value as Context
        val wallClock = ClockSource(17)
        val uptimeClock = ElapsedClockSource(16)
        return ContextFactory(context, wallClock, uptimeClock)
    }

    /**
     * Declares the two listener features this object supports to the boundary.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Removes only the delayed action that onItemHoverEnter posted with this menu as its token.
     */
    override fun onItemHoverExit(menu: MenuModel, item: MenuItemModel) {
        (delegate as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    override fun onResponse(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (delegate as UploadService).handleResponse(url, status, error, body, headers)
    }

    /**
     * Work runs only when the insets differ from those stored on the layout, so repeated equal
     * insets do not cause another layout pass.
     */
    override fun onApplyInsets(view: View, insets: InsetsData): InsetsData {
        val coordinatorLayout: CoordinatorLayout = (delegate as CoordinatorLayout)
        if (!Objects.equals(coordinatorLayout.H, insets)) {
            coordinatorLayout.H = insets
            val hasTopInset: Boolean = insets.topInset() > 0
            coordinatorLayout.I = hasTopInset
            // The layout stops drawing when there is no top inset to draw and no background.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null)
            val impl = insets.impl
            if (!impl.isConsumed()) {
                val childCount: Int = coordinatorLayout.getChildCount()
                for (i in 0 until childCount) {
                    val child = coordinatorLayout.getChildAt(i)
                    if (child.getFitsSystemWindows() && (child.getLayoutParams() as ChildParams).behavior != null && impl.isConsumed()) break
                }
            }
            coordinatorLayout.requestLayout()
        }
        return insets
    }

    /**
     * Replaces the delegate with the receiver. onEvent reads it from here, so events sent before
     * this call are dropped.
     */
    override fun register(receiver: EventReceiver) {
        delegate = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Passes the seven slots of the provider set to UploadScheduler by position, so the order of
     * the slots must match the order of the constructor's parameters.
     */
    override fun create(): Any {
        val slots = delegate as ProviderSet
        return UploadScheduler((slots.first as Lazy<Any>), (slots.second as Lazy<Any>), (slots.third as Lazy<Any>), (slots.fourth as Lazy<Any>), (slots.fifth as SchedulerInput), (slots.sixth as SchedulerInput), (slots.seventh as TimeProvider))
    }

    /**
     * For kind 18 only the root menu triggers the window callback's onMenuOpened, and only while
     * the action bar is enabled and the delegate is not destroyed. This branch always returns
     * true.
     */
    override fun onOpenSubMenu(subMenu: MenuModel): Boolean {
        when (this.kind) {
            18 -> {
                if (subMenu === subMenu.rootMenu()) {
                    val compatDelegate = (delegate as CompatDelegate)
                    if (compatDelegate.actionBarEnabled) {
                        val callback: Window.Callback? = compatDelegate.window.callback
                        if (callback != null && !compatDelegate.destroyed) {
                            callback.onMenuOpened(108, subMenu)
                        }
                    }
                }
                return true
            }
            else -> {
                // Other kinds ignore the presenter's own menu and return false for it. For a
                // submenu they record its item id and return whatever the callback returns, or
                // false when there is no callback.
                val presenter = (delegate as OverflowPresenter)
                var handled = false
                if (subMenu !== presenter.menu) {
                    presenter.openSubMenuId = (subMenu as SubMenuModel).item.id
                    val callback = presenter.callback
                    if (callback != null) {
                        handled = callback.onOpenSubMenu(subMenu)
                    }
                }
                return handled
            }
        }
    }

    override fun onSuccess(obj: Any?) {
        ((delegate as TaskRef).value as TaskCompletion).task.finish()
    }

    /**
     * Clears every pending action on the handler first, so at most one delayed hover action is
     * pending at a time.
     */
    override fun onItemHoverEnter(menu: MenuModel, item: MenuItemModel) {
        val popup = (delegate as CascadingPopup)
        val handler: Handler = popup.handler
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus as ArrayList<*>
        val size = showingMenus.size
        var index = 0
        // Finds the hovered menu among the showing menus, or -1 if it is not shown, in which case
        // nothing is posted.
        while (true) {
            if (index >= size) {
                index = -1
                break
            } else if (menu === (showingMenus.get(index) as ShownMenu).menu) break
            index++
        }
        if (index != -1) {
            // The menu after the hovered one is passed along, or null when the hovered menu is the
            // last one. For example, with two menus showing, hovering the first passes the second.
            val nextIndex = index + 1
            val next = if (nextIndex < showingMenus.size) showingMenus.get(nextIndex) as ShownMenu else null
            // The action runs 200 ms later, with the menu as its token so that onItemHoverExit can
            // cancel it.
            popup.handler.postAtTime(DelayedAction(this, next, item, menu, 11, false), menu, SystemClock.uptimeMillis() + 200)
        }
    }

    override fun onPostMessage(view: WebView, invocationHandler: InvocationHandler, uri: Uri, z: Boolean, invocationHandler2: InvocationHandler) {
        // Converts the raw handler into the message interface and wraps each of its ports. A null
        // port array throws here.
        val webMessageBoundaryInterface = (BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface::class.java, invocationHandler) as WebMessageBoundaryInterface)
        val handlers = webMessageBoundaryInterface.ports!!
        val portWrappers = arrayOfNulls<MessagePortWrapper>(handlers.size)
        for (i in handlers.indices) {
            val handler = handlers.get(i)
            val portWrapper = MessagePortWrapper(8)
            portWrapper.port = (BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface::class.java, handler) as WebMessagePortBoundaryInterface)
            portWrappers[i] = portWrapper
        }
        // When the payload feature is supported, type 0 becomes a string message, type 1 becomes
        // an array buffer message, and any other type gives null, which makes the whole call a
        // no-op.
        val message = if (WebFeatureFlags.messagePayload.isSupported()) {
            val payload = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface::class.java, webMessageBoundaryInterface.messagePayload)
            val webMessagePayloadBoundaryInterface = payload as WebMessagePayloadBoundaryInterface
            webMessagePayloadBoundaryInterface.type.let { type: Int ->
                val value: WebMessageCompat
                if (type != 0) {
                    if (type != 1) {
                        return@let null
                    }
                    value = WebMessageCompat(webMessagePayloadBoundaryInterface.getAsArrayBuffer() as ByteArray)
                } else {
                    value = WebMessageCompat(webMessagePayloadBoundaryInterface.getAsString() as String)
                }
                return@let value
            }

        } else {
            WebMessageCompat(webMessageBoundaryInterface.data as String)
        }
        if (message != null) {
            val replyProxy = BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface::class.java, invocationHandler2)
            val isomorphicObject: IsomorphicObjectBoundaryInterface = replyProxy as JsReplyProxyBoundaryInterface
            isomorphicObject.getOrCreatePeer(PeerFactory(3, isomorphicObject)) as ReplyProxyImpl
            val wt = (delegate as Wt)
            val str: String?
            val type = message.type
            // Only string messages are handled further. An array buffer message throws
            // IllegalStateException here.
            if (type == 0) {
                str = message.data
            } else {
                throw IllegalStateException("Wrong data accessor type detected. " + (if (type == 0) "String" else if (type == 1) "ArrayBuffer" else "Unknown") + " expected, but got " + "String")
            }
            try {
                // Expects JSON with a "method" field and "data.adSessionId". Malformed JSON is
                // logged and the message is ignored.
                val jSONObject = JSONObject(str)
                val method = jSONObject.getString("method")
                val sessionId = jSONObject.getJSONObject("data").getString("adSessionId")
                val isStart = method == "startSession"
                val sessionService = wt.v as xd
                // "startSession" hands the id to the session service and returns. Any method other
                // than startSession or finishSession is ignored.
                if (isStart) {
                    xd.v(sessionService, sessionId)
                    return
                }
                if (method != "finishSession") {
                    return
                }
                // "finishSession" looks the id up in the session map, calls a() on the entry and
                // removes it. An unknown id does nothing.
                val session = (sessionService.x as HashMap<String, Ds>).get(sessionId)
                if (session != null) {
                    session.a()
                    (sessionService.x as HashMap<String, Ds>).remove(sessionId)
                }
            } catch (e4: JSONException) {
                at.t("Error parsing JS message in JavaScriptSessionService.", e4)
            }
        }
    }

    /**
     * Success path of the web view setup. When the Z8 flag is on, it reports an "sgs" event
     * carrying the current attempt count and marks the generator as initialized, which stops the
     * retries in t.
     */
    override fun p(obj: Any?) {
        AdLog.debug("Initialized webview successfully for SDKCore.")
        if ((ConfigRegistry.instance.flags.read(M7.Z8) as Boolean)) {
            val generator = (delegate as SignalGenerator)
            EventReporter.report(generator.reporter, "sgs", Pair("se", "query_g"), Pair("ad_format", "BANNER"), Pair("rtype", Integer.toString(6)), Pair("scar", "true"), Pair("sgi_rn", Integer.toString(generator.attempts.get())))
            generator.initialized.set(true)
        }
    }

    override fun openInput(name: String?): InputStream {
        // Sources whose kind has ordinal 0 or 1 throw IllegalStateException. All others are opened
        // by the delegate.
        when (SourceKind.of(name).ordinal) {
            0, 1 -> throw IllegalStateException()
            else -> return (delegate as StreamOpener).openStream(name)
        }
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoHelper.setLinkUri((delegate as ContentInfo.Builder), uri)
    }

    /**
     * The collector is wrapped with the caller's coroutine context. release runs in finally, so it
     * happens even when the flow body throws or is cancelled.
     */
    override suspend fun collect(collector: DataCollector) {
        val safeCollector = SafeDataCollector(collector, coroutineContext)
        try {
            (delegate as FlowBody).run(safeCollector)
        } finally {
            safeCollector.release()
        }
    }

    /**
     * Failure path of the same setup. It always reports the error and an "sgf" event with the
     * message, then may retry.
     */
    override fun t(th: Throwable) {
        AdRuntime.instance.errors.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th)
        val generator = (delegate as SignalGenerator)
        val atomicInteger: AtomicInteger = generator.attempts

        EventReporter.report(generator.reporter, "sgf", Pair("sgf_reason", th.message), Pair("se", "query_g"), Pair("ad_format", "BANNER"), Pair("rtype", Integer.toString(6)), Pair("scar", "true"), Pair("sgi_rn", Integer.toString(atomicInteger.get())))
        AdLog.warn("Failed to initialize webview for loading SDKCore. ", th)
        val registry = ConfigRegistry.instance
        // Retries only while the flag is on, the generator is not initialized and the attempt
        // count before the increment is below the a9 limit. Because of short-circuiting, the
        // counter is incremented only once the first two conditions hold. With a limit of 3,
        // attempts 0, 1 and 2 retry and the fourth failure stops.
        if ((registry.flags.read(M7.Z8) as Boolean) && !generator.initialized.get() && atomicInteger.getAndIncrement() < (registry.flags.read(M7.a9) as Int)) {
            generator.retryInitialization()
        }
    }

    /**
     * Both branches return a task already completed with null. Only non-null settings make the
     * controller send cached reports for the app id and then resolve reportsReady, with prepare
     * called first.
     */
    override fun then(obj: Any?): TaskHandle {
        if (obj == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null as Throwable?)
            return TaskResults.of(null)
        } else {
            val holder = delegate as ControllerHolder
            CrashController.prepare(holder.controller as CrashController)
            val controller = holder.controller as CrashController
            controller.uploader.send(null, controller.appData.id)
            controller.reportsReady.resolve(null)
            return TaskResults.of(null)
        }
    }

    /**
     * With no registered receiver the event is dropped. Otherwise it is prefixed with "$A$:",
     * stamped with the milliseconds since the core's start time, and submitted to the common
     * worker.
     */
    override fun onEvent(str: String, bundle: Bundle) {
        val receiver = delegate as EventReceiver?
        if (receiver != null) {
            try {
                val eventData = "\$A\$:" + Companion.eventToJson(str, bundle)
                val core = receiver.core
                val timeSinceAppStartMs = System.currentTimeMillis() - core.startTime

                core.workers.common.submit(
                    LogTask(core, timeSinceAppStartMs, eventData, 0)
                )
            } catch (e: JSONException) {
                // A bundle value that cannot be serialised drops this event only, after a warning.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null as Throwable?)
            }
        }
    }

    override fun setFlags(i: Int) {
        ContentInfoHelper.setFlags((delegate as ContentInfo.Builder), i)
    }

    /**
     * Locks on this instance rather than on the set. Removing a listener that is not present does
     * nothing.
     */
    @Synchronized
    fun unregister(listener: RegisteredListener) {
        (delegate as LinkedHashSet<RegisteredListener>).remove(listener)
    }
}
