package com.sytenix.data

import com.sytenix.Guid
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.exceptions.GeodatabaseException
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeodatabase
import com.sytenix.internal.jni.CoreTransactionStatusChangedCallbackListener
import com.sytenix.internal.kotlinextensions.throwIfNotIn
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.geodatabase.SyncModel
import com.sytenix.utilitynetworks.UtilityNetwork
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class Geodatabase internal constructor(
  internal val coreGeodatabase: CoreGeodatabase,
  addToCache: Boolean,
) : Loadable by LoadableImplWithCore(coreGeodatabase) {

  /**
   * Seeded from the core state at construction time. After that it changes only through the
   * transaction callback below.
   */
  private val _isInTransaction: MutableStateFlow<Boolean> =
      MutableStateFlow(coreGeodatabase.inTransaction)
  val isInTransaction: StateFlow<Boolean> = _isInTransaction.asStateFlow()

  /**
   * Kept in a field so the registered listener stays reachable for as long as this wrapper does.
   */
  private val transactionStatusChangedCallbackListener =
    CoreTransactionStatusChangedCallbackListener { inTransaction ->
      _isInTransaction.value = inTransaction
    }

  /**
   * This maps core geodatabases to public wrappers through the two-argument internal constructor.
   */
  internal object Factory :
      WrapperCachingFactory<CoreGeodatabase, Geodatabase>(::Geodatabase)

  /**
   * Constructs an instance of a Geodatabase using the open file.
   *
   * @param path the path to the file to open
   */
  constructor(path: String) : this(CoreGeodatabase(path), true)

  /**
   * Only wrappers built with addToCache set are stored in Factory. The public path constructor
   * always passes true, so later core-to-public conversions of the same core object return this
   * instance.
   */
  init {
    if (addToCache) {
      Factory.cache(coreGeodatabase, this)
    }
    /**
     * This must stay after the listener property above. Kotlin runs initializers and init blocks
     * in source order, so moving this block higher would register a listener that has not been
     * assigned yet.
     */
    coreGeodatabase.setTransactionStatusChangedCallback(transactionStatusChangedCallbackListener)
  }

  /**
   * The local file name or URI.
   */
  val path: String
    get() {
      return coreGeodatabase.path
    }

  private lateinit var _domains: StateFlow<List<Domain>>

  /**
   * The list of domains in the geodatabase.
   */
  @get:JvmName("getDomains")
  val domains: StateFlow<List<Domain>>
    get() {
      // Built on first access and reused, so all callers observe the same flow over the core
      // domain list.
      if (!::_domains.isInitialized) {
        _domains = ObservableListFlow(coreGeodatabase.domains)
      }
      return _domains
    }

  /**
   * The list of tables in the geodatabase that contain geometry.
   */
  val featureTables: List<GeodatabaseFeatureTable>
    get() {
      // Read from the core on every access. Unlike domains, the result is not stored on this
      // object.
      val coreList = coreGeodatabase.geodatabaseFeatureTables
      return coreList.convertToPublic()
    }

  /**
   * The list of tables in the geodatabase that contain annotation.
   */
  val annotationTables: List<GeodatabaseFeatureTable>
    get() {
      // Read from the core on every access, like featureTables.
      val coreList = coreGeodatabase.geodatabaseAnnotationTables
      return coreList.convertToPublic()
    }

  /**
   * The list of tables in the geodatabase that contain dimensions.
   */
  val dimensionTables: List<GeodatabaseFeatureTable>
    get() {
      // Read from the core on every access, like featureTables.
      val coreList = coreGeodatabase.geodatabaseDimensionTables
      return coreList.convertToPublic()
    }

  private var _geometryUsedInGeneration: Geometry? = null

  /**
   * The geometry that was used when the geodatabase was generated.
   */
  val geometryUsedInGeneration: Geometry?
    get() {
      // Only a non-null conversion is cached. When the core has no generation geometry, every
      // access queries the core again.
      return _geometryUsedInGeneration
        ?: Geometry.Factory.convertToPublic(coreGeodatabase.generateGeodatabaseGeometry)
          .also { _geometryUsedInGeneration = it }
    }

  /**
   * The URL used to connect to the ArcGIS feature service from which the local geodatabase was
   * originally generated.
   */
  val serviceUrl: String?
    get() {
      return coreGeodatabase.serviceURL
    }


  /**
   * The collection of utility networks in the geodatabase.
   */
  val utilityNetworks: List<UtilityNetwork>
    get() {
      val coreList = coreGeodatabase.utilityNetworks
      return coreList.convertToPublic()
    }

  /**
   * Gets the [UtilityNetwork] with the provided name.
   *
   * @param utilityNetworkName the name of the utility network to retrieve.
   */
  fun getUtilityNetwork(utilityNetworkName: String): UtilityNetwork? {
    val coreUN = coreGeodatabase.getUtilityNetwork(utilityNetworkName)
    return UtilityNetwork.Factory.convertToPublic(coreUN)
  }

  /**
   * The sync id for a sync Geodatabase.
   */
  val syncId: Guid?
    get() {
      val coreGuid = coreGeodatabase.syncId
      return Guid.Factory.convertToPublic(coreGuid)
    }

  /**
   * The sync model of the Geodatabase.
   *
   * @see [SyncModel]
   */
  val syncModel: SyncModel
    get() {
      val coreModel = coreGeodatabase.syncModel
      return SyncModel.Factory.convertToPublic(coreModel)
    }

  /**
   * Whether sync is enabled for the geodatabase.
   *
   * @see SyncGeodatabaseParameters
   */
  val isSyncEnabled: Boolean
    get() {
      return coreGeodatabase.isSyncEnabled
    }

  /**
   * The min generation number on the server.
   */
  val minServerGeneration: Long
    get() = coreGeodatabase.minServerGeneration

  companion object {
    /**
     * Creates a Geodatabase asynchronously using the given path.
     *
     * @param path the path to the file to open
     */
    suspend fun create(path: String) = runCatching {
      // A null wrapper or value makes the !! throw inside runCatching, so it comes back as a
      // failed Result. CancellationException is rethrown so coroutine cancellation propagates
      // instead of being returned as a value.
      CoreTaskWrapper.Factory.convertToPublic(CoreGeodatabase.createAsync(path))!!
        .await { coreElement -> Factory.convertToPublic(coreElement.valueAsGeodatabase)!! }
    }.onFailure { if (it is CancellationException) throw it }
  }

  /**
   * Gets the [GeodatabaseFeatureTable] matching the provided service layer id.
   *
   * @param serviceLayerId the unique identifier of the layer or table in a service being queried
   * @return Returns the [GeodatabaseFeatureTable] if the service layer id is found
   */
  fun getFeatureTable(serviceLayerId: Long): GeodatabaseFeatureTable? {
    // The Long overload looks up by service layer id, and the String overload looks up by table
    // name. The nullable result is passed straight through.
    val coreTable = coreGeodatabase.getGeodatabaseFeatureTableByServiceLayerId(serviceLayerId)
    return GeodatabaseFeatureTable.Factory.convertToPublic(coreTable)
  }

  /**
   * Gets the [GeodatabaseFeatureTable] matching the provided table name.
   *
   * @param tableName the feature table name
   * @return Returns the [GeodatabaseFeatureTable] if the table name is found
   */
  fun getFeatureTable(tableName: String): GeodatabaseFeatureTable? {
    val coreTable = coreGeodatabase.getGeodatabaseFeatureTable(tableName)
    return GeodatabaseFeatureTable.Factory.convertToPublic(coreTable)
  }

  /**
   * Gets the [GeodatabaseFeatureTable] matching the provided service layer id.
   *
   * @param serviceLayerId the unique identifier of the layer or table in a service being queried
   * @return Returns the [GeodatabaseFeatureTable] if the service layer id is found
   */
  fun getAnnotationTable(serviceLayerId: Long): GeodatabaseFeatureTable? {
    // Lookups here search only the annotation tables, not featureTables.
    val coreTable = coreGeodatabase.getGeodatabaseAnnotationTableByServiceLayerId(serviceLayerId)
    return GeodatabaseFeatureTable.Factory.convertToPublic(coreTable)
  }

  /**
   * Gets the [GeodatabaseFeatureTable] matching the provided table name.
   *
   * @param tableName the feature table name
   * @return Returns the [GeodatabaseFeatureTable] if the table name is found
   */
  fun getAnnotationTable(tableName: String): GeodatabaseFeatureTable? {
    val coreTable = coreGeodatabase.getGeodatabaseAnnotationTable(tableName)
    return GeodatabaseFeatureTable.Factory.convertToPublic(coreTable)
  }

  /**
   * Gets the [GeodatabaseFeatureTable] matching the provided service layer id.
   *
   * @param serviceLayerId the unique identifier of the layer or table in a service being queried
   * @return Returns the [GeodatabaseFeatureTable] if the service layer id is found
   */
  fun getDimensionTable(serviceLayerId: Long): GeodatabaseFeatureTable? {
    // Lookups here search only the dimension tables, not featureTables.
    val coreTable = coreGeodatabase.getGeodatabaseDimensionTableByServiceLayerId(serviceLayerId)
    return GeodatabaseFeatureTable.Factory.convertToPublic(coreTable)
  }

  /**
   * Gets the [GeodatabaseFeatureTable] matching the provided table name.
   *
   * @param tableName the feature table name
   * @return Returns the [GeodatabaseFeatureTable] if the table name is found
   */
  fun getDimensionTable(tableName: String): GeodatabaseFeatureTable? {
    val coreTable = coreGeodatabase.getGeodatabaseDimensionTable(tableName)
    return GeodatabaseFeatureTable.Factory.convertToPublic(coreTable)
  }

  /**
   * Starts a transaction.
   *
   * @see [commitTransaction], [rollbackTransaction]
   */
  fun beginTransaction() = runCatching {
    // The outcome is wrapped in a Result. throwIfNotIn is applied with GeodatabaseException to
    // decide which failures stay in it.
    coreGeodatabase.beginTransaction()
  }.throwIfNotIn(GeodatabaseException::class)

  /**
   * Commits the transaction.
   *
   * @see [beginTransaction]
   */
  fun commitTransaction() = runCatching {
    // This uses the same Result and GeodatabaseException handling as beginTransaction.
    coreGeodatabase.commitTransaction()
  }.throwIfNotIn(GeodatabaseException::class)

  /**
   * Creates a [Domain] for the given [DomainDescription] asynchronously.
   *
   * @param domainDescription describes the new coded value domain to be added to a geodatabase
   * @return A [Result] containing the [Domain] that was created from the [DomainDescription] or a
   * failure if the [Domain] could not be created.
   */
  suspend fun createDomain(domainDescription: DomainDescription) = runCatching {
    // The conversion result and the awaited element are both asserted non-null. A null throws
    // inside runCatching and becomes a failure.
    CoreTaskWrapper.Factory.convertToPublic(coreGeodatabase.createDomainAsync(domainDescription.coreDomainDescription))!!
      .await { coreElement -> Domain.Factory.convertToPublic(coreElement.valueAsDomain)!! }
  }.onFailure { if (it is CancellationException) throw it } // cancellation is rethrown, not returned

  /**
   * Creates a [GeodatabaseFeatureTable] asynchronously for the given [TableDescription].
   *
   * @param tableDescription describes the new GeodatabaseFeatureTable to be added to a geodatabase.
   * @return A [Result] containing the [GeodatabaseFeatureTable] that was created from the
   * [TableDescription] or a failure if the [GeodatabaseFeatureTable] could not be created.
   */
  suspend fun createTable(tableDescription: TableDescription) = runCatching {
    // The conversion result and the awaited element are both asserted non-null. A null throws
    // inside runCatching and becomes a failure. CancellationException is rethrown rather than
    // returned.
    CoreTaskWrapper.Factory.convertToPublic(coreGeodatabase.createTableAsync(tableDescription.coreTableDescription))!!
      .await { coreElement -> GeodatabaseFeatureTable.Factory.convertToPublic(coreElement.valueAsGeodatabaseFeatureTable)!! }
  }.onFailure { if (it is CancellationException) throw it }

  /**
   * Deletes the domain matching the provided domain name.
   *
   * @param domainName the name of the domain to delete.
   * @return Returns the [Result] if the asynchronous operation completed successfully, containing
   * [Unit] or a failure if an error occurred while performing the operation.
   * @see deleteTable
   */
  suspend fun deleteDomain(domainName: String) = runCatching {
    // There is no transform, so a successful await yields Unit. CancellationException is rethrown
    // rather than returned.
    CoreTaskWrapper.Factory.convertToPublic(coreGeodatabase.deleteDomainAsync(domainName))!!
      .await()
  }.onFailure { if (it is CancellationException) throw it }

  /**
   * Deletes a [GeodatabaseFeatureTable] that was previously created in the geodatabase matching the
   * provided table name.
   *
   * @param tableName the table name of the table to delete.
   * @return Returns the [Result] if the asynchronous operation completed successfully, containing
   * [Unit] or a failure if an error occurred while performing the operation.
   * @see deleteDomain
   */
  suspend fun deleteTable(tableName: String) = runCatching {
    // There is no transform, so a successful await yields Unit. CancellationException is rethrown
    // rather than returned.
    CoreTaskWrapper.Factory.convertToPublic(coreGeodatabase.deleteTableAsync(tableName))!!
      .await()
  }.onFailure { if (it is CancellationException) throw it }

  /**
   * Closes the [Geodatabase].
   */
  fun close() {
    coreGeodatabase.close()
  }

  /**
   * Returns true if the associated geodatabase has pending edits.
   */
  fun hasLocalEdits(): Boolean {
    return coreGeodatabase.hasLocalEdits()
  }

  /**
   * Rolls back the transaction.
   *
   * @see [beginTransaction], [commitTransaction]
   */
  fun rollbackTransaction() = runCatching {
    // This uses the same Result and GeodatabaseException handling as beginTransaction.
    coreGeodatabase.rollbackTransaction()
  }.throwIfNotIn(GeodatabaseException::class)

}
