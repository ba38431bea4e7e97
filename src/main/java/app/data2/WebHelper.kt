/*
 * Bundles unrelated roles behind one class: HTTP transport for Volley requests over
 * HttpURLConnection, a bridge from the WebView CookieManager to OkHttp cookies, Braze in-app
 * message view building, Dynamite module selection and card shadow padding. For a request,
 * performRequest merges headers and opens the connection, then calls setConnectionMethod, which
 * picks the verb and hands any body to writeBody; the response headers then pass through
 * convertHeaders. The constructor's type is the only per-instance state, and it decides which
 * branch parseValue, findValueByNumber and createInAppMessageView take. The companion helpers need
 * no instance.
 */
package app.data2

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import com.braze.enums.BrazeViewBounds as ImageBounds
import com.bumptech.glide.load.Option.CacheKeyUpdater as KeyDigestUpdater
import app.callbacks.CallbackAdapter
import app.cards.CardHolder
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.Internal
import app.failures.FailureException
import app.failures.FailureHandler
import okhttp3.CookieJar as CookieProvider
import okhttp3.HttpUrl as RequestUrl
import okhttp3.Cookie as WebCookie
import com.braze.images.DefaultBrazeImageLoader as DefaultImageLoader
import app.inapptasks.ScrollContentRunnable
import app.inapptasks.TouchModeWarning
import com.braze.ui.inappmessage.IInAppMessageViewFactory as MessageViewFactory
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.BrazeLogger.Priority as LogCategory
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import com.braze.enums.inappmessage.ImageStyle as MessageImageStyle
import com.braze.enums.inappmessage.Orientation as MessageOrientation
import com.braze.models.inappmessage.InAppMessageFull as FullMessageModel
import com.braze.models.inappmessage.IInAppMessage as InAppMessageModel
import com.braze.models.inappmessage.InAppMessageSlideup as SlideupMessageModel
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy as ModuleVersionPolicy
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as ModuleVersions
import com.android.volley.Header as HeaderPair
import com.android.volley.Request as NetworkRequest
import com.android.volley.toolbox.HttpResponse
import app.net.ConnectionInputStream
import app.search2.StringUtils
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult as ModuleSelection
import app.services.AppServices
import app.shapes.RoundedBackground
import app.shapes.ShadowPadding
import app.viewutils.ViewHelpers
import com.braze.ui.support.isRunningOnTablet
import app.webpage.WebPageFragment
import com.braze.ui.R
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.inappmessage.views.InAppMessageImageView
import com.braze.ui.inappmessage.views.InAppMessageSlideupView
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import kotlin.reflect.KClass
import org.json.JSONObject

/**
 * The constructor's type picks the behaviour. parseValue treats 1 as integer text,
 * findValueByNumber maps 19 to 24 onto their enums, and createView builds a full view for 14 and
 * a slideup view for anything else.
 */
