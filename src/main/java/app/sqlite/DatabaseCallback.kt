/*
 * Declares abstract hooks for creating, opening, upgrading, downgrading, pre- and post-migrating,
 * validating and dropping tables on a DatabaseWrapper. It also carries a flag word and a type that
 * together decide how toString prints. Flags can be set at construction, merged with addFlags and
 * tested with hasFlags.
 */
package app.sqlite

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import app.schema.ValidationResult
import java.io.File

abstract class DatabaseCallback(val type: Int) {
    abstract fun createAllTables(db: DatabaseWrapper)

    abstract fun onCreate(db: DatabaseWrapper)

    abstract fun onDowngrade(db: DatabaseWrapper, oldVersion: Int, newVersion: Int)

    abstract fun onOpen(db: DatabaseWrapper)

    abstract fun onPostMigrate(db: DatabaseWrapper)

    abstract fun onPreMigrate(db: DatabaseWrapper)

    abstract fun onUpgrade(db: DatabaseWrapper, oldVersion: Int, newVersion: Int)

    abstract fun onValidateSchema(db: DatabaseWrapper): ValidationResult

    abstract fun dropAllTables(db: DatabaseWrapper)

    companion object {
        private const val TAG = "SupportSQLite"

        // Turns the four bytes of the value, high byte first, into four characters.
        @JvmStatic
        fun fourCcToString(value: Int): String {
            val sb = StringBuilder()

            sb.append(((value shr 24) and 0xFF).toChar())
            sb.append(((value shr 16) and 0xFF).toChar())
            sb.append(((value shr 8) and 0xFF).toChar())
            sb.append((value and 0xFF).toChar())

            return sb.toString()
        }

        @JvmStatic
        fun deleteDatabaseFile(fileName: String) {
            // Skips names equal to :memory: in any case, and names that are blank after trimming
            // spaces and control characters. A failed delete is only logged, never thrown.
            if (!fileName.equals(":memory:", ignoreCase = true) && fileName.trim { it <= ' ' }.isNotEmpty()) {
                Log.w(TAG, "deleting the database file: $fileName")
                try {
                    SQLiteDatabase.deleteDatabase(File(fileName))
                } catch (e: Exception) {
                    Log.w(TAG, "delete failed: ", e)
                }
            }
        }
    }

    var flags: Int = 0

    /**
     * Default type is 1, so toString uses the object's default form instead of the flag
     * characters.
     */
    constructor() : this(1)

    constructor(flags: Int, type: Int) : this(type) {
        this.flags = flags
    }

    fun addFlags(flags: Int) {
        this.flags = this.flags or flags
    }

    /**
     * True only when every requested bit is set: with flags 0b0110, hasFlags(0b0010) is true and
     * hasFlags(0b0011) is false. hasFlags(0) is always true.
     */
    fun hasFlags(flags: Int): Boolean {
        return (this.flags and flags) == flags
    }

    override fun toString(): String {
        return when(type) {
            // Type 0 prints the flag word as four characters, high byte first.
            0 -> {
                val value = flags
                fourCcToString(value)
            }
            else -> {
                super.toString()
            }
        }
    }
}
