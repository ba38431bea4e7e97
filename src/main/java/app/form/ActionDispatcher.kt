/*
 * Dispatches one reusable callback to a handler picked by caseId, casting target, extra and the
 * delivered value to the types that handler expects. An instance works both as a plain function
 * and as a LiveData Observer, because onChanged forwards to invoke. Values 0 to 12 each select a
 * handler for form answers, tag filters, sync state, Realm writes, search paging or navigation
 * through MainActivity, and any other caseId opens a Realm. The handlers live in a private
 * companion with no fields and act only on the objects passed in. Two handlers return values:
 * hideIfUserSynced a Boolean, and openRealm a frozen reference with a file-created flag.
 */
package app.form

import android.os.Bundle
import android.util.Pair
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.databinding.HarvestTagsBinding
import app.galtezo.FormFragment
import app.harvest.filter.ENotchFragment
import app.harvest.filter.HunterReportingFragment
import app.harvest.filter.SubmissionState
import app.home.DownloadFragment
import app.home.HuntingRegulationsFragment
import app.home.ListItemActionSuspendLambda
import app.home.ListViewFragment
import app.home.RegulationFragment
import app.home.ScrollToItemRunnable
import app.license.LicenseListFragment
import app.license.PageEventData
import app.search.DataItem
import app.search.SearchResult
import com.talderix.gooutdoors.MainActivity
import customer.CustomerContextHolder
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.GalteZo
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.ListItem
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.models.TagFilter
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.LoadState
import com.talderix.gooutdoors.services.RealmManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.internal.FrozenRealmReference
import io.realm.kotlin.internal.LiveRealmReference
import io.realm.kotlin.internal.RealmImpl
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.RealmConfigT
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmSchedulerT
import io.realm.kotlin.types.RealmObject
import java.io.File

/**
 * Callback shared by several screens; [caseId] selects which handler runs.
 */
