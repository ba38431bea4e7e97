package birdsites

import app.offlinemap.TrialCheckListDao_Impl

/** Reads the trail checklist that the bird rows' check boxes write (table TrialCheckListPojo). */
class BirdSiteRepository(private val dao: TrialCheckListDao_Impl) {

    fun getSites(): List<BirdSite> {
        val sites = ArrayList<BirdSite>()
        dao.database.query("SELECT collection_name, uploads FROM TrialCheckListPojo", null).use { cursor ->
            while (cursor.moveToNext()) {
                sites.add(BirdSite(cursor.getString(0), cursor.getString(1)))
            }
        }
        return sites
    }
}
