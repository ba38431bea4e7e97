/*
 * Presents bytes spread over several arrays as one ByteString without joining them. The directory
 * maps a logical position to a segment and an offset inside that segment's array. Access,
 * comparison, hashing and digests walk the segments in order over only the in-use slice of each
 * array, while d, i, toString and internalArray first flatten everything through toByteArray.
 */
package app.segments

import app.search.segment
import java.security.MessageDigest

/**
 * The base class gets the empty array's data, and the overrides below read segments and directory
 * instead.
 */
class SegmentedByteString(
    @Transient @JvmField val segments: Array<ByteArray>,
    /**
     * The end offset of each segment within the byte string, followed by each segment's start
     * position within its own byte array.
     */
    @Transient @JvmField val directory: IntArray,
) : ByteString(EMPTY.data) {

  override fun d(): String {
    return ByteString(toByteArray()).d()
  }

  override fun a(): String {
    throw NullPointerException()
  }

  override fun digest(algorithm: String): ByteString {
    val digest = MessageDigest.getInstance(algorithm)
    var s = 0
    for (i in segments.indices) {
      // Each segment contributes the bytes from its start position, taken from the second half of
      // directory. The length is its end offset minus the previous end, which s carries forward.
      val segmentSize = directory[segments.size + i]
      val segmentOffset = directory[i]
      digest.update(segments[i], segmentSize, segmentOffset - s)
      s = segmentOffset
    }
    return ByteString(digest.digest())
  }

  @get:JvmName("size")
  override val size: Int
    get() = directory[segments.size - 1]

  override fun f(pos: Int): Byte {
    // With directory [3, 8, 0, 5] there are two segments. Position 4 lies past end offset 3, so
    // segment 1 is used; its bytes begin at logical offset 3 and array position 5, so index 4 - 3
    // + 5 = 6 is read.
    checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
    val segment = segment(pos)
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    return segments[segment][pos - segmentOffset + segmentPos]
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // Only a ByteString of equal size can match, and the whole length is then compared through g.
    return other is ByteString && other.size == size && g(size, other)
  }

  /** Compares the first [byteCount] bytes of this and [other]. */
  override fun g(byteCount: Int, other: ByteString): Boolean {
    // Returns false when this holds fewer than byteCount bytes. Otherwise it walks the segments
    // from the start and asks other to match each chunk at the running offset otherOffset2.
    if (size - byteCount < 0) return false
    var segmentIndex = segment(0)
    var segmentOffset = 0
    var otherOffset2 = 0
    while (segmentOffset < byteCount) {
      val segmentPos = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize = directory[segmentIndex] - segmentPos
      val offsetInSegment = directory[segments.size + segmentIndex]
      val toCompare = minOf(byteCount, segmentPos + segmentSize) - segmentOffset
      val dataOffset = offsetInSegment + (segmentOffset - segmentPos)
      if (!other.rangeEquals(otherOffset2, segments[segmentIndex], dataOffset, toCompare)) {
        return false
      }
      otherOffset2 += toCompare
      segmentOffset += toCompare
      segmentIndex++
    }
    return true
  }

  override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
    if (offset < 0L || offset > size - byteCount ||
        otherOffset < 0L || otherOffset > other.size - byteCount) {
      return false
    }
    val limit = offset + byteCount
    var segmentIndex = segment(offset)
    var segmentOffset = offset
    var otherOffset2 = otherOffset
    while (segmentOffset < limit) {
      val segmentPos = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize = directory[segmentIndex] - segmentPos
      val offsetInSegment = directory[segments.size + segmentIndex]
      val toCompare = minOf(limit, segmentPos + segmentSize) - segmentOffset
      // The first chunk may begin inside a segment, so dataOffset adds that chunk's distance from
      // the segment's logical start.
      val dataOffset = offsetInSegment + (segmentOffset - segmentPos)
      if (!app.segments.a(dataOffset, otherOffset2, toCompare, segments[segmentIndex], other)) {
        return false
      }
      otherOffset2 += toCompare
      segmentOffset += toCompare
      segmentIndex++
    }
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached in hashCode, with 0 meaning not yet computed, so content whose hash is 0
    // is rehashed on every call.
    if (result != 0) return result

    result = 1
    var s = 0
    for (i in segments.indices) {
      val segmentSize = directory[segments.size + i]
      val segmentOffset = directory[i]
      val segment = segments[i]
      for (j in segmentSize until segmentSize + segmentOffset - s) {
        result = 31 * result + segment[j]
      }
      s = segmentOffset
    }
    hashCode = result
    return result
  }

  override fun i(): ByteString = ByteString(toByteArray()).i()

  override fun internalArray(): ByteArray = toByteArray()

  /** Returns a copy as a single-segment byte array. */
  override fun toByteArray(): ByteArray {
    val result = ByteArray(size)
    var segmentOffset = 0
    var dataOffset = 0
    for (s in segments.indices) {
      // With directory [3, 8, 0, 5], array positions 0 until 3 of segment 0 go to result index 0,
      // then positions 5 until 10 of segment 1 go to result index 3.
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val segmentSize = nextSegmentOffset - segmentOffset
      segments[s].copyInto(
        destination = result,
        destinationOffset = dataOffset,
        startIndex = segmentPos,
        endIndex = segmentPos + segmentSize
      )
      dataOffset += segmentSize
      segmentOffset = nextSegmentOffset
    }
    return result
  }

  /** Appends the first [byteCount] bytes to [buffer] as shared segments. */
  override fun l(buffer: Buffer, byteCount: Int) {
    var segmentIndex = segment(0)
    var segmentOffset = 0
    while (segmentOffset < byteCount) {
      val segmentPos = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize = directory[segmentIndex] - segmentPos
      val offsetInSegment = directory[segments.size + segmentIndex]

      val toCopy = minOf(byteCount, segmentPos + segmentSize) - segmentOffset
      val dataOffset = offsetInSegment + (segmentOffset - segmentPos)
      // Each chunk becomes a Segment over the existing array from dataOffset to dataOffset +
      // toCopy. An empty buffer gets it as a one-element ring; otherwise it is handed to push on
      // head.prev.
      val segment = Segment(segments[segmentIndex], dataOffset, dataOffset + toCopy, true, false)
      val head = buffer.head
      if (head == null) {
        segment.prev = segment
        segment.next = segment
        buffer.head = segment
      } else {
        head.prev!!.push(segment)
      }

      segmentOffset += toCopy
      segmentIndex++
    }

    // The buffer size grows once by byteCount after all chunks are linked.
    buffer.size += byteCount
  }

  override fun toString() = ByteString(toByteArray()).toString()

}
