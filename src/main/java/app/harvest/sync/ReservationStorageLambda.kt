/*
 * Loads a customer's reservations and stores them with the numeric customer id decrypted from the
 * same encrypted id used in the request.
 */
package app.harvest.sync

import com.talderix.gooutdoors.models.CustomerReservationStorage
import com.talderix.gooutdoors.models.GetCustomerReservationResponse
import com.talderix.gooutdoors.workers.APIWorker

suspend fun ReservationStorageLambda(worker: APIWorker, encryptedCid: String): CustomerReservationStorage? {
    // A cid that fails to decrypt or does not parse as an integer returns null before any request
    // is sent.
    val customerId: Int =
        worker
            .encryptionService()
            .decryptCid(encryptedCid)
            ?.toIntOrNull() ?: return null
    // A null response also gives null. A response of another type makes the cast throw.
    return worker
        .apiService()
        .getReservationAsync(encryptedCid)
        .await()
        ?.let { response -> response as GetCustomerReservationResponse
            CustomerReservationStorage(
                customerId,
                response.customerReservations,
            )
        }
}
