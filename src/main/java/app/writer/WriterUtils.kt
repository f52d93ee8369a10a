package app.writer

import app.encoding.ValueWriter

object WriterUtils {
    /** Ends the writer's output (ValueWriter.finish). */
    fun finish(writer: ValueWriter) = writer.finish()
}
