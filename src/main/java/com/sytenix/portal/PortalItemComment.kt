package com.sytenix.portal

import com.sytenix.internal.io.InstantMillisecondsSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * A comment on a [PortalItem].
 *
 * @property comment The comment string.
 * @property commentId The Comment ID.
 * @property created The date and time that the content was created.
 * @property owner The owner of the content.
 */
@Serializable
public data class PortalItemComment(
    val comment: String,
    val owner: String,
    @Serializable(with = InstantMillisecondsSerializer::class)
    val created: Instant,
    @SerialName("id")
    val commentId: String
)
