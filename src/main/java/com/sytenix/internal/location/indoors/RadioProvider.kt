/*
 * Scans for Bluetooth LE advertisements and turns those laid out as iBeacons into named
 * signal-strength readings. start checks permissions and adapter state, then registers this object
 * as the scan callback. Each result reaching onScanResult is parsed by IBeacon.fromScanRecord and,
 * when it matches, published to the iBeaconDataReceived state flow. The Bluetooth manager, adapter
 * and scanner are resolved lazily on first use.
 */
package com.sytenix.internal.location.indoors

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.androidextensions.checkPermissions
import com.sytenix.internal.jni.CoreSensorType
import java.nio.Buffer
import java.nio.ByteBuffer
import java.time.Instant
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Provide different types of radios: iBeacon
 */
class RadioProvider : ScanCallback() {

    /**
     * One reading: when it was taken, the beacon name built from UUID, major and minor, and the
     * signal strength reported for that result.
     */
    data class IBeaconData(
        val scanFinishedTimestamp: Instant,
        val name: String,
        val rssi: Int
    )

    /**
     * With the zero report delay set in start, results arrive through onScanResult; this override
     * only delegates to the base class.
     */
    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        super.onBatchScanResults(results)
    }

    /**
     * Set when onScanFailed restarts scanning and cleared by every delivered result, so each run
     * of failures gets one retry; volatile so a write made on one thread is seen on others.
     */
    @Volatile
    private var restartedAfterFailure = false

    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)
        // Scanning is restarted once after a reported scan failure. A further failure before any
        // result arrives is not retried.
        if (!restartedAfterFailure) {
            restartedAfterFailure = true
            start()
        }
    }

    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        super.onScanResult(callbackType, result)
        restartedAfterFailure = false
        result?.scanRecord?.let { scanRecord ->
            IBeacon.fromScanRecord(scanRecord.bytes)?.let { iBeacon ->
                val name =
                    "${iBeacon.uuid}.${iBeacon.major}.${iBeacon.minor}".uppercase(
                        Locale.ROOT
                    )
                // The state flow keeps only the latest reading, so a collector slower than the
                // scan misses intermediate beacons.
                _iBeaconDataReceived.value =
                    IBeaconData(
                        scanFinishedTimestamp = Instant.now(),
                        name = name,
                        rssi = result.rssi
                    )
            }
        }
    }

    private val scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY

    /**
     * Scanner, adapter and manager are lazy, so declaration order does not matter; a null
     * application context makes all three null.
     */
    private val bluetoothLeScanner: BluetoothLeScanner? by lazy {
        bluetoothAdapter?.bluetoothLeScanner
    }

    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        bluetoothManager?.adapter
    }

    private val bluetoothManager: BluetoothManager? by lazy {
        with(ArcGISEnvironment.applicationContext) {
            this?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        }
    }

    private val _iBeaconDataReceived = MutableStateFlow<IBeaconData?>(null)
    val iBeaconDataReceived: StateFlow<IBeaconData?>
        get() = _iBeaconDataReceived.asStateFlow()

    @SuppressLint("MissingPermission")
    fun start(): Result<Unit> {
        // A permission failure is returned before any Bluetooth object is touched, so none of the
        // lazy values is created in that case.
        checkPermissions(CoreSensorType.IBEACON, ArcGISEnvironment.applicationContext).run {
            exceptionOrNull()?.let { return Result.failure(it) }
        }
        bluetoothAdapter?.run {
            if (!isEnabled) {
                // Up to API 30 the adapter is asked to turn on and scanning proceeds without
                // waiting for the state change; newer versions return a failure instead.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    enable()
                } else {
                    return Result.failure(IllegalStateException("Bluetooth is not enabled."))
                }
            }
        } ?: run {
            return Result.failure(IllegalStateException("BluetoothAdapter is not available."))
        }

        // Low latency mode with zero report delay delivers each advertisement right away through
        // onScanResult rather than in batches.
        val settings = ScanSettings.Builder()
            .setScanMode(scanMode)
            .setReportDelay(0L)
            .build()

        bluetoothLeScanner?.run {
            return runCatching {
                // Null filters report every advertisement, leaving iBeacon filtering to
                // fromScanRecord; runCatching turns scanner exceptions into a failed Result.
                startScan(null, settings, this@RadioProvider)
            }
        } ?: run {
            return Result.failure(IllegalStateException("BluetoothScanner is not available."))
        }
    }

    @SuppressLint("MissingPermission")
    fun stop(): Result<Unit> {
        // Reading these properties creates them lazily if start never ran; when either is null
        // there is no scan to stop and success is returned.
        if (bluetoothAdapter != null && bluetoothLeScanner != null) {
            return runCatching {
                bluetoothLeScanner!!.stopScan(this@RadioProvider)
            }
        }
        return Result.success(Unit)
    }

    data class IBeacon(
        val major: Int = 0,
        val minor: Int = 0,
        val uuid: String? = null,
        //Measured RSSI of a received signal at 1m distance
        val txPower: Int = 0
    ) {
        companion object {
            private val IBEACON_PATTERN = byteArrayOf(0x4c, 0x00, 0x02, 0x15)

            /**
             * Copies to + 5 bytes starting at index from + 5 into a buffer sized like the record,
             * then flips it so reads begin at that offset; callers read only the leading bytes
             * they need.
             */
            private fun getByteBuffer(scanRecord: ByteArray, from: Int, to: Int): ByteBuffer {
                val bb: ByteBuffer = ByteBuffer.allocate(scanRecord.size)
                bb.put(scanRecord, from + BYTE_START_POSITION, to + BYTE_START_POSITION)
                (bb as Buffer).flip()
                return bb
            }

            fun fromScanRecord(scanRecord: ByteArray): IBeacon? {
                with(scanRecord) {
                    // The largest copy, for (22, 24), starts at 27 and spans 29 bytes, needing 27
                    // + 29 = 56 bytes, which equals MIN_SCAN_RECORD_SIZE.
                    if (size < MIN_SCAN_RECORD_SIZE) {
                        return null
                    }
                    if (!sliceArray(5..8).contentEquals(IBEACON_PATTERN)) {
                        return null
                    }
                    // ByteBuffer reads big-endian by default: the UUID halves come from bytes 9–16
                    // and 17–24, major from 25–26 and minor from 27–28.
                    val uuidMsb = getByteBuffer(this, 4, 12).long
                    val uuidLsb = getByteBuffer(this, 12, 20).long
                    val majorInteger = getByteBuffer(this, 20, 22).short.toInt()
                    val minorInteger = getByteBuffer(this, 22, 24).short.toInt()
                    // The shorts are read signed, so values with the high bit set are shifted into
                    // 0..65535; bytes FF FE read as -2 and become 65534.
                    val major =
                        if (majorInteger < 0) majorInteger + MAX_NUMBER_OF_MINOR_MAJOR else majorInteger
                    val minor =
                        if (minorInteger < 0) minorInteger + MAX_NUMBER_OF_MINOR_MAJOR else minorInteger
                    val uuid = UUID(uuidMsb, uuidLsb)

                    // Byte 29 is converted as a signed byte, so stored values above 127 come out
                    // negative.
                    val txPower = get(29).toInt()

                    return IBeacon(major, minor, uuid.toString(), txPower)
                }
            }

            private const val BYTE_START_POSITION = 5
            private const val MIN_SCAN_RECORD_SIZE = 22 + BYTE_START_POSITION + 24 + BYTE_START_POSITION
            private const val MAX_NUMBER_OF_MINOR_MAJOR = 65536
        }
    }
}
