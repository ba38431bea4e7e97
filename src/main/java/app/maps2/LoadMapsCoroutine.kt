/*
 * Posts all DAO map rows to the view model's categories LiveData.
 */
package app.maps2

class LoadMapsCoroutine(
    private val owner: MapCategoryFragment
) {
    suspend fun invokeSuspend() {
        val maps = owner.mapsDAO.getAll()
        owner.viewModel.mapCategories.postValue(maps)
    }
}
