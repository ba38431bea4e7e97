package app.home

/**
 * What a file download reports while it runs: its progress in percent, progress that can't be
 * told, or the finished file ([FinishedFile]).
 */
sealed class DownloadEvent

class ProgressEvent(val progress: Int) : DownloadEvent() {
    override fun toString(): String = "Progress(progress=$progress)"
}

object IndeterminateEvent : DownloadEvent()
