package app.harvest.filter

suspend fun ENotchFragment.runEnotchSync() {
    // Follows the APIWorker_EnotchSync runs, driving the view model's loading state.
    dataSyncService.getFlow(viewModel.loadingState, "APIWorker_EnotchSync")
}
