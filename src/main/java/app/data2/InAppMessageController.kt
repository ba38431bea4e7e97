/*
 * Collects several unrelated callbacks behind one class, where an integer kind picks how strings
 * are parsed and which protobuf enum a number resolves to, alongside a Glide lifecycle, a modal
 * in-app message view factory and DynamiteModule version pass-throughs. The in-app message path
 * builds a modal view, and its close and click handling read the activity, application context and
 * listener from the shared BrazeInAppMessageManager through getSharedInstance. handleCloseRequest
 * asks that manager's listener first and falls back to performClickAction, which closes the
 * message and may then run a news feed or URI action. The companion holds static helpers for
 * removing reveal spans, running DataStore migrations with deferred cleanups, deleting emoji spans
 * around the cursor and building a media viewer fragment.
 */
package app.data2

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.view.View
import android.view.inputmethod.InputConnection


import com.braze.enums.Channel
import com.braze.Braze
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.enums.inappmessage.ClickAction
import com.braze.models.inappmessage.IInAppMessageHtml
import com.braze.support.BrazeFunctionNotImplemented
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.WebContentUtils
import com.braze.support.deleteFileOrDirectory
import com.braze.support.toBundle
import com.braze.ui.actions.NewsfeedAction
import com.braze.ui.actions.UriAction
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageCloser
import kotlinx.coroutines.launch
import com.braze.enums.BrazeViewBounds
import com.braze.enums.inappmessage.ImageStyle
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.InAppMessageModal
import com.braze.ui.R
import com.braze.ui.inappmessage.IInAppMessageViewFactory
import com.braze.ui.inappmessage.views.InAppMessageBaseView
import com.talderix.gooutdoors.utilities.MaskRevealHandler
import app.maps.ui.SwitchClickListener
import androidx.datastore.core.DataMigration
import com.talderix.gooutdoors.utilities.MaskingTransformation
import com.braze.ui.inappmessage.views.InAppMessageImageView
import com.braze.ui.inappmessage.views.InAppMessageModalView

import app.home.DownloadFragment

import org.json.JSONArray
import com.google.android.gms.dynamite.DynamiteModule

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.Internal

/**
 * One instance's kind fixes its parse and lookup behaviour; the view factory, lifecycle and
 * Dynamite members ignore kind entirely.
 */
