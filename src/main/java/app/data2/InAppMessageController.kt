package app.data2

import a9.E_2

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.view.View
import android.view.inputmethod.InputConnection

import androidx.fragment.app.b0

import com.braze.enums.Channel
import com.braze.Braze
import com.braze.enums.BrazeViewBounds
import com.braze.enums.inappmessage.ImageStyle
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.InAppMessageModal
import com.braze.ui.R
import com.braze.ui.inappmessage.IInAppMessageViewFactory
import com.braze.ui.inappmessage.views.InAppMessageBaseView
import com.talderix.gooutdoors.utilities.MaskingSpan
import com.talderix.gooutdoors.utilities.MaskingTransformation
import com.braze.ui.inappmessage.views.InAppMessageImageView
import com.braze.ui.inappmessage.views.InAppMessageModalView

import app.home.DownloadFragment

import org.json.JSONArray
import com.google.android.gms.dynamite.DynamiteModule

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.Internal

class InAppMessageController : Serializer, com.bumptech.glide.manager.Lifecycle, com.bumptech.glide.manager.g_2,
    com.bumptech.glide.manager.n_2, IInAppMessageViewFactory, Internal.EnumLiteMap<Internal.EnumLite>, Q0.k_2, DynamiteModule.VersionPolicy.IVersions {
    // Selects which behaviour parseValue() and findValueByNumber() use
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(owner: com.bumptech.glide.manager.k_2, manager: b0) {
        // This constructor always sets kind 8. parseValue() then returns a JSONArray and
        // findValueByNumber() takes the default branch.
        kind = 8
    }

    override fun addListener(i: com.bumptech.glide.manager.LifecycleListener) {
        i.onStart()
    }

    override fun removeListener(i: com.bumptech.glide.manager.LifecycleListener) {}

    override fun b(activity: Activity) {}

    override fun parseValue(value: String): Any {
        when (kind) {
            // Throws NumberFormatException on non-numeric text.
            0 -> return value.toDouble()
            1 -> {
                // Int items are kept and numeric strings are parsed with toInt(), which throws on
                // a non-numeric string. Any other item is skipped, so [1, "2", 3.5] gives [1, 2].
                val array = JSONArray(value)
                val list = ArrayList<Int>()
                val length = array.length()
                for (index in 0 until length) {
                    val item = array.get(index)
                    if (item is Int) {
                        list.add(array.get(index) as Int)
                    } else if (item is String) {
                        list.add(array.get(index).toString().toInt())
                    }
                }
                return list.toTypedArray()
            }
            else -> return JSONArray(value)
        }
    }

    override fun findValueByNumber(number: Int): Internal.EnumLite? {
        when (kind) {
            // Kinds 20 to 25 each pick their own lookup, and any other kind uses the string table
            // operations.
            20 -> return ProtoBuf.Annotation.Argument.Value.Type.valueOf(number)
            21 -> return ProtoBuf.Effect.EffectType.valueOf(number)
            22 -> return ProtoBuf.MemberKind.valueOf(number)
            23 -> return ProtoBuf.QualifiedNameTable.QualifiedName.Kind.valueOf(number)
            24 -> return ProtoBuf.Type.Argument.Projection.valueOf(number)
            25 -> return ProtoBuf.VersionRequirement.Level.valueOf(number)
            else -> return JvmProtoBuf.StringTableTypes.Record.Operation.valueOf(number)
        }
    }

    override fun createInAppMessageView(activity: Activity, inAppMessage: IInAppMessage): View {
        val applicationContext = activity.applicationContext
        val inAppMessageModal = inAppMessage as InAppMessageModal
        // A graphic modal skips all text, header and icon setup below, and also the 2.9 image
        // aspect ratio.
        val isGraphic = inAppMessageModal.imageStyle == ImageStyle.GRAPHIC
        val view = if (isGraphic) {
            activity.layoutInflater.inflate(R.layout.com_braze_inappmessage_modal_graphic, null) as InAppMessageModalView
        } else {
            activity.layoutInflater.inflate(R.layout.com_braze_inappmessage_modal, null) as InAppMessageModalView
        }
        view.applyInAppMessageParameters(applicationContext, inAppMessageModal)
        val appropriateImageUrl = InAppMessageBaseView.getAppropriateImageUrl(inAppMessageModal)
        // The image is loaded only for a non-null, non-empty URL.
        if (!(appropriateImageUrl == null || appropriateImageUrl.length == 0)) {
            val imageLoader = Braze.getInstance(applicationContext).imageLoader
            val messageImageView = view.messageImageView
            imageLoader.renderUrlIntoInAppMessageView(
                applicationContext,
                inAppMessage,
                appropriateImageUrl,
                messageImageView!!,
                BrazeViewBounds.IN_APP_MESSAGE_MODAL
            )
        }
        view.frameView!!.setOnClickListener(C1.e_2(20, this))
        view.setMessageBackgroundColor(inAppMessage.backgroundColor)
        view.setFrameColor(inAppMessageModal.frameColor!!)
        view.setMessageButtons(inAppMessageModal.messageButtons)
        view.setMessageCloseButtonColor(inAppMessageModal.closeButtonColor)
        if (!isGraphic) {
            view.setMessage(inAppMessage.message!!)
            view.setMessageTextColor(inAppMessage.messageTextColor)
            view.setMessageHeaderText(inAppMessageModal.header!!)
            view.setMessageHeaderTextColor(inAppMessageModal.headerTextColor)
            view.setMessageIcon(inAppMessage.icon!!, inAppMessage.iconColor, inAppMessage.iconBackgroundColor)
            view.setMessageHeaderTextAlignment(inAppMessageModal.headerTextAlign)
            view.setMessageTextAlign(inAppMessageModal.messageTextAlign)
            view.resetMessageMargins(inAppMessageModal.imageDownloadSuccessful)
            (view.messageImageView as InAppMessageImageView).setAspectRatio(2.9f)
        }
        view.setLargerCloseButtonClickArea(view.messageCloseButtonView)
        view.setupDirectionalNavigation(inAppMessageModal.messageButtons.size)
        return view
    }

    fun onMessageDismissed(inAppMessage: S2.a_2) {
        Y2.n_2.c(Y2.n_2.a, this, null, null, o3.b_2.h, 7)
        val brazeManager = getSharedInstance()
        brazeManager.h()

        if (inAppMessage is S2.b_2) {
            E_2.v(M2.c_2.b, null, null, o3.c_2(2, null), 3)
        }

        inAppMessage.B()
        getSharedInstance().j.javaClass
    }

    fun handleCloseRequest(
        inAppMessageCloser: androidx.activity.result.j_2,
        inAppMessageView: View,
        inAppMessage: S2.a_2
    ) {
        val logger = Y2.n_2.a
        Y2.n_2.c(logger, this, null, null, o3.b_2.m, 7)
        // The message must be an S2.h_2, or this cast throws ClassCastException.
        val inAppMessageHtml = inAppMessage as S2.h_2
        inAppMessageHtml.y()
        try {
            getSharedInstance().j.javaClass
            // The try block always throws, so the catch path always runs and ends in
            // performClickAction.
            throw Y2.e_2.b
        } catch (e: Y2.e_2) {
            Y2.n_2.c(logger, this, null, null, o3.b_2.n, 7)
            getSharedInstance().j.javaClass
            val uri = inAppMessageHtml.c
            val useWebView = inAppMessageHtml.f
            performClickAction(inAppMessageHtml.b, inAppMessage, inAppMessageCloser, uri, useWebView)
        }
    }

    fun performClickAction(
        clickAction: O2.a_2,
        inAppMessage: S2.a_2,
        inAppMessageCloser: androidx.activity.result.j_2,
        uri: Uri?,
        useWebView: Boolean
    ) {
        val activity = getSharedInstance().a
        val logger = Y2.n_2.a
        // With no activity, this returns before the closer is called, so the message stays open.
        if (activity == null) {
            Y2.n_2.c(logger, this, Y2.l_2.W, null, o3.b_2.p, 6)
            return
        }
        when (clickAction) {
            O2.a_2.NEWS_FEED -> {
                inAppMessageCloser.i(false)
                val properties = s4.a_2.E((inAppMessage as S2.h_2).g)
                a3.c_2(properties, Channel.INAPP_MESSAGE)
                    .e(activity)
            }
            O2.a_2.URI -> {
                // The closer is called before the URI is checked. A null URI or a null application
                // context still closes the message but opens nothing.
                inAppMessageCloser.i(false)
                if (uri == null) {
                    Y2.n_2.c(logger, this, null, null, o3.b_2.q, 7)
                    return
                }
                val properties = s4.a_2.E((inAppMessage as S2.h_2).g)
                val builder =
                    a3.e_2(uri, properties, useWebView, Channel.INAPP_MESSAGE)
                val applicationContext = getSharedInstance().b
                if (applicationContext == null) {
                    Y2.n_2.c(logger, this, null, null, o3.b_2.r, 7)
                    return
                }
                builder.e(applicationContext)
            }
            // Only NONE passes the message's own flag to the closer. Every other action passes
            // false.
            O2.a_2.NONE -> inAppMessageCloser.i((inAppMessage as S2.h_2).i_2)
            else ->
                inAppMessageCloser.i(false)
        }
    }

    override fun zza(context: Context, unit: String): Int {
        return DynamiteModule.getLocalVersion(context, unit)
    }

    override fun zzb(context: Context, unit: String, activity: Boolean): Int {
        return DynamiteModule.zza(context, unit, activity)
    }

    companion object {

        @JvmField
        var current: InAppMessageController? = null

        @JvmStatic
        fun getSharedInstance(): l3.d_2 {
            val instance = l3.d_2.e()
            return instance
        }

        @JvmStatic
        fun clearMaskingSpans(input: Spannable) {
            val passwordSpan = MaskingTransformation.passwordSpan
            // Removes every MaskingSpan across the whole text.
            for (span in input.getSpans(0, input.length, MaskingSpan::class.java)) {
                input.removeSpan(span)
            }
        }

        @JvmStatic
        suspend fun runMigrations(steps: List<*>, api: c0.x_2) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            // Cleanups are run only after api.a returns. If it throws, none of the collected
            // cleanups run.
            api.a(c0.g_2(steps, cleanUps, null))
            // Every cleanup runs; the first failure is rethrown with the later ones attached to it
            var cleanUpFailure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (exception: Throwable) {
                    val failure = cleanUpFailure
                    if (failure == null) {
                        cleanUpFailure = exception
                    } else {
                        com.bumptech.glide.d_2.f(failure, exception)
                    }
                }
            }
            cleanUpFailure?.let { throw it }
        }

        @JvmStatic
        fun deleteEmojiSpans(ic: InputConnection?, editable: Editable?, spanlessStart: Int, spanlessEnd: Int, inBackspace: Boolean): Boolean {
            if (editable != null && ic != null && spanlessStart >= 0 && spanlessEnd >= 0) {
                var start = Selection.getSelectionStart(editable)
                var end = Selection.getSelectionEnd(editable)

                if (start != -1 && end != -1 && start == end) {
                    if (inBackspace) {
                        // Count code points backwards and forwards, keeping surrogate pairs whole
                        var charactersLeft = Math.max(spanlessStart, 0)
                        val length = editable.length
                        var i = start

                        start = if (i < 0 || length < i || charactersLeft < 0) -1 else {
                            var isLowSurrogate = false
                            var found = -1
                            while (true) {
                                if (charactersLeft == 0) {
                                    found = i
                                    break
                                }
                                if (--i < 0) {
                                    if (!isLowSurrogate) found = 0
                                    break
                                }
                                val c = editable[i]
                                if (isLowSurrogate) {
                                    if (!Character.isHighSurrogate(c)) break
                                    isLowSurrogate = false
                                    charactersLeft--
                                    continue
                                }
                                if (!Character.isSurrogate(c)) {
                                    charactersLeft--
                                    continue
                                }
                                if (Character.isHighSurrogate(c)) {
                                    break
                                }
                                isLowSurrogate = true
                            }
                            found
                        }

                        // The forward scan is the mirror case. It counts spanlessEnd code points
                        // after the caret and stops at the text length. For example, a caret at 0
                        // before a single surrogate pair with a count of 1 gives end 2.
                        charactersLeft = Math.max(spanlessEnd, 0)
                        var i2 = editable.length
                        i = end

                        end = if (i < 0 || i2 < i || charactersLeft < 0) -1 else {
                            var isLowSurrogate = false
                            var found = -1
                            while (true) {
                                if (charactersLeft == 0) {
                                    found = i
                                    break
                                }
                                if (i >= i2) {
                                    if (!isLowSurrogate) found = i2
                                    break
                                }
                                val c = editable[i]
                                if (isLowSurrogate) {
                                    if (!Character.isLowSurrogate(c)) break
                                    isLowSurrogate = false
                                    charactersLeft--
                                    i++
                                    continue
                                }
                                if (!Character.isSurrogate(c)) {
                                    charactersLeft--
                                    i++
                                    continue
                                }
                                if (Character.isLowSurrogate(c)) {
                                    break
                                }
                                isLowSurrogate = true
                                i++
                            }
                            found
                        }

                        if (start == -1 || end == -1) {
                            return false
                        }
                    } else {
                        // Forward delete counts UTF-16 chars, not code points, clamped to [0,
                        // length]. For example, a caret at 1 with counts 3 and 2 in a 2-char text
                        // gives the range 0..2.
                        start = Math.max(start - spanlessStart, 0)
                        end = Math.min(end + spanlessEnd, editable.length)
                    }

                    val spans = editable.getSpans(start, end, androidx.emoji2.text.EmojiSpan::class.java)
                    if (spans != null) {
                        if (!spans.isEmpty()) {
                            // Grow the range to cover every touching span, so no emoji is left
                            // half deleted.
                            for (span in spans) {
                                start = Math.min(editable.getSpanStart(span), start)
                                end = Math.max(editable.getSpanEnd(span), end)
                            }
                            start = Math.max(start, 0)
                            end = Math.min(end, editable.length)
                            // The delete runs inside a batch edit, so the input connection sees
                            // one change.
                            ic.beginBatchEdit()
                            editable.delete(start, end)
                            ic.endBatchEdit()
                            return true
                        }
                    }
                    return false
                } else {
                    return false
                }
            } else {
                return false
            }
        }

        /** The media viewer for path; DownloadFragment.newInstance builds it. */
        @JvmStatic
        fun createMediaViewerFragment(
            path: String,
            isExternal: Boolean,
            enableDownload: Boolean
        ): DownloadFragment = DownloadFragment.newInstance(path, isExternal, enableDownload)
    }
}
