package com.talderix.gooutdoors.services

/**
 * Whether a sync or lookup the screen waits on is still running.
 */
enum class LoadState {
    IsLoading,
    Complete,
}
