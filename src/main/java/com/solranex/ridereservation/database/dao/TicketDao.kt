/*
 * Room data access for the ticket table, plus updateAll, which refreshes stored tickets from a
 * list of entitlement summaries. Each summary is matched through findById and rebuilt into a
 * TicketEntity, then written with update. The rebuilt entity keeps the stored identity and member
 * name but takes status, effectivity and age group from the summary. Summaries with no stored
 * match are not inserted, and updateAll has no @Transaction, so each update commits on its own.
 */
package com.solranex.ridereservation.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.solranex.ridereservation.database.entities.tickets.AgeGroup
import com.solranex.ridereservation.database.entities.tickets.Effectivity
import com.solranex.ridereservation.database.entities.tickets.TicketEntity
import com.solranex.ridereservation.database.entities.tickets.TicketInfo
import com.solranex.ridereservation.database.entities.tickets.TicketStatus
import com.solranex.ridereservation.network.summaryentitlements.response.EntitlementSummariesItem
import io.reactivex.Single
import timber.log.Timber

@Dao
interface TicketDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(ticket: TicketEntity): Long

    @Query("SELECT * FROM ticket WHERE entitlementId = :entitlementId LIMIT 1")
    fun findById(entitlementId: String): TicketEntity?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(ticket: TicketEntity): Int

    @Delete
    fun delete(ticket: TicketEntity): Int

    @Query("SELECT entitlementStatus, entitlementExpiration, entitlementEffective, relatedEntitlementIds, assuranceLevelType FROM ticket")
    fun getSummaries(): List<TicketInfo>

    @Query("SELECT COUNT(*) FROM ticket")
    fun count(): Long

    /**
     * Matches only rows whose relatedEntitlementIds equals groupId exactly.
     */
    @Query("SELECT * FROM ticket WHERE relatedEntitlementIds = :groupId")
    fun observeByGroup(groupId: String): Single<List<TicketEntity>>

    @Query("SELECT entitlementId FROM ticket")
    fun observeIds(): Single<List<String>>

    @Query("SELECT * FROM ticket")
    fun observeAll(): LiveData<List<TicketEntity>>

    fun updateAll(tickets: List<EntitlementSummariesItem?>) {
        for (t in tickets) {
            t?.let {
                try {
                    // The summary's visualId is passed to findById; a null visualId makes !!
                    // throw, and the catch below logs it, skipping that summary.
                    findById(it.visualId!!)?.let { current ->
                        val status = TicketStatus.fromString(it.entitlementStatus)
                        // A MISSING status leaves the stored ticket untouched.
                        if (status === TicketStatus.MISSING)
                            return@let

                        val memberName = current.memberName
                        val effectivity = Effectivity(it.effectivity?.thru, it.effectivity?.from)
                        val ageGroup = AgeGroup.fromString(it.ageGroup)
                        val entitlementId = current.entitlementId
                        val visualId = current.visualId

                        // Any TicketEntity constructor parameter not named here takes its default
                        // value, not the stored one.
                        update(
                            TicketEntity(
                                visualId = visualId,
                                memberName = memberName,
                                entitlementStatus = status,
                                effectivity = effectivity,
                                ageGroup = ageGroup,
                                entitlementId = entitlementId
                            )
                        )
                    }
                } catch (e: Exception) {
                    // An exception in one summary is logged and the loop moves on to the next.
                    Timber.d("Unforeseen exception with update Ticket in the database")
                }
            }
        }
    }
}
