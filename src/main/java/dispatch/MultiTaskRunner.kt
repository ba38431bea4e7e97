package dispatch

import async.AsyncResult
import cardmodel.DetailedCardModel
import cards.CardHost
import app.analytics.AnalyticsHandler
import app.constraints.ConstraintController
import app.harvest.filter.ENotchFragment
import executors.PriorityThreadFactory
import executors.ResultFuture
import app.forms.FormViewModel
import futures.Cancelled
import futures.SettableResult
import handlers.AsyncHandlers
import inject.ComponentProvider
import app.list.ShowToastTask
import providers.DeferredSet
import providers.EventRegistry
import app.galtezo.MelbeNoFragment
import com.talderix.gooutdoors.MainApplication
import scroll.OverScrollView
import sending.ForcedSendTask
import tasks.CompletionSource
import trackers.Trackers
import transport.SendPriority
import transportruntime.DeliveryRuntime
import transportruntime.TransportClient
import workexec.WorkerRunner
import workresult.RetryResult
import workutils.ForegroundInfoTask
import workutils.SerialTaskQueue

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.appboy.ui.R
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.TagFilter
import com.talderix.gooutdoors.services.DataManager
import app.intro2.IntroFragment
import app.intro2.SlideFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several small tasks, chosen by [kind], on [target] with [arg].
 */
