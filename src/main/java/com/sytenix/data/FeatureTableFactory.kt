/*
 * Turns a core feature table into its public wrapper by switching on the table's reported
 * objectType. The plain feature table type is built directly through featureTableImplConstructor.
 * The other known types are cast to their core subclass and handed to that subclass's own factory.
 * Any other type throws TypeConversionException.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureCollectionTable
import com.sytenix.internal.jni.CoreFeatureTable
import com.sytenix.internal.jni.CoreFeatureTableType
import com.sytenix.internal.jni.CoreGeoPackageFeatureTable
import com.sytenix.internal.jni.CoreGeodatabaseFeatureTable
import com.sytenix.internal.jni.CoreOGCFeatureCollectionTable
import com.sytenix.internal.jni.CoreServiceFeatureTable
import com.sytenix.internal.jni.CoreShapefileFeatureTable
import com.sytenix.internal.jni.CoreWFSFeatureTable
import com.sytenix.internal.wrapping.WrapperCachingFactory
import exceptions.TypeConversionException

/**
 * Holding the constructor as a typed function value pins which FeatureTableImpl constructor is
 * called: a core table plus one Boolean.
 */
private val featureTableImplConstructor: (CoreFeatureTable, isSnapshotProtocolSupported: Boolean) -> FeatureTableImpl = ::FeatureTableImpl

/**
 * Creates the public [FeatureTable] subclass that matches the core table's type, and keeps one
 * wrapper per core table.
 */
public open class FeatureTableFactory : WrapperCachingFactory<CoreFeatureTable, FeatureTable>({ coreFeatureTable, addToCache ->
    when (coreFeatureTable.objectType) {
        // The Boolean that WrapperCachingFactory passes as addToCache goes straight through as
        // this constructor's second argument.
        CoreFeatureTableType.FEATURETABLE -> featureTableImplConstructor(coreFeatureTable, addToCache)
        // Each cast depends on objectType matching the core object's runtime class; a mismatch
        // throws ClassCastException. If a subclass factory returns null, the !! throws
        // NullPointerException.
        CoreFeatureTableType.SERVICEFEATURETABLE ->
            ServiceFeatureTable.Factory.convertToPublic(coreFeatureTable as CoreServiceFeatureTable)!!
        CoreFeatureTableType.GEODATABASEFEATURETABLE ->
            GeodatabaseFeatureTable.Factory.convertToPublic(coreFeatureTable as CoreGeodatabaseFeatureTable)!!
        CoreFeatureTableType.FEATURECOLLECTIONTABLE ->
            FeatureCollectionTable.Factory.convertToPublic(coreFeatureTable as CoreFeatureCollectionTable)!!
        CoreFeatureTableType.SHAPEFILEFEATURETABLE ->
            ShapefileFeatureTable.Factory.convertToPublic(coreFeatureTable as CoreShapefileFeatureTable)!!
        CoreFeatureTableType.GEOPACKAGEFEATURETABLE ->
            GeoPackageFeatureTable.Factory.convertToPublic(coreFeatureTable as CoreGeoPackageFeatureTable)!!
        CoreFeatureTableType.WFSFEATURETABLE ->
            WfsFeatureTable.Factory.convertToPublic(coreFeatureTable as CoreWFSFeatureTable)!!
        CoreFeatureTableType.OGCFEATURECOLLECTIONTABLE ->
            OgcFeatureCollectionTable.Factory.convertToPublic(coreFeatureTable as CoreOGCFeatureCollectionTable)!!
        else -> throw TypeConversionException("Type conversion for ${coreFeatureTable.objectType} not implemented.", 3)
    }
})
