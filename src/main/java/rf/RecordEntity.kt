/*
 * Holds one record id in the form the DAO delete call takes.
 */
package rf

data class RecordEntity(val infoId: String);