class InAppMessageController : Serializer, com.bumptech.glide.manager.Lifecycle,
    IInAppMessageViewFactory, Internal.EnumLiteMap<Internal.EnumLite>, DynamiteModule.VersionPolicy.IVersions {
    // Selects which behaviour parseValue() and findValueByNumber() use
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The listener gets onStart at once and no reference is kept, so it hears onStart exactly once
     * per add and never gets a later lifecycle call from this object; removeListener therefore has
     * nothing to undo.
     */
    override fun addListener(i: com.bumptech.glide.manager.LifecycleListener) {
        i.onStart()
    }

    override fun removeListener(i: com.bumptech.glide.manager.LifecycleListener) {}

    override fun parseValue(value: String): Any {
        when (kind) {
            // Non-numeric text throws NumberFormatException; for example "2.5" yields 2.5.
            0 -> return value.toDouble()
            1 -> {
                // Malformed JSON throws JSONException before any element is read.
                val array = JSONArray(value)
                val list = ArrayList<Int>()
                val length = array.length()
                for (index in 0 until length) {
                    val item = array.get(index)
                    // Only Int and String elements are kept and anything else is skipped silently;
                    // for example [1, "2", 3.5] becomes [1, 2], since 3.5 is read as a Double.
                    if (item is Int) {
                        list.add(array.get(index) as Int)
                    } else if (item is String) {
                        // A string element that is not an integer, such as "x", throws
                        // NumberFormatException and aborts the whole parse.
                        list.add(array.get(index).toString().toInt())
                    }
                }
                // The caller receives an Array<Int>, not the ArrayList.
                return list.toTypedArray()
            }
            else -> return JSONArray(value)
        }
    }

    /**
     * These kinds are separate from parseValue's, so kinds 0 and 1 land in the else branch here
     * and resolve string table operations.
     */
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
        // Any message that is not an InAppMessageModal fails here with a ClassCastException.
        val inAppMessageModal = inAppMessage as InAppMessageModal
        // The graphic flag picks the layout and also skips all the text, header and icon setup
        // below.
        val isGraphic = inAppMessageModal.imageStyle == ImageStyle.GRAPHIC
        val view = if (isGraphic) {
            activity.layoutInflater.inflate(R.layout.com_braze_inappmessage_modal_graphic, null) as InAppMessageModalView
        } else {
            activity.layoutInflater.inflate(R.layout.com_braze_inappmessage_modal, null) as InAppMessageModalView
        }
        view.applyInAppMessageParameters(applicationContext, inAppMessageModal)
        val appropriateImageUrl = InAppMessageBaseView.getAppropriateImageUrl(inAppMessageModal)
        // The image is loaded only for a non-null, non-empty URL; otherwise the image view keeps
        // whatever the layout gives it.
        if (!(appropriateImageUrl == null || appropriateImageUrl.length == 0)) {
            val imageLoader = Braze.getInstance(applicationContext).imageLoader
            val messageImageView = view.messageImageView
            // messageImageView is force-unwrapped, so both layouts must contain an image view.
            imageLoader.renderUrlIntoInAppMessageView(
                applicationContext,
                inAppMessage,
                appropriateImageUrl,
                messageImageView!!,
                BrazeViewBounds.IN_APP_MESSAGE_MODAL
            )
        }
        view.frameView!!.setOnClickListener(SwitchClickListener(20, this))
        view.setMessageBackgroundColor(inAppMessage.backgroundColor)
        // A null frame colour leaves the layout's own frame colour in place.
        inAppMessageModal.frameColor?.let { view.setFrameColor(it) }
        view.setMessageButtons(inAppMessageModal.messageButtons)
        view.setMessageCloseButtonColor(inAppMessageModal.closeButtonColor)
        if (!isGraphic) {
            // Text-style modals must carry a message; a null message throws here.
            view.setMessage(inAppMessage.message!!)
            view.setMessageTextColor(inAppMessage.messageTextColor)
            inAppMessageModal.header?.let { view.setMessageHeaderText(it) }
            view.setMessageHeaderTextColor(inAppMessageModal.headerTextColor)
            inAppMessage.icon?.let { view.setMessageIcon(it, inAppMessage.iconColor, inAppMessage.iconBackgroundColor) }
            view.setMessageHeaderTextAlignment(inAppMessageModal.headerTextAlign)
            view.setMessageTextAlign(inAppMessageModal.messageTextAlign)
            // Margins are reset according to whether the image download succeeded.
            view.resetMessageMargins(inAppMessageModal.imageDownloadSuccessful)
            (view.messageImageView as InAppMessageImageView).setAspectRatio(2.9f)
        }
        view.setLargerCloseButtonClickArea(view.messageCloseButtonView)
        // Directional navigation is sized by the button count, so a message with two buttons sets
        // up navigation for two.
        view.setupDirectionalNavigation(inAppMessageModal.messageButtons.size)
        return view
    }

    /**
     * The manager is reset first, then the asset cleanup is queued, then the message's own hook
     * runs, and finally the manager's listener is notified.
     */
    fun onMessageDismissed(inAppMessage: IInAppMessage) {
        brazelog(message = { "IInAppMessageViewLifecycleListener.afterClosed called." })
        val brazeManager = getSharedInstance()
        brazeManager.resetAfterInAppMessageClose()

        // An HTML message's cached assets are deleted in the background.
        if (inAppMessage is IInAppMessageHtml) {
            // The activity is read when the coroutine runs, not at dismissal; if the manager has
            // no activity by then, the cached assets are left on disk.
            BrazeCoroutineScope.launch {
                val activity = BrazeInAppMessageManager.getInstance().activity
                if (activity != null) {
                    deleteFileOrDirectory(WebContentUtils.getHtmlInAppMessageAssetCacheDirectory(activity))
                }
            }
        }

        inAppMessage.onAfterClosed()
        getSharedInstance().inAppMessageManagerListener.afterInAppMessageViewClosed(inAppMessage)
    }

    fun handleCloseRequest(
        inAppMessageCloser: InAppMessageCloser,
        inAppMessageView: View,
        inAppMessage: IInAppMessage
    ) {
        brazelog(message = { "IInAppMessageViewLifecycleListener.onClicked called." })
        // The click is logged before the listener is consulted, so it is recorded even when the
        // listener handles it.
        inAppMessage.logClick()
        val listener = getSharedInstance().inAppMessageManagerListener
        // The closer-taking callback is tried first; a listener that does not implement it is
        // asked through the one-argument form. Unhandled clicks perform the click action.
        val wasHandled = try {
            val handled = listener.onInAppMessageClicked(inAppMessage, inAppMessageCloser)
            brazelog(message = { "Deprecated onInAppMessageClicked(inAppMessage, inAppMessageCloser) called." })
            handled
        } catch (e: BrazeFunctionNotImplemented) {
            brazelog(message = { "Using non-deprecated onInAppMessageClicked(inAppMessage)" })
            listener.onInAppMessageClicked(inAppMessage)
        }
        if (!wasHandled) {
            // The fallback uses the message's own click action, URI and web view flag rather than
            // values from the caller.
            performClickAction(inAppMessage.clickAction, inAppMessage, inAppMessageCloser, inAppMessage.uri, inAppMessage.openUriInWebView)
        }
    }

    fun performClickAction(
        clickAction: ClickAction,
        inAppMessage: IInAppMessage,
        inAppMessageCloser: InAppMessageCloser,
        uri: Uri?,
        useWebView: Boolean
    ) {
        // With no cached activity the method returns without closing the message, so the message
        // stays open.
        val activity = getSharedInstance().activity
        if (activity == null) {
            brazelog(BrazeLogger.Priority.W, message = { "Can't perform click action because the cached activity is null." })
            return
        }
        when (clickAction) {
            ClickAction.NEWS_FEED -> {
                // The message is closed without animation before the news feed action starts.
                inAppMessageCloser.close(false)
                val properties = inAppMessage.extras.toBundle()
                NewsfeedAction(properties, Channel.INAPP_MESSAGE)
                    .execute(activity)
            }
            ClickAction.URI -> {
                // The message closes before the URI is checked, so a URI action with a null URI
                // still dismisses it and does nothing more.
                inAppMessageCloser.close(false)
                if (uri == null) {
                    brazelog(message = { "clickUri is null, not performing click action" })
                    return
                }
                val properties = inAppMessage.extras.toBundle()
                val builder =
                    UriAction(uri, properties, useWebView, Channel.INAPP_MESSAGE)
                // The URI action runs against the application context, but it is still gated on
                // the activity check above.
                val applicationContext = getSharedInstance().applicationContext
                if (applicationContext == null) {
                    brazelog(message = { "appContext is null, not performing click action" })
                    return
                }
                builder.execute(applicationContext)
            }
            // Only the NONE action honours the message's animateOut flag; every other branch
            // closes without animation.
            ClickAction.NONE -> inAppMessageCloser.close(inAppMessage.animateOut)
            else ->
                inAppMessageCloser.close(false)
        }
    }

    override fun zza(context: Context, unit: String): Int {
        // Returns the local module version straight from DynamiteModule.getLocalVersion.
        return DynamiteModule.getLocalVersion(context, unit)
    }

    override fun zzb(context: Context, unit: String, activity: Boolean): Int {
        return DynamiteModule.zza(context, unit, activity)
    }

    companion object {

        @JvmField
        var current: InAppMessageController? = null

        /**
         * All manager access in this class goes through here, so every instance shares the one
         * BrazeInAppMessageManager.
         */
        @JvmStatic
        fun getSharedInstance(): BrazeInAppMessageManager {
            val instance = BrazeInAppMessageManager.getInstance()
            return instance
        }

        /**
         * Only spans of type MaskRevealHandler are removed; any other span on the text stays
         * attached.
         */
        @JvmStatic
        fun clearMaskingSpans(input: Spannable) {
            val passwordSpan = MaskingTransformation.passwordSpan
            // Removes every reveal span across the whole text.
            for (span in input.getSpans(0, input.length, MaskRevealHandler::class.java)) {
                input.removeSpan(span)
            }
        }

        /**
         * For steps A, B and C where only A and C apply, the data flows through A.migrate then
         * C.migrate inside updateData, and afterwards A's cleanup runs before C's.
         */
        @JvmStatic
        suspend fun <T> runMigrations(steps: List<DataMigration<T>>, updateData: suspend (suspend (T) -> T) -> T) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            // Cleanups are run only after updateData returns. If it throws, none of the collected
            // cleanups run.
            updateData { startingData ->
                // Each migration that applies records its cleanup and passes its result on.
                var data = startingData
                for (migration in steps) {
                    // shouldMigrate sees the data as already changed by earlier steps, so one
                    // migration can make a later one apply or not apply.
                    if (migration.shouldMigrate(data)) {
                        cleanUps.add { migration.cleanUp() }
                        data = migration.migrate(data)
                    }
                }
                data
            }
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
                        failure.addSuppressed(exception)
                    }
                }
            }
            // Throwing waits until every cleanup has been attempted; if A's cleanup throws X and
            // C's throws Y, X is thrown with Y suppressed on it.
            cleanUpFailure?.let { throw it }
        }

        /**
         * Deletes text around a collapsed cursor, widened to cover any EmojiSpan it touches, and
         * returns true only when at least one such span was found and the text was changed.
         */
        @JvmStatic
        fun deleteEmojiSpans(ic: InputConnection?, editable: Editable?, spanlessStart: Int, spanlessEnd: Int, inBackspace: Boolean): Boolean {
            // A null editor or editable, or a negative count, returns false without touching the
            // text.
            if (editable != null && ic != null && spanlessStart >= 0 && spanlessEnd >= 0) {
                var start = Selection.getSelectionStart(editable)
                var end = Selection.getSelectionEnd(editable)

                // A missing cursor or a non-empty selection returns false.
                if (start != -1 && end != -1 && start == end) {
                    if (inBackspace) {
                        // Count code points backwards and forwards, keeping surrogate pairs whole
                        var charactersLeft = Math.max(spanlessStart, 0)
                        val length = editable.length
                        var i = start

                        // In "ab" followed by one emoji (chars 2 and 3), a cursor at 4 with
                        // spanlessStart 1 walks back over the low surrogate at 3, counts the pair
                        // at the high surrogate at 2, and yields start 2.
                        start = if (i < 0 || length < i || charactersLeft < 0) -1 else {
                            var isLowSurrogate = false
                            var found = -1
                            while (true) {
                                if (charactersLeft == 0) {
                                    found = i
                                    break
                                }
                                // Reaching the start of the text ends the walk at 0, unless it
                                // stopped halfway through a pair, which yields -1.
                                if (--i < 0) {
                                    if (!isLowSurrogate) found = 0
                                    break
                                }
                                val c = editable[i]
                                if (isLowSurrogate) {
                                    // A low surrogate not preceded by a high one is a broken pair
                                    // and yields -1.
                                    if (!Character.isHighSurrogate(c)) break
                                    isLowSurrogate = false
                                    charactersLeft--
                                    continue
                                }
                                if (!Character.isSurrogate(c)) {
                                    charactersLeft--
                                    continue
                                }
                                // A lone high surrogate just behind the walk is also treated as
                                // broken and yields -1.
                                if (Character.isHighSurrogate(c)) {
                                    break
                                }
                                isLowSurrogate = true
                            }
                            found
                        }

                        charactersLeft = Math.max(spanlessEnd, 0)
                        var i2 = editable.length
                        i = end

                        // The forward walk mirrors the backward one, counting a high-then-low pair
                        // as one code point and stopping at the text length.
                        end = if (i < 0 || i2 < i || charactersLeft < 0) -1 else {
                            var isLowSurrogate = false
                            var found = -1
                            while (true) {
                                if (charactersLeft == 0) {
                                    found = i
                                    break
                                }
                                // Running off the end yields the text length, unless it stopped in
                                // the middle of a pair.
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
                                // A lone low surrogate ahead of the walk yields -1.
                                if (Character.isLowSurrogate(c)) {
                                    break
                                }
                                isLowSurrogate = true
                                i++
                            }
                            found
                        }

                        // Any broken surrogate found in either walk cancels the deletion.
                        if (start == -1 || end == -1) {
                            return false
                        }
                    } else {
                        // Outside backspace the counts are plain char offsets clamped to the text;
                        // with the cursor at 5, counts 2 and 3 and length 6, the range is 3 to 6.
                        start = Math.max(start - spanlessStart, 0)
                        end = Math.min(end + spanlessEnd, editable.length)
                    }

                    // These are the emoji spans that overlap the chosen range.
                    val spans = editable.getSpans(start, end, androidx.emoji2.text.EmojiSpan::class.java)
                    if (spans != null) {
                        if (!spans.isEmpty()) {
                            for (span in spans) {
                                // The range grows to cover every overlapping span whole, so an
                                // emoji spanning 2 to 4 against a range of 3 to 6 gives 2 to 6.
                                start = Math.min(editable.getSpanStart(span), start)
                                end = Math.max(editable.getSpanEnd(span), end)
                            }
                            start = Math.max(start, 0)
                            end = Math.min(end, editable.length)
                            // The batch edit makes the editor see the deletion as a single change.
                            ic.beginBatchEdit()
                            editable.delete(start, end)
                            ic.endBatchEdit()
                            return true
                        }
                    }
                    // When no emoji span overlaps, the text is left unchanged and false is
                    // returned.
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