class ActionDispatcher(val caseId: Int, val target: Any?, val extra: Any?) :
    Function1<Any?, Any?>, Observer<Any?> {
    /**
     * Observer delivery drops the handler's result, so the Boolean and Pair results only reach
     * callers that use the function form.
     */
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    /**
     * Each branch casts before calling, so a caseId paired with the wrong target, extra or value
     * type fails with ClassCastException before any handler runs. Nullable casts such as Page? or
     * LoadState? let null through to handlers that test for it, while the others, such as obj as
     * FormQuestion, throw on null. The List<DataItem> cast checks only that extra is a List.
     */
    override fun invoke(obj: Any?): Any? {
        return when (caseId) {
            0 -> storeAddressAnswer(target as GalteZoAdapter, extra as GalteZo, obj as String)
            1 -> hideIfUserSynced(extra as FormFragment, target as Page?, obj as FormQuestion)
            2 -> restoreTagFilter(
                target as ENotchFragment,
                extra as HarvestTagsBinding,
                obj as List<*>?
            )
            3 -> onLoadStateChanged(
                target as MainActivity,
                extra as HunterReportingFragment,
                obj as LoadState?
            )
            4 -> applyLastSyncDate(target as String, extra as DataManager, obj as Customer)
            5 ->
                deleteObject(
                    target as RealmManager,
                    extra as RealmObject,
                    obj as MutableRealm
                )
            6 -> deleteObjects(target as List<*>, extra as RealmManager, obj as MutableRealm)
            7 -> openPendingFragment(
                target as MainActivity,
                extra as HuntingRegulationsFragment,
                obj as Pair<*, *>?
            )
            8 -> launchListItemAction(
                target as ListViewFragment,
                extra as MainActivity,
                obj as ListItem?
            )
            9 -> selectSearchResult(
                target as DownloadFragment,
                extra as List<DataItem>,
                obj as DataItem
            )
            10 -> showSearchResult(
                target as DownloadFragment,
                extra as TextView,
                obj as DataItem?
            )
            11 -> openRegulation(
                target as MainActivity,
                extra as RegulationFragment,
                obj as Int?
            )
            12 -> openCustomerPage(
                target as LicenseListFragment,
                extra as MainActivity,
                obj as Customer?
            )
            else -> openRealm(
                target as NativePointer<RealmConfigT>,
                extra as RealmImpl,
                obj as NativePointer<RealmSchedulerT>
            )
        }
    }

    private companion object {
        /** The open block of ConfigurationImpl.openRealm: a frozen snapshot and whether the file was created. */
        private fun openRealm(
            config: NativePointer<RealmConfigT>,
            realm: RealmImpl,
            scheduler: NativePointer<RealmSchedulerT>,
        ): kotlin.Pair<FrozenRealmReference, Boolean> {
            // realm_open yields the native database pointer and whether the file was newly
            // created. The live reference is snapshotted while it is still open and then closed,
            // so only the frozen snapshot outlives this call.
            val (dbPointer, fileCreated) = RealmInterop.realm_open(config, scheduler)
            val liveRealmReference = LiveRealmReference(realm, dbPointer)
            val frozenReference = liveRealmReference.snapshot(realm)
            liveRealmReference.close()
            return frozenReference to fileCreated
        }

        /** Stamps the sync date and the current test-mode flag on a customer before it is saved. */
        private fun applyLastSyncDate(currentDate: String, dataManager: DataManager, customer: Customer) {
            customer.lastSyncDate = currentDate
            // The flag is read from dataManager when this block runs, not when the dispatcher was
            // built.
            customer.isTestMode = dataManager.isTestMode()
        }

        /** The write block of RealmManager.delete for one object. */
        private fun deleteObject(realmManager: RealmManager, realmObject: RealmObject, realm: MutableRealm) {
            // modify hands the lambda an object as it, and that object, not realmObject itself, is
            // what gets deleted.
            realmManager.modify(realm, realmObject) {
                realm.delete(it)
            }
        }

        /** The write block of RealmManager.delete for a list. */
        private fun deleteObjects(realmObjectList: List<*>, realmManager: RealmManager, realm: MutableRealm) {
            // Each element is cast to RealmObject inside the loop, so an element of another type
            // throws after earlier elements have already been passed to modify. An empty list
            // deletes nothing.
            realmObjectList.forEach {
                realmManager.modify(realm, it as RealmObject) { latest ->
                    realm.delete(latest)
                }
            }
        }

        private fun storeAddressAnswer(
            adapter: GalteZoAdapter,
            question: GalteZo,
            address: String,
        ) {
            // Answers are keyed by questionNumber, so a later value for the same question replaces
            // the earlier one.
            adapter.galteZo.answers[question.questionNumber] = address
        }

        /** Hides the question when the page lists its alias among those hidden for synced users. */
        private fun hideIfUserSynced(
            formPage: FormFragment,
            page: Page?,
            formQuestion: FormQuestion,
        ): Boolean {
            // A null page, null parameters or a null list all leave the question visible and
            // return false. For example, with the list ["email"], a question whose alias prints as
            // "email" has its id added to hiddenQuestionIds, and true is returned.
            val hideAliasesWhenUserSynced = page?.parameters?.hideAliasesWhenUserSynced
            val hidden =
                hideAliasesWhenUserSynced != null && hideAliasesWhenUserSynced.contains(formQuestion.alias.toString())
            if (hidden) {
                formPage.hiddenQuestionIds.add(formQuestion.id)
            }

            return hidden
        }

        /** Re-selects the filter button that matches the current tag filter. */
        private fun restoreTagFilter(
            fragment: ENotchFragment,
            binding: HarvestTagsBinding,
            tagList: List<*>?,
        ) {
            // A null filter skips the clicks. Otherwise the ordinal picks the button: 0 filter, 1
            // clear, 2 reset, 3 apply, and callOnClick runs that button's own click listener.
            val tagFilter = fragment.viewModel.filterMode.value as TagFilter?
            if (tagFilter != null)
                when (tagFilter.ordinal) {
                    0 -> binding.filterButton.callOnClick()
                    1 -> binding.clearButton.callOnClick()
                    2 -> binding.resetButton.callOnClick()
                    3 -> binding.applyButton.callOnClick()
                    else -> {
                        // Any ordinal above 3 lands here, so a new TagFilter constant needs its
                        // own branch or restoring will throw.
                        throw NoWhenBranchMatchedException()
                    }
                }
        }

        private fun onLoadStateChanged(
            activity: MainActivity,
            fragment: HunterReportingFragment,
            state: LoadState?,
        ) {
            // Only the state with ordinal 0 refreshes the harvest reports; null and every other
            // state start the secondary sync instead. reports is assigned before reportStatus is
            // set, so observers reacting to Available read the new list.
            if (state != null && state.ordinal == 0) {
                activity.launchSyncCoroutine()
                val model = fragment.viewModel
                model.reports = model.dataManager.getCustomerHarvestTags()
                model.reportStatus.setValue(SubmissionState.Available)
            } else {
                activity.startSecondarySync()
            }
        }

        private fun openPendingFragment(
            activity: MainActivity,
            fragment: HuntingRegulationsFragment,
            pair: Pair<*, *>?,
        ) {
            // A null pair is ignored, so passing null to detail below cannot start a
            // second navigation through this handler. pair.second (the viewer) opens over the
            // handbook list as the page pair.first, so back returns to the list.
            if (pair != null) {
                activity.replaceFragment(
                    pair.second as Fragment,
                    pair.first as Page
                )
                fragment.viewModel.detail.setValue(null)
            }
        }

        private fun launchListItemAction(
            fragment: ListViewFragment,
            activity: MainActivity,
            item: ListItem?,
        ) {
            if (item != null) {
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when
                // that lifecycle is destroyed. A null item starts nothing.
                fragment.lifecycleScope.launch {
                    ListItemActionSuspendLambda(fragment, item, activity).invoke()
                }
            }
        }

        private fun selectSearchResult(
            fragment: DownloadFragment,
            items: List<DataItem>,
            item: DataItem,
        ) {
            val searchResult = fragment.pdfResult.value as SearchResult?
            if (searchResult != null) {
                // indexOf gives -1 when item is not in items. For example, an item at index 2 of 5
                // stores 2, which showSearchResult shows as "3" of "5". If pdfResult.value returns
                // null, no index is stored, but searchResults still gets the item.
                searchResult.currentIndex = items.indexOf(item)
            }

            fragment.searchResults.setValue(item)
        }

        private fun showSearchResult(
            fragment: DownloadFragment,
            tvPagination: TextView,
            item: DataItem?,
        ) {
            if (item != null) {
                val pdfResult = fragment.pdfResult
                // With no SearchResult, both numbers in the text read "null", and the -1 stored
                // for an item missing from the list shows as "0".
                val current = pdfResult.value as SearchResult?
                val selected = (current?.currentIndex?.plus(1)).toString()
                val latest = pdfResult.value as SearchResult?
                val text = fragment.getString(
                    R.string.page_value_s_of_s,
                    selected,
                    (latest?.matches?.size).toString()
                )
                tvPagination.text = text
                val viewPager = fragment.binding.pager
                val currentItem = viewPager.currentItem
                val position = item.page
                // Comparing the pager's page with item.page picks the runnable's last argument. It
                // is 0 when the pager is on another page, and 1 when it is already there, after
                // setCurrentItem selects that page again. post defers the scroll to a later pass
                // of the UI thread's queue.
                if (currentItem != position) {
                    viewPager.post(ScrollToItemRunnable(viewPager, item, 0))
                } else {
                    viewPager.setCurrentItem(position)
                    viewPager.post(ScrollToItemRunnable(viewPager, item, 1))
                }
            }
        }

        private fun openRegulation(
            activity: MainActivity,
            fragment: RegulationFragment,
            index: Int?,
        ) {
            // A null index does nothing at all, not even the reset of regulation.
            if (index != null) {
                // Index 0 needs a network connection. Offline, only the dialog shows, but
                // regulation is still reset below.
                if (index == 0 && !activity.isNetworkAvailable()) {
                    activity.showErrorDialog("Alert", "Online handbooks require internet connection", false)
                } else {
                    val page = Page()
                    page.name = "RegulationDetailPage"
                    page.pageClass = "RegulationDetailPage"
                    page.type = 2
                    // The title is the list entry at index, so an index past the end of
                    // regulationsLazy throws IndexOutOfBoundsException. The same page object is
                    // used whichever fragment is opened.
                    page.title = (fragment.viewModel.regulationsLazy.value as List<*>)[index] as String
                    // isDownloaded is true only when index is 1 and the handbook file exists.
                    // Every other path opens HuntingRegulationsFragment with false.
                    if (index == 1) {
                        val context = fragment.context
                        // Only index 1 checks for downloaded handbooks (the folder downloads go to).
                        // If context or externalCacheDir is null, File resolves the name as a
                        // relative path.
                        if (File(
                                context?.externalCacheDir,
                                fragment.getString(R.string.pdf_hunting_regulations)
                            ).exists()
                        ) {
                            val bundle = Bundle()
                            bundle.putBoolean("isDownloaded", true)
                            val regulationsFragment = HuntingRegulationsFragment()
                            regulationsFragment.setArguments(bundle)
                            activity.changeFragmentByPage(page, regulationsFragment)
                        } else {
                            val bundle = Bundle()
                            bundle.putBoolean("isDownloaded", false)
                            val regulationsFragment = HuntingRegulationsFragment()
                            regulationsFragment.setArguments(bundle)
                            activity.changeFragmentByPage(page, regulationsFragment)
                        }
                    } else {
                        val bundle = Bundle()
                        bundle.putBoolean("isDownloaded", false)
                        val regulationsFragment = HuntingRegulationsFragment()
                        regulationsFragment.setArguments(bundle)
                        activity.changeFragmentByPage(page, regulationsFragment)
                    }
                }

                fragment.viewModel.regulation.setValue(null)
            }
        }

        private fun openCustomerPage(
            fragment: LicenseListFragment,
            activity: MainActivity,
            customer: Customer?,
        ) {
            if (customer != null) {
                // The id is stored in CustomerContextHolder before navigation, so it is set
                // whichever branch runs.
                CustomerContextHolder.customerId = customer.id
                // The user page is the first configured page whose pageClass equals
                // goOutdoorsLicenseSettings.userPage. A null config yields null and falls back to
                // PageEventData.
                val customerPage =
                    fragment.config?.pages?.find {
                        it.pageClass == fragment.config?.goOutdoorsLicenseSettings?.userPage
                    }
                if (customerPage != null) {
                    activity.changeFragmentByPage(customerPage)
                } else {
                    val customerFragment: Fragment = PageEventData()
                    val bundle = Bundle()
                    // The fallback needs a non-null id: !! throws NullPointerException here, after
                    // the holder has already been given the null id.
                    bundle.putInt("customerId", customer.id!!)
                    customerFragment.setArguments(bundle)
                    activity.showFragment(customerFragment)
                }
            }
        }
    }
}
