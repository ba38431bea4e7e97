package birdsites

/** A bird kept on the user's trail checklist: the row's name and the link stored with it. */
data class BirdSite(val name: String, val url: String)
