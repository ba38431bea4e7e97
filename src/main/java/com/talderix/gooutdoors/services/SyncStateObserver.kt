/*
 * Turns each WorkManager status list into sync bar updates and a load state. A first pass marks
 * whether any job is actually running, meaning unfinished and neither blocked nor enqueued. The
 * second pass reacts to each entry: it shows module titles for retries and running work, and
 * slides the bar in once no job runs. Complete and IsLoading go to the optional LiveData, and an
 * empty list changes nothing.
 */
package com.talderix.gooutdoors.services

import androidx.lifecycle.MutableLiveData
import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

class SyncStateObserver(
    private val dataSyncService: DataSyncService,
    private val liveData: MutableLiveData<LoadState>?
) : FlowCollector<List<WorkInfo>> {
    override suspend fun emit(request: List<WorkInfo>) {
        var hasRunningJob = false
        for (list in request) {
            if (!list.state.isFinished) {
                val state = list.state
                if (!(state === WorkInfo.State.BLOCKED || (state === WorkInfo.State.ENQUEUED))) {
                    hasRunningJob = true
                    break
                }
            }
        }

        for (entry in request) {
            val isBanner = entry.tags.contains("ShowSyncBanner")
            when (entry.state) {

                // working
                WorkInfo.State.ENQUEUED -> {
                    // Only retries count here. An enqueued entry with a nonzero attempt count is
                    // shown under the config module whose id name appears among its tags, and
                    // nothing happens if none matches.
                    if (entry.runAttemptCount > 0) {
                        dataSyncService.config?.module?.find { entry.tags.contains(it.moduleId.name) }
                            ?.let {
                                dataSyncService.syncBarView?.showWithTitle(it.moduleId.name, isBanner) {
                                    dataSyncService.syncBarView?.slideIn {}
                                }
                                this.liveData?.postValue(LoadState.Complete)
                            }
                    }
                }

                WorkInfo.State.RUNNING -> {
                    entry.progress.getString("ModuleID")?.let {
                        dataSyncService.syncBarView?.showTitle(it, isBanner) //need to pass true if banner
                    }
                }
                // stopped
                WorkInfo.State.CANCELLED, WorkInfo.State.FAILED, WorkInfo.State.SUCCEEDED -> {
                    // While any job is still running, finished entries neither slide the bar in
                    // nor mark loading complete.
                    if (!hasRunningJob) {

                        if ((entry.outputData.keyValueMap["MelbeNoError"] as? Boolean) == true) {
                            dataSyncService.syncBarView?.showWithTitle("PendingOfflineReports", isBanner) {
                                dataSyncService.syncBarView?.slideIn {}
                            }
                        } else {
                            dataSyncService.syncBarView?.let {
                                it.slideIn {}
                            }
                        }

                        this.liveData?.postValue(LoadState.Complete)

                    }
                }
                else -> {
                    //do nothing
                }
            }
            val liveData = this.liveData

            // This runs after every entry, and postValue delivers only the latest pending value.
            // So when both are posted in one pass, observers get IsLoading rather than Complete.
            if (hasRunningJob && liveData != null) {
                liveData.postValue(LoadState.IsLoading)
            }
        }
    }
}
