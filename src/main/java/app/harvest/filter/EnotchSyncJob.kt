package app.harvest.filter

suspend fun ENotchFragment.runEnotchSync() {
    // Requests the APIWorker_EnotchSync flow, tied to the view model's lifecycle owner.
    dataSyncService.getFlow(viewModel.lifecycleOwner, "APIWorker_EnotchSync")
}
