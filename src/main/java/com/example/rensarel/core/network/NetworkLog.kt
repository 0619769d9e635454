package com.example.rensarel.core.network

private const val NetworkLogChunkSize = 1_800

// Logs each line separately; lines longer than the chunk size are split into numbered parts.
internal fun logNetworkMessage(message: String) {
    if (message.isEmpty()) {
        platformLogNetworkMessage(message)
        return
    }
    message.lineSequence().forEach { line ->
        val chunks = line.chunked(NetworkLogChunkSize)
        // For an empty line, chunked returns no chunks, so a blank line still logs one empty
        // entry.
        if (chunks.isEmpty()) {
            platformLogNetworkMessage("")
        } else if (chunks.size == 1) {
            platformLogNetworkMessage(chunks.first())
        } else {
            // A 4,000-character line logs as three parts, [1/3], [2/3] and [3/3].
            chunks.forEachIndexed { index, chunk ->
                platformLogNetworkMessage("[${index + 1}/${chunks.size}] $chunk")
            }
        }
    }
}
