package offlinemap

/**
 * The DAO of the offline map trial check list (Room table TrialCheckListPojo in AppDatabase).
 * Its queries run through the generated implementation (see TrialWriteTask).
 */
interface TrialDao
