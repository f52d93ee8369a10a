package app.download

/** A download as hub app/dispatch5/MultiLambda kind 24 marks it: [failed] after an IOException. No file in the tree defines one. */
class DownloadTask {
    @JvmField var failed = false
}
