package dev.telnetix.beachlorn.ui.screen.mod

/**
 * What FilesDialog stores under "DOWNLOAD_TAG": true once a file has been chosen for download.
 */
typealias DownloadState = Boolean