class MultiTaskRunner(
    val kind: Int,
    val target: Any,
    val arg: Any
) : Runnable {

    /**
     * Each branch casts target and arg to the types it expects, so a kind paired with the wrong
     * objects throws ClassCastException.
     */
    override fun run() {
        when (kind) {

            0 -> (target as EventState)
                .deliverTypeface(arg as Typeface)

            1 -> {
                val registry = target as EventRegistry
                val provider = arg as ComponentProvider
                // Passes only while delegate is still EMPTY. A second call throws
                // IllegalStateException before the registry is changed.
                check(!(registry.delegate !== EventRegistry.EMPTY)) { "provide() can be called only once." }
                // The handler is read and cleared under the registry lock, so only one caller can
                // take it. handle() runs after the lock is released, and !! throws if no handler
                // was set.
                synchronized(registry) {
                    val handler = registry.handler
                    registry.handler = null
                    registry.delegate = provider
                    handler
                }!!.handle(provider)
            }

            2 -> {
                val set = target as DeferredSet
                val provider = arg as ComponentProvider
                synchronized(set) {
                    // Until values exists, providers are queued in pending. After that,
                    // provider.get() is called at once and its result is stored. The lock keeps an
                    // add from landing between the two states.
                    if (set.values == null) {
                        set.pending.add(provider)
                    } else {
                        set.values.add(provider.get())
                    }
                }
            }

            3 -> {
                val factory = target as PriorityThreadFactory
                // Priority and StrictMode policy are set on the current thread before arg runs, so
                // arg runs under them. A null policy leaves the thread's policy as it is.
                Process.setThreadPriority(factory.priority)
                factory.threadPolicy?.let { policy -> StrictMode.setThreadPolicy(policy) }
                (arg as Runnable).run()
            }

            4 -> {
                val callable = target as Callable<*>
                val completer = arg as AnalyticsHandler
                // Any Exception from call() completes the future as failed. Errors are not caught.
                try {
                    (completer.future as ResultFuture<Any?>).setResult(callable.call())
                } catch (e: Exception) {
                    (completer.future as ResultFuture<Any?>).setException(e)
                }
            }

            5 -> {
                val reportFragment = target as MelbeNoFragment
                val helper = reportFragment.submissionHelper()
                val mainActivity = reportFragment.activity as MainActivity
                val information = reportFragment.formConfiguration?.formInformation
                val hasSavedReport = reportFragment.savedReport != null
                val fromHistory = reportFragment.fromHistory
                helper.showSubmissionResult(
                    mainActivity, information, arg as String,
                    hasSavedReport = hasSavedReport, fromHistory = fromHistory
                )
            }

            6 -> {
                val question = target as FormQuestion
                val formViewModel = arg as FormViewModel
                formViewModel
                    .formListener?.scrollToQuestion(question)
            }

            7 -> {
                val sendTask = target as ForcedSendTask
                // Exceptions are swallowed so the latch below is still counted down. A waiter is
                // released whether the upload ran, was skipped or threw.
                try {
                    val transport = sendTask.transport
                    val priority = SendPriority.HIGHEST
                    if (transport is TransportClient) {
                        val destination = transport.destination.withPriority(priority)
                        DeliveryRuntime.instance().uploader.upload(destination, 1)
                    } else {
                        val tag = "TRuntime." + "ForcedSender"
                        // The warning is written only when the tag is loggable at WARN.
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: Exception) {
                    // Ignored.
                }
                (arg as CountDownLatch).countDown()
            }

            8 -> {
                val eNotchFragment = target as ENotchFragment
                val customerId = arg as String
                // Items are refreshed every time, before the History check.
                eNotchFragment.viewModel.displayedItems.k(eNotchFragment.viewModel.collectItems())
                val logTag = "customerId spinner"
                // customerId is logged only when MainApplication is initialized and DataManager
                // allows data logging.
                if (MainApplication.isInitialized()) {
                    val dataManager = DataManager(MainApplication.appContext())
                    if (dataManager.shouldLogData())
                        Log.d(logTag, customerId)
                }
                // Only the History filter is reapplied, rebuilding the adapter and scrolling to
                // the top.
                if (eNotchFragment.viewModel.selectedFilter.d() == TagFilter.History) {
                    eNotchFragment.viewModel.applyFilter(TagFilter.History)
                    eNotchFragment.binding.itemList.adapter = eNotchFragment.viewModel.buildAdapter()
                    eNotchFragment.scrollToTop()
                }
            }

            9 -> {
                // Cancelling the runner's result future also cancels arg. Any other state leaves
                // arg alone.
                if ((target as WorkerRunner).resultFuture.state is Cancelled) {
                    (arg as AsyncResult<*>).cancel(true)
                }
            }

            // false tells JobScheduler not to reschedule this job.
            10 -> (target as JobInfoSchedulerService)
                .jobFinished(arg as JobParameters?, false)

            11 -> {
                val listener = arg as CompletionSource<Any?>
                val task = target as com.google.firebase.messaging.o_2
                try {
                    listener.setResult(task.b())
                } catch (e: Exception) {
                    listener.setException(e)
                }
            }

            12 -> {
                val listenersList = target as List<ConstraintController<Any?>>
                val trackers = arg as Trackers
                // State is read again on each pass, so every listener gets the value current at
                // its turn.
                for (listener in listenersList) {
                    val state = trackers.currentState
                    listener.currentValue = state
                    listener.notifyCallback(listener.callback, state)
                }
            }

            13 -> {
                val task = target as ForegroundInfoTask
                val foregroundFuture = arg as SettableResult<Any?>
                // If the work was cancelled, the foreground future is cancelled too rather than
                // chained.
                if (task.workFuture.state !is Cancelled) {
                    foregroundFuture.setFuture(task.worker.foregroundInfoAsync())
                } else {
                    foregroundFuture.cancel(true)
                }
            }

            14 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = arg as AsyncResult<Nothing>
                // Under worker.g, h picks the result. When h is set, i gets a RetryResult and
                // innerFuture is dropped.
                synchronized(worker.g) {
                    if (worker.h) {
                        worker.i.set(RetryResult())
                    } else {
                        worker.i.setFuture(innerFuture)
                    }
                }
            }

            15 -> {
                val renderer = (target as CardHost).renderer
                val model = renderer.model
                // The model must be a DetailedCardModel or the cast throws.
                renderer.render(arg as ViewGroup?, model as DetailedCardModel, renderer.primary, renderer.secondary)
            }

            16 -> {
                val fullView = target as com.braze.ui.inappmessage.views.b_2
                val closeButtonBounds = Rect()
                val closeButton = arg as View
                closeButton.getHitRect(closeButtonBounds)
                val width = fullView.context.resources
                    .getDimensionPixelSize(R.dimen.com_braze_inappmessage_close_button_click_area_width)
                val height = fullView.context.resources
                    .getDimensionPixelSize(R.dimen.com_braze_inappmessage_close_button_click_area_height)
                // The hit rect grows by half the gap on each side. With a 48 px area and a 24 px
                // button, each side grows 12 px. An odd gap loses 1 px to integer division, and a
                // button larger than the area shrinks the rect.
                val widthRemainder = (width - closeButtonBounds.width()) / 2
                val heightRemainder = (height - closeButtonBounds.height()) / 2
                closeButtonBounds.top -= heightRemainder
                closeButtonBounds.bottom += heightRemainder
                closeButtonBounds.left -= widthRemainder
                closeButtonBounds.right += widthRemainder
                (closeButton.parent
                        as View).touchDelegate = TouchDelegate(closeButtonBounds, closeButton)
            }

            17 -> {
                target as ProfileInstallerInitializer
                // On API 28 and later an async main-thread handler is used; earlier versions get a
                // plain Handler.
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Post after a random delay of 5 to 6 seconds
                val rand = Random().nextInt(Math.max(1000, 1)) + 5000
                // Math.max(1000, 1) is 1000, so rand ranges from 5000 to 5999 ms.
                handler.postDelayed(
                    ShowToastTask(
                        arg as Context, 2
                    ), rand.toLong()
                )
            }

            18 -> {
                val fragment = target as IntroFragment
                val viewPager2 = arg as OverScrollView
                // With an adapter but no slides, the intro is left via back press. Otherwise the
                // slide at the position must be a SlideFragment and pageListener must be set, or
                // this throws.
                if (fragment.adapter != null && fragment.adapter!!.items.size == 0) {
                    fragment.activity?.onBackPressed()
                } else {
                    val position = viewPager2.currentItem
                    fragment.pageListener!!.onPageShown(position)
                    val slide = fragment.adapter?.getItem(position) as SlideFragment
                    fragment.onSlideChanged(position, slide)
                }
            }

            else -> {
                // runNext() sits in finally so the queue advances even when command throws. The
                // exception still propagates.
                val command = target as Runnable
                val queue = arg as SerialTaskQueue
                try {
                    command.run()
                } finally {
                    queue.runNext()
                }
            }
        }
    }
}