class WebHelper(val type: Int) : ValueReader, Serializer, EventState,
    FailureHandler,
    CookieProvider, MessageViewFactory,
    MenuCallback, Internal.EnumLiteMap<Internal.EnumLite>,
    KeyDigestUpdater<Any>,
    ModuleVersionPolicy {

    companion object {
        /**
         * A process-wide nullable slot for one instance, shared through the companion; it stays
         * null until something assigns it.
         */
        var instance: WebHelper? = null
        /**
         * Wraps the given function in a CallbackAdapter, built with 1 as its first argument, and
         * registers it as a subscription on services.
         */
        fun scheduleCallback(services: AppServices, function: Function1<*, *>) {
            services.addSubscription(CallbackAdapter(1, function))
        }

        /**
         * Turns on output, writes the whole body in one call and closes the stream, which must
         * happen before the response code is read. The request's body content type is used only
         * when no Content-Type was set earlier, so a Content-Type header already placed by
         * performRequest wins.
         */
        @Throws(IOException::class)
        fun writeBody(
            connection: HttpURLConnection,
            request: NetworkRequest<*>,
            body: ByteArray
        ) {
            connection.doOutput = true
            if (!connection.requestProperties.containsKey("Content-Type")) {
                connection.setRequestProperty(
                    "Content-Type",
                    request.bodyContentType
                )
            }
            val outputStream = DataOutputStream(
                connection.outputStream
            )
            outputStream.write(body)
            outputStream.close()
        }

        /**
         * Flattens a multi-valued header map into one pair per value, so a key with the values [a,
         * b] yields two pairs in that order. Entries with a null key are skipped, which drops the
         * status line that HttpURLConnection reports under a null key. The map size is only the
         * starting capacity, not the final count.
         */
        fun convertHeaders(map: Map<*, *>): ArrayList<HeaderPair> {
            val arrayList = ArrayList<HeaderPair>(
                map.size
            )
            for (entry in map.entries) {
                if (entry.key == null) {
                    continue
                } else {
                    val values = entry.value as List<String>
                    for (value in values) {
                        arrayList.add(
                            HeaderPair(
                                entry.key as String,
                                value
                            )
                        )
                    }
                }
            }
            return arrayList
        }

        /**
         * Searches the class and then each superclass in turn for a declared field named
         * mListeners, returning the first match from the most derived class. It returns null once
         * it passes the top of the hierarchy, where superclass is null. Because only declared
         * fields are scanned, private fields are found, but the field is not made accessible here.
         */
        fun findListenersField(targetClass: Class<*>): Field? {
            val clazz: Class<*> = targetClass
            for (field in clazz.declaredFields) {
                if (field.name == "mListeners") {
                    return field
                }
            }
            val superclass = clazz.superclass
            return if (superclass != null) findListenersField(superclass) else null
        }

        /**
         * Packs the options into the fragment's argument bundle under fixed keys, which the
         * fragment has to read under the same names. where_from is always stored as null, and
         * headers is stored as a Serializable exactly as given, including null.
         */
        fun newFragment(
            urlOverride: String? = null,
            headers: HashMap<*, *>? = null,
            showCha: Boolean = false,
            loginRedirectUrl: String? = null,
            performRedirect: Boolean = false
        ): WebPageFragment {
            val fragment = WebPageFragment()
            val args = Bundle()
            args.putString(
                "url_override",
                urlOverride
            )
            args.putBoolean("show_cha", showCha)
            args.putString(
                "login_redirect_url",
                loginRedirectUrl
            )
            args.putBoolean("perform_redirect", performRedirect)
            args.putString("where_from", null)
            args.putSerializable("headers", headers)
            fragment.arguments = args
            return fragment
        }

        /**
         * Reformats text in the pattern yyyy-MM-dd'T'hh:mm:ss into MM/dd/yyyy and drops the time;
         * null input gives an empty string. Text that does not match from the start makes parse
         * throw ParseException. Anything after the seconds, such as a fraction or a zone, is
         * ignored because parse reads only from the beginning of the string.
         */
        fun formatDate(date: String?): String {
            if (date == null) {
                return ""
            }
            val calendar = Calendar.getInstance()
            val locale = Locale.US
            val format = SimpleDateFormat(
                "yyyy-MM-dd'T'hh:mm:ss",
                locale
            )
            val parsed = checkNotNull(
                format.parse(date)
            )
            calendar.time = parsed
            calendar.add(5, 0)
            return SimpleDateFormat(
                "MM/dd/yyyy",
                locale
            ).format(
                calendar.time
            )
        }

        /**
         * Maps the request's numeric method onto the connection's verb and, for verbs that carry a
         * body, writes it, so this must run after all headers are set and before the response is
         * read. Method -1 sends POST with the post body only when that body exists; without a body
         * it sets no verb, which leaves the HttpURLConnection default of GET. POST, PUT and PATCH
         * (1, 2 and 7) set the verb even when the body is null and then send nothing. Any value
         * outside -1 to 7 throws IllegalStateException.
         */
        @Throws(IOException::class)
        fun setConnectionMethod(
            connection: HttpURLConnection,
            request: NetworkRequest<*>
        ) {
            val method = request.method
            when (method) {
                -1 -> {
                    val postBody = request.postBody
                    if (postBody != null) {
                        connection.requestMethod = "POST"
                        writeBody(
                            connection,
                            request,
                            postBody
                        )
                        return
                    }
                    return
                }

                0 -> {
                    connection.requestMethod = "GET"
                    return
                }

                1 -> {
                    connection.requestMethod = "POST"
                    val body = request.body
                    if (body != null) {
                        writeBody(
                            connection,
                            request,
                            body
                        )
                        return
                    }
                    return
                }

                2 -> {
                    connection.requestMethod = "PUT"
                    val body = request.body
                    if (body != null) {
                        writeBody(
                            connection,
                            request,
                            body
                        )
                        return
                    }
                    return
                }

                3 -> {
                    connection.requestMethod = "DELETE"
                    return
                }

                4 -> {
                    connection.requestMethod = "HEAD"
                    return
                }

                5 -> {
                    connection.requestMethod = "OPTIONS"
                    return
                }

                6 -> {
                    connection.requestMethod = "TRACE"
                    return
                }

                7 -> {
                    connection.requestMethod = "PATCH"
                    val body = request.body
                    if (body != null) {
                        writeBody(
                            connection,
                            request,
                            body
                        )
                        return
                    }
                    return
                }

                else -> {
                    throw IllegalStateException(
                        "Unknown method type."
                    )
                }
            }
        }
    }

    /**
     * Kotlin's toString on a nullable receiver, so null becomes the text null instead of throwing.
     */
    override fun toText(value: Any?): String {
        return value.toString()
    }

    /**
     * Only type 1 yields an Int, for example 42 from the text 42; every other type parses the text
     * as a JSON object. Bad input throws NumberFormatException or JSONException rather than
     * falling back to a default.
     */
    override fun parseValue(value: String): Any {
        if (this.type != 1) {
            return JSONObject(value)
        }
        return value.toInt()
    }

    /**
     * Rethrows the failure unchanged, so no return value is ever produced.
     */
    override fun onFailure(failure: FailureException): Any {
        throw failure
    }

    /**
     * Reads the WebView cookie string stored for this URL, splits it on "; " into name=value
     * pieces and parses each piece against the URL. Pieces that Cookie.parse rejects are dropped,
     * and a URL with no stored cookie gives an empty list.
     */
    override fun loadForRequest(url: RequestUrl): List<WebCookie> {
        val cookie = CookieManager.getInstance()
            .getCookie(url.toString())
        if (cookie != null) {
            val delimiters = arrayOf("; ")
            val strings = StringUtils.split(
                cookie,
                delimiters
            )
            val cookies = ArrayList<WebCookie>()
            for (str in strings) {
                val parsed = WebCookie.parse(
                    url,
                    str
                )
                if (parsed != null) {
                    cookies.add(parsed)
                }
            }
            return cookies
        }
        return emptyList()
    }

    /**
     * Runs one request synchronously and returns the status, the headers and, when a body can
     * exist, a stream over that body. The connect and read timeouts both take the request's
     * timeoutMs, redirects follow the JVM-wide default, and caching is turned off.
     */
    @Throws(IOException::class)
    fun performRequest(
        request: NetworkRequest<*>,
        params: Map<String, String>
    ): HttpResponse {
        val originalUrl = request.url
        var extraHeaders = request.headers

        // Params go in first and the request's own headers after them, so on a clash the request's
        // value wins. For example, params Accept=a with request Accept=b sends b.
        val map = HashMap<String, String>()
        map.putAll(params)
        map.putAll(extraHeaders)

        val url = URL(originalUrl)
        val urlConnection =
            url.openConnection() as HttpURLConnection
        urlConnection.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()
        val timeoutMs = request.timeoutMs
        urlConnection.connectTimeout = timeoutMs
        urlConnection.readTimeout = timeoutMs
        // Set once the response stream takes over the connection, which must then stay open
        var keepConnection = false
        urlConnection.useCaches = false
        urlConnection.doInput = true
        "https" == url.protocol
        val requestHeaders = map
        val response: HttpResponse

        try {
            // Headers are set before setConnectionMethod because writing the body commits the
            // request. This order also lets writeBody see an explicit Content-Type.
            val it = requestHeaders.keys.iterator()
            while (it.hasNext()) {
                val key = it.next()
                urlConnection.setRequestProperty(key, requestHeaders[key])
            }

            setConnectionMethod(urlConnection, request)
            // Reading the code sends the request and waits for the reply; -1 means no valid HTTP
            // status line could be read.
            val responseCode = urlConnection.responseCode
            if (responseCode == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }

            // A body is expected unless the request is method 4, which setConnectionMethod sends
            // as HEAD, or the code is 1xx, 204 or 304. For example, a 200 on a GET takes this
            // branch, while a 204 or 101 takes the other one. In this branch the connection is
            // handed to ConnectionInputStream and left open, and the content length is -1 when the
            // server sends none.
            if (request.method != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                keepConnection = true
                val contentLength = urlConnection.contentLength
                val headers = convertHeaders(urlConnection.headerFields)
                val inputStream = ConnectionInputStream(urlConnection)
                return HttpResponse(responseCode, headers, contentLength, inputStream)
            } else {
                // With no body the headers are kept, the length is -1 and the stream is null, and
                // the connection is closed right after the try block.
                val headers2 = convertHeaders(urlConnection.headerFields)
                response = HttpResponse(responseCode, headers2, -1, null as InputStream?)
            }
        } catch (e: Throwable) {
            // On any failure the connection is closed unless the response stream already owns it,
            // and then the error propagates unchanged.
            if (!keepConnection) {
                urlConnection.disconnect()
            }
            throw e
        }
        urlConnection.disconnect()
        return response
    }

    override fun onCloseMenu(target: MenuModel, flag: Boolean) {
    }

    override fun saveFromResponse(url: RequestUrl, list: List<WebCookie>) {
    }

    override fun onOpenSubMenu(target: MenuModel): Boolean {
        return false
    }

    /**
     * Any type outside 19 to 24 falls back to Visibility.
     */
    override fun findValueByNumber(code: Int): Internal.EnumLite? {
        // The instance's type, not the code, picks which ProtoBuf enum decodes the number, and
        // code is passed straight to that enum's valueOf.
        return when (this.type) {
            19 -> ProtoBuf.Class.Kind.valueOf(code)
            20 -> ProtoBuf.Effect.InvocationKind.valueOf(code)
            21 -> ProtoBuf.Expression.ConstantValue.valueOf(code)
            22 -> ProtoBuf.Modality.valueOf(code)
            23 -> ProtoBuf.TypeParameter.Variance.valueOf(code)
            24 -> ProtoBuf.VersionRequirement.VersionKind.valueOf(code)
            else -> ProtoBuf.Visibility.valueOf(code)
        }
    }

    /**
     * Type 14 expects an InAppMessageFull and any other type expects an InAppMessageSlideup; a
     * message of the wrong kind fails the cast with ClassCastException. The full branch returns
     * from inside the when, so only the filled slideup view reaches the final return.
     */
    override fun createInAppMessageView(activity: Activity, inAppMessage: InAppMessageModel): View? {
        var _inAppMessage = inAppMessage
        var applicationContext = activity.applicationContext
        val slideupView: InAppMessageSlideupView
        when (this.type) {
            14 -> {
                val fullMessage = _inAppMessage as FullMessageModel
                val messageModel = fullMessage
                // Graphic style picks the graphic layout and later skips all text, header, margin
                // and half-height image setup.
                val isvGraphic = fullMessage.imageStyle == MessageImageStyle.GRAPHIC

                val context = activity.layoutInflater

                val and = if (isvGraphic) R.layout.com_braze_inappmessage_full_graphic
                else R.layout.com_braze_inappmessage_full
                val inflated = context.inflate(and, null)
                val im_v_obj = inflated as InAppMessageFullView
                im_v_obj.createAppropriateViews(activity, messageModel, isvGraphic)

                val messageImageUrl = com.braze.ui.inappmessage.views.InAppMessageBaseView.getAppropriateImageUrl(fullMessage)
                // The image is fetched only for a non-empty URL, with no bounds limit for the full
                // view. The !! requires the inflated layout to contain an image view.
                if (messageImageUrl != null && messageImageUrl.length != 0) {

                    val imageLoader = com.braze.Braze.getInstance(applicationContext).imageLoader
                    val imageView = im_v_obj.messageImageView!!
                    val bounds = ImageBounds.NO_BOUNDS
                    (imageLoader as DefaultImageLoader).renderUrlIntoInAppMessageView(applicationContext, _inAppMessage, messageImageUrl, imageView, bounds)
                }
                im_v_obj.frameView!!.setOnClickListener(null)
                im_v_obj.setMessageBackgroundColor(messageModel.backgroundColor)
                messageModel.frameColor?.let { im_v_obj.setFrameColor(it) }
                im_v_obj.setMessageButtons(messageModel.messageButtons)
                im_v_obj.setMessageCloseButtonColor(messageModel.closeButtonColor)
                if (!isvGraphic) {
                    im_v_obj.setMessage(messageModel.message!!)
                    im_v_obj.setMessageTextColor(messageModel.messageTextColor)
                    messageModel.header?.let { im_v_obj.setMessageHeaderText(it) }
                    im_v_obj.setMessageHeaderTextColor(messageModel.headerTextColor)
                    im_v_obj.setMessageHeaderTextAlignment(
                        messageModel.headerTextAlign
                    )
                    im_v_obj.setMessageTextAlign(
                        messageModel.messageTextAlign
                    )
                    im_v_obj.resetMessageMargins(messageModel.imageDownloadSuccessful)
                    val imageView2 = im_v_obj.messageImageView
                    (imageView2 as InAppMessageImageView).setToHalfParentHeight(true)
                }
                im_v_obj.setLargerCloseButtonClickArea(
                    im_v_obj.messageCloseButtonView
                )
                // Fixed sizing applies only on tablets when the message asks for a specific
                // orientation and both edges are positive. Landscape lays the long edge across:
                // with longEdge 800 and shortEdge 600, landscape gets 800 wide by 600 high and
                // portrait gets 600 by 800.
                if (activity.isRunningOnTablet() &&
                    messageModel.orientation !== MessageOrientation.ANY) {
                    val longEdge = im_v_obj.longEdge
                    val shortEdge = im_v_obj.shortEdge
                    if (longEdge > 0 && shortEdge > 0) {
                        val layoutParams: RelativeLayout.LayoutParams
                        if (messageModel.orientation === MessageOrientation.LANDSCAPE) {
                            layoutParams = RelativeLayout.LayoutParams(
                                longEdge, shortEdge
                            )
                        } else {
                            layoutParams = RelativeLayout.LayoutParams(
                                shortEdge, longEdge
                            )
                        }
                        layoutParams.addRule(13, -1)
                        val parent = im_v_obj.messageBackgroundObject
                        parent!!.setLayoutParams(
                            layoutParams
                        )
                    }
                }
                im_v_obj
                    .setupDirectionalNavigation(messageModel.messageButtons.size)

                val view =
                    im_v_obj.findViewById<View>(R.id.com_braze_inappmessage_full_scrollview)
                // The scroll runnable is posted to run later on the view's message queue rather
                // than right away; layouts without the scroll view skip it.
                if (view != null) {
                    val view2 =
                        im_v_obj.findViewById<View>(R.id.com_braze_inappmessage_full_all_content_parent)
                    view.post(
                        ScrollContentRunnable(
                        view2, im_v_obj, messageModel, applicationContext, view))
                }
                return im_v_obj
            }

            else -> {
                val layoutInflater = activity.layoutInflater
                val root =
                    layoutInflater.inflate(R.layout.com_braze_inappmessage_slideup, null)
                slideupView = root as InAppMessageSlideupView
                val viewTag = ViewHelpers.TAG
                // A slideup built outside touch mode is refused: a warning is logged and null is
                // returned, so callers must cope with having no view.
                if (!slideupView.isInTouchMode) {
                    brazelog(
                        LogCategory.W,

                        null,
                        TouchModeWarning.INSTANCE
                    )
                    return null
                } else {
                    val slideupMessage = _inAppMessage as SlideupMessageModel
                    slideupView.applyInAppMessageParameters(
                        _inAppMessage
                    )
                    val messageImageUrl =
                        com.braze.ui.inappmessage.views.InAppMessageBaseView.getAppropriateImageUrl(
                            slideupMessage
                        )
                    if (messageImageUrl != null && messageImageUrl.length != 0) {
                        val imageLoader =
                            com.braze.Braze.getInstance(applicationContext).imageLoader
                        val imageView = slideupView.messageImageView!!
                        // Slideup images are sized with the slideup bounds, unlike the unbounded
                        // full-view image.
                        val slideupBounds = ImageBounds.IN_APP_MESSAGE_SLIDEUP
                        (imageLoader as DefaultImageLoader).renderUrlIntoInAppMessageView(
                            applicationContext,
                            _inAppMessage,
                            messageImageUrl,
                            imageView, slideupBounds
                        )
                    }
                    slideupView.setMessageBackgroundColor(slideupMessage.backgroundColor)
                    slideupView.setMessage(slideupMessage.message!!)
                    slideupView.setMessageTextColor(slideupMessage.messageTextColor)
                    slideupView.setMessageTextAlign(
                        slideupMessage.messageTextAlign
                    )
                    // The icon and its colours are applied only when the message has an icon.
                    slideupMessage.icon?.let {
                        slideupView.setMessageIcon(
                            it,
                            slideupMessage.iconColor,
                            slideupMessage.iconBackgroundColor
                        )
                    }
                    slideupView.setMessageChevron(
                        slideupMessage.chevronColor,
                        slideupMessage.clickAction
                    )
                    slideupView.resetMessageMargins(
                        slideupMessage.imageDownloadSuccessful
                    )
                }
            }
        }
        return slideupView
    }

    /**
     * The value from zzb is stored as remoteVersion, and any non-zero value selects 1 at once
     * without asking zza. Otherwise the value from zza is stored as localVersion, and a non-zero
     * value selects -1. When both values are zero, selection keeps whatever a new ModuleSelection
     * starts with.
     */
    override fun selectModule(
        applicationContext: Context,
        name: String,
        provider: ModuleVersions
    ): ModuleSelection {
        val dync = ModuleSelection()
        var result = provider.zzb(
            applicationContext,
            name, true
        )
        dync.remoteVersion = result
        if (result != 0) {
            dync.selection = 1
            return dync
        }
        result = provider.zza(
            applicationContext,
            name
        )
        dync.localVersion = result
        if (result != 0) {
            dync.selection = -1
        }
        return dync
    }

    override fun update(
        input: ByteArray,
        value: Any,
        digest: MessageDigest
    ) {
    }

    fun validateSerializers(
        kClass: KClass<*>,
        typeArgumentsSerializers: List<*>
    ) {
    }

    /**
     * Brings the card's RoundedBackground in line with the radius and with the CardView's compat
     * padding and corner overlap flags, then sets the holder's shadow padding. The background is
     * re-bounded and invalidated only when one of the three values differs, so an unchanged radius
     * causes no redraw. The casts require the holder's background to be a RoundedBackground and
     * its card to be a CardView.
     */
    fun setCardRadius(holder: CardHolder, radius: Float) {
        val background = holder.background as Drawable
        val roundedBackground = background as RoundedBackground
        val cardView = holder.cardView as CardView
        val compatPadding = cardView.useCompatPadding
        val shouldAddCornerPadding = cardView.preventCornerOverlap
        if (radius != roundedBackground.padding
            || roundedBackground.useCompatPadding != compatPadding
            || roundedBackground.preventCornerOverlap != shouldAddCornerPadding
        ) {
            roundedBackground.padding = radius
            roundedBackground.useCompatPadding = compatPadding
            roundedBackground.preventCornerOverlap = shouldAddCornerPadding
            roundedBackground.updateBounds(null)
            roundedBackground.invalidateSelf()
        }
        // Without compat padding no shadow space is reserved, so all four sides get 0.
        if (!cardView.useCompatPadding) {
            holder.setShadowPadding(0, 0, 0, 0)
            return
        }
        val currentBackground = holder.background as Drawable
        val rounded = currentBackground as RoundedBackground
        val padding = rounded.padding
        val cornerRadius = rounded.radius
        // Fractional paddings round up to whole pixels, so a horizontal value of 3.2 becomes 4.
        // Left and right share the horizontal value, and top and bottom share the vertical one.
        val horizontal = Math.ceil(
            ShadowPadding.horizontalPadding(
                padding,
                cornerRadius,
                cardView.preventCornerOverlap
            )
                .toDouble()
        )
            .toInt()
        val vertical = Math.ceil(
            ShadowPadding.verticalPadding(
                padding,
                cornerRadius,
                cardView.preventCornerOverlap
            )
                .toDouble()
        )
            .toInt()
        holder.setShadowPadding(horizontal, vertical, horizontal, vertical)
    }
}
