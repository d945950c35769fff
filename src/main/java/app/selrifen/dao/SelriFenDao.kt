package app.selrifen.dao

import com.fenvolin.soltaria.model.SelriFen
import io.reactivex.rxjava3.core.Single

/**
 * The collected lines (collected_line_table), kept per app key; a line is collected once for each
 * station (stationId is the row's collectionStationId). remind 1 means the arrival reminder is on.
 */
interface SelriFenDao {

    /**
     * Removes the line collected at that station for the key.
     */
    fun deleteLines(lineId: String?, stationId: String?, appKey: String?)

    /** Sets remind on the line collected at the station. */
    fun updateLine(lineId: String?, stationId: String?, remind: Int, appKey: String?)

    /** Saves the lines; a line already collected at the same station is replaced. */
    fun insertLines(lines: List<SelriFen>)

    /**
     * The line collected at that station for the key, delivered through a Single.
     */
    fun getLinesByKeys(lineId: String?, stationId: String?, appKey: String?): Single<List<SelriFen>>

    /** The key's ten newest collected lines (by updateTime). */
    fun getLinesByAppKey(appKey: String?): Single<List<SelriFen>>

    /** The key's lines with the reminder on. */
    fun getLinesById(appKey: String?): Single<List<SelriFen>>

    /** The line at the station if its reminder is on. */
    fun fetchLinesRx(lineId: String?, stationId: String?, appKey: String?): Single<List<SelriFen>>

    /**
     * Blocking form of the lookup: the result comes back on the calling thread, unlike the Single
     * and suspend variants.
     */
    fun getLinesSync(lineId: String?, stationId: String?, appKey: String?): List<SelriFen>

    /** The line at the station if its reminder is on. */
    suspend fun fetchLines(lineId: String?, stationId: String?, appKey: String?): List<SelriFen>

    /** How many of the key's lines have the reminder on. */
    fun countLines(appKey: String?): Single<Int>
}
